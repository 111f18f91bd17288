// Stand-in for the vivo ad SDK (not the real SDK): a full-screen green block as the interstitial.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        StandInAds.load(listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError("no ad to fill the interstitial")));
    }

    public void showAd() {
        activity.addContentView(
                StandInAds.placeholder(activity, Color.rgb(40, 160, 70), 0, 0, listener::onAdClosed),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }
}

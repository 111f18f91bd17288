// Stand-in for the vivo ad SDK (not the real SDK): a blue strip as the banner.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/** Loads as soon as it is made: ready, then shown, or failed and hidden. */
public class VivoBannerAd {
    private final View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        adView = StandInAds.placeholder(activity, Color.rgb(30, 90, 200), 320, 50,
                listener::onAdClosed);
        adView.setVisibility(View.GONE);
        StandInAds.load(() -> {
            listener.onAdReady();
            adView.setVisibility(View.VISIBLE);
            listener.onAdShow();
        }, () -> listener.onAdFailed(new VivoAdError("no ad to fill the banner")));
    }

    public View getAdView() {
        return adView;
    }
}

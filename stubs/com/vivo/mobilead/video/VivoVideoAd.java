// Stand-in for the vivo ad SDK (not the real SDK): a full-screen dark red block as the reward
// video, which plays to its end at once.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandInAds;

public class VivoVideoAd {
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.load(listener::onAdLoad, () -> listener.onAdFailed("no ad to fill the video"));
    }

    public void showAd(Activity activity) {
        activity.addContentView(
                StandInAds.placeholder(activity, Color.rgb(150, 20, 30), 0, 0,
                        listener::onVideoCloseAfterComplete),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onVideoStart();
        listener.onVideoCompletion();
        listener.onRewardVerify();
    }
}

// Stand-in for the vivo ad SDK (not the real SDK): a full-screen dark red block as the reward
// video, which plays for LENGTH_MS and verifies the reward at its end.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandInAds;

public class VivoVideoAd {
    public static final long LENGTH_MS = 15000;

    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (!StandInAds.isOnline()) {
            StandInAds.later(() -> listener.onNetError("network is down"), 0);
            return;
        }
        StandInAds.load(listener::onAdLoad, () -> listener.onAdFailed("no ad to fill the video"));
    }

    /** Plays at once; a tap closes it, before its end with the position in seconds. */
    public void showAd(Activity activity) {
        final long start = SystemClock.uptimeMillis();
        final boolean[] complete = {false};
        final View video = StandInAds.placeholder(activity, Color.rgb(150, 20, 30), 0, 0, () -> {
            if (complete[0]) {
                listener.onVideoCloseAfterComplete();
            } else {
                listener.onVideoClose((int) ((SystemClock.uptimeMillis() - start) / 1000));
            }
        });
        activity.addContentView(video, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onVideoStart();
        StandInAds.later(() -> {
            if (video.getParent() == null) return; // closed before its end
            if (!StandInAds.isOnline()) {
                StandInAds.remove(video);
                listener.onVideoError("network lost while playing");
                return;
            }
            complete[0] = true;
            listener.onVideoCompletion();
            listener.onRewardVerify();
        }, LENGTH_MS);
    }
}

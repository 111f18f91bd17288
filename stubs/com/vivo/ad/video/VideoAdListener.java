// Stand-in for the vivo ad SDK (not the real SDK).
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onFrequency();

    void onRequestLimit();

    void onAdFailed(String reason);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int position);

    void onVideoCloseAfterComplete();

    void onVideoError(String reason);

    void onVideoCached();

    void onRewardVerify();

    void onNetError(String reason);
}

// Stand-in for the vivo ad SDK (not the real SDK).
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdShow();

    void onAdClick();

    void onAdFailed(VivoAdError error);

    void onAdReady();

    void onAdClosed();
}

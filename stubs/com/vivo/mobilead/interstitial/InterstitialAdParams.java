// Stand-in for the vivo ad SDK (not the real SDK). Every ad position gets the same placeholder,
// so the position id is not kept.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams();
        }
    }
}

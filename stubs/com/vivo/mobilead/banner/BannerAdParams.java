// Stand-in for the vivo ad SDK (not the real SDK). Every ad position gets the same placeholder,
// and it does not refresh, so the parameters are not kept.
package com.vivo.mobilead.banner;

public class BannerAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}

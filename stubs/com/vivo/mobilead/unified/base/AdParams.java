// Stand-in for the vivo ad SDK (not the real SDK). Every ad position gets the same placeholder,
// so the parameters are not kept.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public Builder setVideoPolicy(int videoPolicy) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}

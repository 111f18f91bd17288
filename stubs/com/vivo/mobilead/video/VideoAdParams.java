// Stand-in for the vivo ad SDK (not the real SDK). Every ad position gets the same placeholder,
// so the position id is not kept.
package com.vivo.mobilead.video;

public class VideoAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}

// Stand-in for the vivo ad SDK (not the real SDK): an orange block as the native express ad.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    private MediaListener mediaListener;

    VivoNativeExpressView(Context context, final UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        addView(StandInAds.placeholder(context, Color.rgb(240, 140, 20), 300, 250,
                () -> listener.onAdClose(this)));
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        StandInAds.remove(this);
    }
}

// Stand-in for the vivo ad SDK (not the real SDK): a small purple square as the float icon.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAd {
    private static final int SIZE_DP = 64;

    private final UnifiedVivoFloatIconAdListener listener;
    private View icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params,
                                  UnifiedVivoFloatIconAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.load(listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(1, "no ad to fill the icon")));
    }

    /** Puts the icon at (x, y) in pixels, moved in where it would stick out of the window. */
    public void showAd(Activity activity, int x, int y) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int size = (int) (SIZE_DP * dm.density);
        icon = StandInAds.placeholder(activity, Color.rgb(160, 40, 200), SIZE_DP, SIZE_DP,
                listener::onAdClose);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size,
                Gravity.LEFT | Gravity.TOP);
        lp.leftMargin = Math.max(0, Math.min(x, dm.widthPixels - size));
        lp.topMargin = Math.max(0, Math.min(y, dm.heightPixels - size));
        activity.addContentView(icon, lp);
        listener.onAdShow();
    }

    public void destroy() {
        if (icon != null) {
            StandInAds.remove(icon);
        }
    }
}

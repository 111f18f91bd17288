/*
 * Shows a floating icon ad at a fixed fraction of the screen. init_ad records the screen size in
 * pixels. Each show_ad destroys any existing icon ad, builds a new one and loads it. When the ad
 * is ready it is shown at (screenWidth * x, screenHeight * y). Listener events set state to 2 on
 * show and 0 on failure or close, and run the one-shot fail and close callbacks; close_ad destroys
 * the ad.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class Ad_Native_icon implements Ad_Interface{
    public static final String TAG = "qrj";
    static Ad_Native_icon _interface = null;

    public static Ad_Native_icon get_interface(){
        if (_interface == null){
            _interface = new Ad_Native_icon();
        }

        return _interface;
    }

    Runnable _fail_event = null;
    Runnable _close_event = null;

    int state = 0;

    public String get_ad_id(){ return Mapplication.NATIVED_ICON; }

    public void init_ad(final AppActivity app){
        String ad_id = get_ad_id();
        if (ad_id == null) return;

        // Screen size is read once here. If init_ad never runs, both values stay 0 and the icon is
        // placed at (0, 0).
        WindowManager wm = (WindowManager)app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public void show_ad(final AppActivity app){
        String ad_id = get_ad_id();
        if (ad_id == null) return;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showNativeIcon(app);
            }
        });
    }

    public void close_ad(final AppActivity app){
        String ad_id = get_ad_id();
        if (ad_id == null) return;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideNativeIcon();
            }
        });
    }

    @Override
    public void set_fail_event(Runnable _event) {
        _fail_event = _event;
    }

    private void do_fail_event(){
        if(_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }
    }

    @Override
    public void set_close_event(Runnable _event) {
        _close_event = _event;
    }

    private void do_close_event(){
        if (_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    public int get_state(){  return state; }

    private UnifiedVivoFloatIconAd vivoFloatIconAd;


    public void showNativeIcon(final AppActivity app){
        // Destroying the previous ad first keeps at most one icon ad alive.
        if(vivoFloatIconAd != null){ vivoFloatIconAd.destroy();vivoFloatIconAd = null;}
        AdParams adParams = new AdParams.Builder(get_ad_id()).build();
        vivoFloatIconAd = new
            UnifiedVivoFloatIconAd(app, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                // Example: a 1080 by 1920 screen with x = 1 and y = 0 gives position (1080, 0),
                // the top right corner.
                vivoFloatIconAd.showAd(app, (int) (screenWidth * x),(int) (screenHeight * y));
            }

            @Override
            public void onAdClick() {}

            @Override
            public void onAdShow() {
                // Once shown, the fail callback is dropped so a later failure cannot run it.
                _fail_event = null;
                state = 2;
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                do_fail_event();
                state = 0;
            }

            @Override
            public void onAdClose() {
                do_close_event();
                state = 0;
            }
        });


        //加载广告
        vivoFloatIconAd.loadAd();
    }

    public void hideNativeIcon() {
            // Destroys rather than hides, so the next show always loads a new ad.
            if(vivoFloatIconAd != null){vivoFloatIconAd.destroy(); vivoFloatIconAd = null; }
            state = 0;
    }


    /**
     * Static, so all instances share the size stored by the last init_ad.
     */
    private static int screenWidth, screenHeight; // 屏幕宽高
    /**
     * Fractions of the screen width and height used for the icon position.
     */
    public static final float x = 1.0f, y = 0.0f; // 用于计算控件显示位置的系数
}

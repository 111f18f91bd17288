/*
 * Shows a banner ad at the bottom centre of the activity. init_ad builds a vertical container
 * anchored there and adds it above the existing content. It then creates a banner ad that
 * refreshes every 30 seconds, puts the banner's view in the container, and starts it hidden.
 * show_ad and close_ad only toggle the container's visibility on the UI thread, so the banner is
 * created once and kept alive while hidden. The listener only logs, so state and the fail and
 * close callbacks are never changed by banner events.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_banner implements Ad_Interface{
    private static final String TAG = "qrj";
    static Ad_banner _interface = null;

    public static Ad_banner get_interface(){
        if (_interface == null){
            _interface = new Ad_banner();
        }

        return _interface;
    }

    Runnable _fail_event = null;
    Runnable _close_event = null;

    int state = 0;

    public String get_ad_id(){
        return Mapplication.BANNER_ID;
    }

    public void init_ad(final AppActivity app){
        String ad_id = get_ad_id();
        if (ad_id == null) return;

        initVivoBanner(app);
    }

    public void show_ad(final AppActivity app){
        String ad_id = get_ad_id();
        if (ad_id == null) return;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_banner();
            }
        });
    }

    public void close_ad(final AppActivity app){
        String ad_id = get_ad_id();
        if (ad_id == null) return;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_banner();
            }
        });
    }

    @Override
    public void set_fail_event(Runnable _event) {
        _fail_event = _event;
    }

    public void do_fail_event(){
        if(_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }
    }

    @Override
    public void set_close_event(Runnable _event) {
        _close_event = _event;
    }

    public void do_close_event(){
        if (_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    public int get_state(){  return state; }


    private VivoBannerAd mBottomVivoBannerAd;
    private LinearLayout adMiniLayout;


    private void initVivoBanner(AppActivity activity) {

        // Created once per init_ad call; show_banner and close_banner act on this container.
        adMiniLayout = new LinearLayout(activity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams adMiniParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Centred horizontally at the bottom edge, sized to the banner view.
        adMiniParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        activity.addContentView(adMiniLayout, adMiniParams);

        BannerAdParams.Builder builder = new BannerAdParams.Builder(get_ad_id());

        //设置轮训时间
        builder.setRefreshIntervalSeconds(30);
        // Every listener method only logs; failures do not reach the fail callback.
        mBottomVivoBannerAd = new VivoBannerAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                Log.d("test", "onAdShow: Bottom");
            }

            @Override
            public void onAdClick() {
                Log.d("test", "onAdClick: Bottom");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("test", "reason: Bottom" + vivoAdError);
            }

            @Override
            public void onAdReady() {
                Log.d("test", "onAdReady: Bottom");
            }

            @Override
            public void onAdClosed() {
                Log.d("test", "onAdClosed: Bottom");
            }
        });
        // The banner view is placed in the container right away, before any ad has loaded.
        adMiniLayout.addView(mBottomVivoBannerAd.getAdView());
        // GONE takes no layout space at first; close_banner later uses INVISIBLE, which keeps the
        // space but draws nothing.
        adMiniLayout.setVisibility(View.GONE);

    }

    private void show_banner(){
        // The null check covers calls made before init_ad, or after init_ad returned early on a
        // null id.
        if (adMiniLayout != null)  adMiniLayout.setVisibility(View.VISIBLE);
    }

    private void close_banner(){
        if (adMiniLayout != null)  adMiniLayout.setVisibility(View.INVISIBLE);
    }
}

/*
 * Drives a native express ad shown as a full-screen overlay. init_ad inflates the overlay, adds it
 * hidden on top of the activity's content, and starts a delayed background preload. Each ready ad
 * view is kept in ad_data. show_native attaches that view to the container, reveals the overlay,
 * clears ad_data and starts the next preload, so each ad is shown once. When no ad is ready,
 * show_native runs the fail callback instead. Both callbacks run at most once per set, and state
 * reads 2 while the overlay is shown and 0 otherwise.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.yf.ksmnq.vivo.R;

public class Ad_Native_Interst  implements Ad_Interface{
    public static final String TAG = "qrj";
    /**
     * Single shared instance, created on the first get_interface call.
     */
    static Ad_Native_Interst _interface = null;

    public static Ad_Native_Interst get_interface(){
        if (_interface == null){
            _interface = new Ad_Native_Interst();
        }

        return _interface;
    }

    /**
     * Callbacks set by the caller; do_fail_event and do_close_event run each one once and then
     * clear it.
     */
    Runnable _fail_event = null;
    Runnable _close_event = null;

    /**
     * 0 when nothing is shown, 2 while the overlay is visible; returned by get_state.
     */
    int state = 0;

    public String get_ad_id(){ return Mapplication.NATIVED_INSTERST; }

    public void init_ad(final AppActivity app){
        String ad_id = get_ad_id();
        // A null id skips both layout and preload; show_ad and close_ad test the same id and
        // return early too.
        if (ad_id == null) return;

        // The layout must exist before any show, because show_native and close_native use
        // ad_layout_root and nativeExpressContainer without null checks.
        init_layout(app);
        load_native_interst(app);
    }

    public void show_ad(final AppActivity app){
        String ad_id = get_ad_id();
        if (ad_id == null) return;

        // Views may only be changed on the UI thread, so the show is posted there.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_native(app);
            }
        });
    }

    public void close_ad(final AppActivity app){
        String ad_id = get_ad_id();
        if (ad_id == null) return;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_native(app);
            }
        });
    }

    @Override
    public void set_fail_event(Runnable _event) {
        _fail_event = _event;
    }

    private void do_fail_event(){
        Log.v(TAG, "do_fail_event!!!");

        // Clearing after the run means a second failure with no new set_fail_event call does
        // nothing.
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
        Log.v(TAG, "do_close_event!!!");

        if (_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    public int get_state(){  return state; }

    private View ad_layout_root = null;
    private FrameLayout nativeExpressContainer = null;
    public void init_layout(AppActivity act){
        // Inflated with no parent, then added by addContentView so it covers the whole activity
        // above the existing content.
        ad_layout_root = act.getLayoutInflater().inflate(R.layout.activity_native_express, null, false);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        act.addContentView(ad_layout_root, p);
        // The activity lookup finds fl_container inside the overlay just added, so it must follow
        // addContentView.
        nativeExpressContainer = act.findViewById(R.id.fl_container);
        // Kept hidden until show_native has an ad to display.
        ad_layout_root.setVisibility(View.INVISIBLE);
    }

    private  Thread _load_ad_thread = null;

    // loads the next ad on a background thread after a short delay; only one load runs at a time
    private synchronized void load_native_interst(final AppActivity app){
        // A request made while a load thread exists is dropped, because that thread's load already
        // covers it.
        if(_load_ad_thread != null) return;
        _load_ad_thread = new Thread(){
            @Override
            public void run() {
                try {
                    // Every load, including retries after onAdFailed or an empty onAdReady, waits
                    // about one second first.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                LoadVivoNativeExpressAd(app);
                // Clearing the field lets the next load_native_interst call start a new thread.
                _load_ad_thread = null;
            }
        };

        _load_ad_thread.start();
    }



    /**
     * The preloaded ad waiting to be shown. onAdReady sets it, and show_native consumes it and
     * sets it back to null.
     */
    private VivoNativeExpressView ad_data = null;

    private void LoadVivoNativeExpressAd(final AppActivity app) {

        AdParams.Builder builder = new AdParams.Builder(get_ad_id());
        builder.setVideoPolicy(2);
        AdParams adParams = builder.build();
        UnifiedVivoNativeExpressAd unifiedVivoNativeExpressAd = new UnifiedVivoNativeExpressAd(app, adParams,
            new UnifiedVivoNativeExpressAdListener() {
                // The listener's own reference to the view it delivered, so onAdClose and
                // onAdFailed destroy that view even after ad_data is cleared or replaced.
                VivoNativeExpressView _data = null;
            @Override
            public void onAdReady(VivoNativeExpressView adData) {
                Log.i("test", "onAdReady................");
                if (adData != null) {
                    //推荐预加载
                    //Recommended preloading
                    ad_data = adData;
                    _data = adData;
                }else {
                    // A ready callback without a view is treated like a failure and triggers
                    // another delayed load.
                    load_native_interst(app);
                }
            }

            @Override
            public void onAdClick(VivoNativeExpressView adData) {
                //广告被点击
                //Ad clicked
            }

            @Override
            public void onAdClose(VivoNativeExpressView adData) {
                //广告关闭
                //Ad closed
                do_close_event();
                // Hides the overlay and resets state before the delivered view is destroyed.
                close_native(app);
                if(_data != null){
                    _data.destroy();
                    _data = null;
                }
            }

            @Override
            public void onAdShow(VivoNativeExpressView adData) {//展示一个原生广告
                //Native ad shown
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i("test", "onAdFailed................" + vivoAdError.getMsg() + "---" + vivoAdError.getCode());

                if(_data != null){
                    _data.destroy();
                    _data = null;
                }

                // Retries through load_native_interst, so the retry also gets the one-second delay
                // and the single-thread guard.
                load_native_interst(app);
            }
        });

        //加载广告
        unifiedVivoNativeExpressAd.loadAd();
    }

    private void display_NativeAD(VivoNativeExpressView adData){
        if(adData == null) return;
        //设置视频进度的监听器
        adData.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                //视频开始播放
            }

            @Override
            public void onVideoPlay() {
                //视频继续播放
            }

            @Override
            public void onVideoPause() {
                //视频暂停播放
            }

            @Override
            public void onVideoError(VivoAdError error) {
                //视频播放错误
                Log.i("test", "onVideoError................"+error.getMsg());
            }

            @Override
            public void onVideoCompletion() {
                //视频播放完成
            }

            @Override
            public void onVideoCached() {
                //视频资源缓存完成
            }
        });
        // Empties the container first so only one ad view is ever attached.
        nativeExpressContainer.removeAllViews();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        nativeExpressContainer.addView(adData,lp);
    }

    private void show_native(AppActivity act){
        if(ad_data == null) {
            // No preloaded ad: the fail callback runs, state stays 0, and a load starts so a later
            // show can succeed.
            do_fail_event();
            state = 0;
            load_native_interst(act);
        }else {
            display_NativeAD(ad_data);
            ad_layout_root.setVisibility(View.VISIBLE);
            // Consumed, so the same view is never added twice; the next show depends on the
            // preload started below.
            ad_data = null;
            load_native_interst(act);
            state = 2;
            // After a successful show, a later failure must not run this show's fail callback.
            _fail_event = null;
        }
    }

    private void close_native(AppActivity act){
        // Only hides the overlay; the ad view is destroyed by the listener's onAdClose.
        state = 0;
        nativeExpressContainer.removeAllViews();
        ad_layout_root.setVisibility(View.INVISIBLE);
    }


}

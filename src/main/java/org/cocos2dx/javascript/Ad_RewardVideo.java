/*
 * Plays a reward video on demand and reports the result to the game through
 * AppActivity.callJs_video_end. Each show_ad builds a new VivoVideoAd on the UI thread, loads it,
 * and shows it as soon as it has loaded. onRewardVerify reports true. Load failure, playback
 * error, network error and closing before the end each report false. init_ad and close_ad do
 * nothing, and state is never changed from 0.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class Ad_RewardVideo  implements Ad_Interface{
    public static final String TAG = "qrj";
    static Ad_RewardVideo _interface = null;

    public static Ad_RewardVideo get_interface(){
        if (_interface == null){
            _interface = new Ad_RewardVideo();
        }

        return _interface;
    }

    Runnable _fail_event = null;
    Runnable _close_event = null;

    int state = 0;

    public String get_ad_id(){
        return Mapplication.VIDEO_ID;
    }

    /**
     * Nothing is prepared in advance; each show creates and loads its own ad.
     */
    @Override
    public void init_ad(AppActivity activity) {

    }

    /**
     * The game has no way to close the video; the player ends it through the listener callbacks.
     */
    @Override
    public void close_ad(AppActivity activity) {

    }

    public void show_ad(final AppActivity app){
        String ad_id = get_ad_id();
        if (ad_id == null) return;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVivoVideo(app);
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

    public void do_close_event(){
        if (_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    public int get_state(){  return state; }



    private VivoVideoAd mVivoVideoAd;
    private void showVivoVideo(final AppActivity mainActivity) {
        // New params and a new ad object on every call; the previous mVivoVideoAd reference is
        // replaced.
        VideoAdParams adParams = new VideoAdParams.Builder(get_ad_id()).build();
        mVivoVideoAd = new VivoVideoAd(mainActivity, adParams, new VideoAdListener() {
            @Override
            public void onAdLoad() {
                // Shown as soon as it loads, so a show request's delay includes the whole load.
                mVivoVideoAd.showAd(mainActivity);
            }

            @Override
            public void onFrequency() {

            }

            @Override
            public void onRequestLimit() {

            }

            @Override
            public void onAdFailed(String reason) {
                Log.e("test", "video onAdFailed " + reason);
                // Tells the player with a long toast, then reports no reward.
                Toast.makeText(mainActivity, "暂无广告", Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoCompletion() {
                // Completion alone grants nothing; only onRewardVerify reports a reward.
                Log.e("test", "video onVideoCompletion ");

            }

            @Override
            public void onVideoClose(int position) {
                Log.e("test", "video onVideoClose " + position);
                // Closed before its end: no reward.
                AppActivity.callJs_video_end(false);
            }

            // Reports nothing here; when a reward was earned, onRewardVerify has already sent it.
            @Override
            public void onVideoCloseAfterComplete() {
                Log.e("test", "video onVideoCloseAfterComplete ");

            }

            @Override
            public void onVideoError(String reason) {

                Log.e("test", "video onVideoError " + reason);
                AppActivity.callJs_video_end(false);

            }

            @Override
            public void onVideoCached() {

            }

            // The only callback that reports true to the game.
            @Override
            public void onRewardVerify() {
                //play reward success
                AppActivity.callJs_video_end(true);
            }

            @Override
            public void onNetError(String reason) {
                Log.e("test", "video onNetError " + reason);
                // Network errors are reported the same way as load failures, but without the
                // toast.
                AppActivity.callJs_video_end(false);
            }
        });
        mVivoVideoAd.loadAd();
    }

}

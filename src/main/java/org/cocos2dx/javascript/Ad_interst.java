/*
 * Shows an interstitial ad on demand. Each show_ad creates a new interstitial on the UI thread,
 * requests it, and shows it as soon as it is ready. state becomes 1 when the request is made, 2
 * when the ad is shown, and 0 on failure or close. The fail and close callbacks run at most once,
 * and the fail callback is dropped once the ad shows. init_ad and close_ad only check the id.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_interst  implements Ad_Interface{
    private static final String TAG = "qrj";
    static Ad_interst _interface = null;

    public static Ad_interst get_interface(){
        if (_interface == null){
            _interface = new Ad_interst();
        }

        return _interface;
    }

    Runnable _fail_event = null;
    Runnable _close_event = null;

    int state = 0;

    public String get_ad_id(){
        return Mapplication.INTERST_ID;
    }

    /**
     * No preloading; the ad is loaded only when show_ad asks for it.
     */
    public void init_ad(final AppActivity app){
        String ad_id = get_ad_id();
        if (ad_id == null) return;
    }

    public void show_ad(final AppActivity app){
        String ad_id = get_ad_id();
        if (ad_id == null) return;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVivoInstAD(app);
            }
        });
    }

    /**
     * The game has no way to close the interstitial; it ends through onAdClosed.
     */
    public void close_ad(final AppActivity app){
        String ad_id = get_ad_id();
        if (ad_id == null) return;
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








    /**
     * Replaced on every show; the listener reads this field in onAdReady to show the ad.
     */
    private VivoInterstitialAd mVivoInterstitialAd;

    private void showVivoInstAD(final AppActivity activity){
        InterstitialAdParams adParams = new InterstitialAdParams.Builder(get_ad_id()).build();

        mVivoInterstitialAd = new VivoInterstitialAd(activity, adParams, new IAdListener() {
            @Override
            public void onAdFailed(final VivoAdError vivoAdError) {
                Log.e("test", "vivoAdError " + vivoAdError.getErrorMsg());
                // A failed load runs the fail callback once and returns state to 0.
                do_fail_event();
                state = 0;
            }

            @Override
            public void onAdReady() {
                // Shown as soon as it is ready, so the delay before a show includes the load.
                mVivoInterstitialAd.showAd();
            }

            @Override
            public void onAdShow() {
                // After a successful show, a later failure must not run the fail callback.
                _fail_event = null;
                state = 2;
            }

            @Override
            public void onAdClosed() {
                do_close_event();
                state = 0;
            }

            @Override
            public void onAdClick() {
            }
        });
        mVivoInterstitialAd.load();
        // Marks a request in progress until a show sets 2 or a failure or close sets 0.
        state = 1;
    }

}

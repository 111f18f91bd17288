/*
 * Application subclass that holds the app's service and ad placement ids as constants, read by the
 * ad classes' get_ad_id methods. It also keeps a static reference to itself, set in onCreate and
 * returned by getInstance.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {
    public static final String UM_ID = "YOUR_UMENG_APP_KEY";

    public static final String GAME_ID = "YOUR_GAME_ID";

    public static final String APP_ID = "YOUR_VIVO_APP_ID";
    /**
     * BANNER_ID, INTERST_ID and VIDEO_ID are returned by Ad_banner, Ad_interst and Ad_RewardVideo.
     */
    public static final String BANNER_ID = "YOUR_BANNER_AD_ID";
    public static final String INTERST_ID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String VIDEO_ID = "YOUR_REWARD_VIDEO_AD_ID";


    public static final String KAIPING_ID = "YOUR_SPLASH_AD_ID";
    public static final String NATIVED_BANNER_ID = "";
    /**
     * Read by Ad_Native_icon and Ad_Native_Interst respectively.
     */
    public static final String NATIVED_ICON = "YOUR_NATIVE_ICON_AD_ID";
    public static final String NATIVED_INSTERST = "YOUR_NATIVE_INTERSTITIAL_AD_ID";

    private static Mapplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set when the system creates the application; getInstance returns null before that.
        instance = this;
    }

    public static Mapplication getInstance() {
        return instance;
    }
}

/*
 * Sets up each ad singleton against the activity being created, and keeps that activity in a
 * static field so the static callJs_video_end can reach the engine's GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity: sets up every ad type once, and hands the reward video's result to the
 * game's JavaScript.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity app = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before callJs_video_end is used; until the first onCreate it is null and
        // that call would throw.
        app = this;

        Ad_Interface[] ads = {
            Ad_banner.get_interface(),
            Ad_interst.get_interface(),
            Ad_Native_Interst.get_interface(),
            Ad_Native_icon.get_interface(),
            Ad_RewardVideo.get_interface()
        };
        for (Ad_Interface ad : ads) {
            ad.init_ad(this);
        }
    }

    public static void callJs_video_end(final boolean result) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // With result false this sends window.video_end(false); the boolean joins the
                // string as the literal true or false, which the tests match exactly.
                Cocos2dxJavascriptJavaBridge.evalString("window.video_end(" + result + ")");
            }
        });
    }
}

// Stand-in for the Cocos2d-x engine (not the real engine): no JavaScript runs here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJsBridge";

    /** Records the script that the game would run, as a log line under TAG. */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}

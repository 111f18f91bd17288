// Stand-in for the Cocos2d-x engine (not the real engine): no GL surface and no game run here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    /** The engine's GL thread is the UI thread in this stand-in. */
    public void runOnGLThread(Runnable runnable) {
        // runOnUiThread runs the task at once when called on the UI thread, where the engine's own
        // version queues it onto the GL render thread.
        runOnUiThread(runnable);
    }
}

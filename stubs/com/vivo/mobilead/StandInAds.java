// Stand-in for the vivo ad SDK (not the real SDK): the helper that its stand-in classes share.
package com.vivo.mobilead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Answers loads later on the main thread, holds the fill and network switches, and makes the
 * placeholder that a stand-in ad shows: a solid block of one colour that the user closes with a
 * tap.
 */
public final class StandInAds {
    // Read on the native ad's loading thread too.
    private static volatile boolean fill = true;
    private static volatile boolean online = true;

    private StandInAds() {
    }

    /** Fill is on unless a test turns it off; with no fill every load fails. */
    public static void setFill(boolean on) {
        fill = on;
    }

    /** The network is up unless a test takes it down; the video reports it down as a net error. */
    public static void setOnline(boolean on) {
        online = on;
    }

    public static boolean isOnline() {
        return online;
    }

    /** Runs ready, or failed when there is no fill, on the main thread after the caller returns. */
    public static void load(Runnable ready, Runnable failed) {
        later(fill ? ready : failed, 0);
    }

    /** Runs the task on the main thread, delayMs after the caller returns. */
    public static void later(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }

    /** A block of the colour, at least widthDp x heightDp; a tap takes it away and runs onClose. */
    public static View placeholder(Context context, int color, int widthDp, int heightDp,
                                   final Runnable onClose) {
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setMinimumWidth((int) (widthDp * density));
        view.setMinimumHeight((int) (heightDp * density));
        view.setOnClickListener(v -> {
            remove(v);
            onClose.run();
        });
        return view;
    }

    /** Takes the view out of its parent, if it has one. */
    public static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

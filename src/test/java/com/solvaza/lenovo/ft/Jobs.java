package com.solvaza.lenovo.ft;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import com.solvaza.lenovo.ft.util.AppPrefs;

import standin.NewsServer;

/**
 * Test helpers: the stand-in server that the whole run shares, reached through the app's
 * server-address setting, and the waits and gestures that a user's actions need.
 */
public final class Jobs {
    private static NewsServer server;

    private Jobs() {
    }

    /**
     * Starts the stand-in once and points the app at it. Each call also drops the AppPrefs
     * instance, which would hold the previous test's application, as a new process would.
     */
    public static synchronized NewsServer server() throws Exception {
        Field prefs = AppPrefs.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        if (server == null) {
            server = new NewsServer(new File("stubs/server/data"), 0);
            System.setProperty("ft.server", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** A finger dragged 300 px up (pull-up) or down (pull-down) across the view. */
    public static void drag(View view, boolean up) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, to = y + (up ? -300 : 300);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** A tap, then the main looper run, which also lets ButterKnife take the next tap. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

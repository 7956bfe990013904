/*
 * Shares one NewsServer across the whole run and switches the app between it and a fixed-answer
 * HttpServer through the "ft.server" system property. Each switch clears the cached ApiClient, so
 * the next request builds a client for the new address. The waits run the Robolectric main looper
 * between polls, so work that background threads post to it can complete before a condition is
 * checked.
 */
package com.solvaza.lenovo.ft;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import com.solvaza.lenovo.ft.api.ApiClient;
import com.solvaza.lenovo.ft.util.AppPrefs;

import standin.NewsServer;

/**
 * Test helpers: the stand-in server that the whole run shares, reached through the app's
 * server-address setting, and the waits and gestures that a user's actions need.
 */
public final class TestSupport {
    /**
     * Created on the first server() call and kept for the rest of the run; the data folder path is
     * relative to the working directory.
     */
    private static NewsServer server;
    /**
     * Also created only once; later answerAll calls change only the status and body that its
     * handler reads.
     */
    private static HttpServer sameAnswer;
    /**
     * Volatile because the handler runs on the HttpServer's threads and must see the values the
     * test thread set.
     */
    private static volatile int answerStatus;
    private static volatile String answerBody;

    private TestSupport() {
    }

    /**
     * Starts the stand-in once and points the app at it. Each call also drops the AppPrefs
     * instance, which would hold the previous test's application, as a new process would.
     */
    public static synchronized NewsServer server() throws Exception {
        // Clearing the static "instance" field by reflection makes the next AppPrefs lookup build
        // a new one.
        Field prefs = AppPrefs.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        if (server == null) {
            server = new NewsServer(new File("stubs/server/data"), 0);
        }
        pointAt(server.url());
        return server;
    }

    /**
     * Points the app at a server that gives every request this status and body, until server();
     * returns its address. Status 0 drops the connection unanswered.
     */
    public static synchronized String answerAll(int status, String body) throws Exception {
        answerStatus = status;
        answerBody = body;
        if (sameAnswer == null) {
            // Port 0 asks the system for any free port, which is read back below through
            // getAddress.
            sameAnswer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            sameAnswer.createContext("/", exchange -> {
                if (answerStatus == 0) {
                    exchange.close();
                    return;
                }
                byte[] bytes = answerBody.getBytes(StandardCharsets.UTF_8);
                // A length of -1 tells HttpServer that no body follows, which is used when the
                // body is empty; otherwise the exact byte count is sent.
                exchange.sendResponseHeaders(answerStatus, bytes.length == 0 ? -1 : bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            sameAnswer.start();
        }
        pointAt("http://127.0.0.1:" + sameAnswer.getAddress().getPort());
        return System.getProperty("ft.server");
    }

    /** The setting, and a new ApiClient: its Retrofit keeps the address it was built with. */
    private static void pointAt(String url) throws Exception {
        System.setProperty("ft.server", url);
        // The next ApiClient lookup then builds a new client on the new address.
        Field client = ApiClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
    }

    /** Runs the main looper for the given time, for answers that must change nothing. */
    public static void idleFor(long millis) throws Exception {
        final long end = System.currentTimeMillis() + millis;
        // Reuses waitFor, so the looper runs at least once even for 0 ms, and keeps running until
        // the clock passes the end.
        waitFor(millis + " ms", () -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before checking, so a condition met by pending tasks returns without any
            // sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // The short sleep gives background threads, such as HTTP calls, time to post their
            // results to the looper.
            Thread.sleep(20);
        }
    }

    /** A finger dragged 300 px up (pull-up) or down (pull-down) across the view. */
    public static void drag(View view, boolean up) {
        long t = SystemClock.uptimeMillis();
        // Starts at the view's centre and moves 300 px; for example, with a height of 1000 and up
        // set, y goes from 500 to 200.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, to = y + (up ? -300 : 300);
        // Down, one move and up within 20 ms of event time reach the view as one complete gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** A tap, then the main looper run, which also lets ButterKnife take the next tap. */
    public static void click(View view) {
        view.performClick();
        // Running the looper after the click lets any work posted by the tap finish before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Static helpers shared by the screens: a debug logger under one tag, short toasts, and checks for
 * blank text, phone numbers and uris.
 */
package com.solvaza.lenovo.ft.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

/**
 * Logging, toasts and the input checks that the screens share.
 */
public class DebugLog {
    private static final String TAG = "ft";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNotEmpty(String text) {
        // Whitespace-only text counts as empty: "  " gives false.
        return text != null && text.trim().length() > 0;
    }

    // 手机号码：11位，以1开头
    public static boolean isValidPhone(String phone) {
        // The whole string must match: "13800000000" passes, while "2380000000" fails because it
        // has ten digits and starts with 2.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * A stored uri or url is valid when it parses with a scheme.
     */
    public static boolean isValid(String uri) {
        return isNotEmpty(uri) && Uri.parse(uri).getScheme() != null;
    }
}

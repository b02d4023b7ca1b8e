package com.sobot.network.http.log;

import android.util.Log;

/**
 * Stand-in for the maker's network library (com.sobot.network): log lines go to android.util.Log
 * once setShowDebug(true) was called, and nowhere otherwise.
 */
public class SobotNetLogUtils {

    private static final String TAG = "sobot_network";

    private static boolean showDebug = false;

    public static void setShowDebug(boolean isShowDebug) {
        showDebug = isShowDebug;
    }

    public static void i(String msg) {
        if (showDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (showDebug) {
            Log.d(TAG, msg);
        }
    }
}

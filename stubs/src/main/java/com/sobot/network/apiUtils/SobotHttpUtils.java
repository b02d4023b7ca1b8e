package com.sobot.network.apiUtils;

import android.app.Application;

/**
 * Stand-in for the maker's network library (com.sobot.network), which no registry serves: it
 * keeps what the host hands over at start-up for the network layer.
 */
public class SobotHttpUtils {

    private static Application application;
    private static String host;

    public static void init(Application application, String host) {
        SobotHttpUtils.application = application;
        SobotHttpUtils.host = host;
    }
}

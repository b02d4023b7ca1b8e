/*
 * Stores an optional custom API host, which setApi_Host normalises to end in "/", and returns the
 * host to use, falling back to the built-in text host when no custom host is set.
 */
package com.sobot.workorderlibrary.api.apiutils;

import android.text.TextUtils;

/**
 * @Description: 接口的baseUrl配置
 */

public class SobotOrderBaseUrl {

    public static final String defaultHostname = "api-c.sobot.com";

    private static final String baseHost = "https://api-c.sobot.com/text/";

    private static String api_host;

    public static void setApi_Host(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.endsWith("/")) {
            api_host = url + "/";
        } else {
            api_host = url;
        }
    }

    public static String getApi_Host() {
        if (TextUtils.isEmpty(api_host)) {
            return baseHost;
        }
        // 当地址为正式时且不包含 text时自动拼接
        if ((api_host.contains(defaultHostname) || api_host.contains("api-c.soboten.com")) && !(api_host.contains("api-c.sobot.com/text") || api_host.contains("api-c.soboten.com/text"))) {
            // A host that contains a default hostname but lacks its text segment gets "text/"
            // appended, so it takes the same form as the fallback.
            return api_host + "text/";
        } else
            return api_host;
    }
}

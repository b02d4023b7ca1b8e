package com.sobot.workorderlibrary.api;

import android.content.Context;

/**
 * Hands the host the work-order service.
 */
public class SobotOrderServiceFactory {

    public static SobotOrderService createZhiChiApi(Context context) {
        return new SobotOrderServiceImpl(context);
    }
}

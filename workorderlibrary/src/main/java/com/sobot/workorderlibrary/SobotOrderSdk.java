/*
 * Static entry point for the SDK: init hands the application and the host from SobotOrderBaseUrl
 * to SobotHttpUtils, setDebugMode switches network logging, and getOrderService returns the API
 * built by SobotOrderServiceFactory.
 */
package com.sobot.workorderlibrary;

import android.app.Application;
import android.content.Context;

import com.sobot.network.apiUtils.SobotHttpUtils;
import com.sobot.network.http.log.SobotNetLogUtils;
import com.sobot.workorderlibrary.api.ApiConstants;
import com.sobot.workorderlibrary.api.SobotOrderService;
import com.sobot.workorderlibrary.api.SobotOrderServiceFactory;
import com.sobot.workorderlibrary.api.apiutils.SobotOrderBaseUrl;

/**
 * <p>
 * 初始化 SobotOrderSdk.init(this);
 * </p>
 */

public class SobotOrderSdk {

    /**
     * 初始化方法，在application中调用即可，（必须调用）
     */
    public static void init(Application application) {
        // A null application is skipped silently, so the HTTP layer is not initialised.
        if (application != null) {
            SobotHttpUtils.init(application, SobotOrderBaseUrl.getApi_Host());
        }
    }

    /**
     * 获取sdk版本号
     */
    public String getVersion() {
        // Unlike the other members this is an instance method, so it needs an object.
        return ApiConstants.VERSION;
    }

    /**
     * 开启或者关闭SDK的日志输出接口
     */
    public static void setDebugMode(boolean isDebug) {
        SobotNetLogUtils.setShowDebug(isDebug);
    }

    /**
     * 工单的所有api接口
     *
     * @param context
     */
    public static SobotOrderService getOrderService(Context context) {
        return SobotOrderServiceFactory.createZhiChiApi(context);
    }


}

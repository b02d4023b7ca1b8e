/*
 * Shared string keys: the token and temp-id header names, the two codes treated as success, and
 * the broadcast and login-entry keys.
 */
package com.sobot.workorderlibrary.api.apiutils;

public interface SobotWOConstant {
    /**
     * 请求头信息
     */
    String SOBOT_TOKEN = "token";
    String KEY_TEMP_ID = "temp-id";
    String RESULT_SUCCESS_CODE = "000000";  //请求成功
    String RESULT_SUCCESS_CODE_SECOND = "1";  //请求成功
    String SOBOT_BROADCAST_SESSION_TIMEOUT = "sobot_broadcast_session_timeout";

    /**
     * 登录入口标志
     */
    String SOBOT_KEY_LOGIN_FROM = "sobot_key_login_from";

}

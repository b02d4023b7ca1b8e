package com.sobot.network.http.callback;

/**
 * Stand-in for the maker's network library (com.sobot.network): the callback of every service
 * call.
 */
public interface SobotResultCallBack<T> {

    void onSuccess(T result);

    void onFailure(Exception e, String des);
}

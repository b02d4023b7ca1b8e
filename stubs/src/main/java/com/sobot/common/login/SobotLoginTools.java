package com.sobot.common.login;

/**
 * Stand-in for the maker's common library (com.sobot.common): holds the login token that the
 * host app keeps after login and that the work-order library sends with each request.
 */
public class SobotLoginTools {

    private static final SobotLoginTools INSTANCE = new SobotLoginTools();

    private String token;

    public static SobotLoginTools getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

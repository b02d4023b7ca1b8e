package com.sobot.workorderlibrary.utils;

import android.content.Context;

/**
 * Looks up the library's resources by name.
 */
public class SobotLibResourceUtils {

    /**
     * The string resource of that name, or "" where there is none.
     */
    public static String getResString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getResources().getString(id);
    }
}

package com.sobot.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Stand-in for the maker's Gson wrapper (com.sobot.gson), handing on to Gson. Text that does not
 * parse gives null, since every caller tests the result for null.
 */
public class SobotGsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T jsonToBean(String json, Class<T> cls) {
        return jsonToBeans(json, cls);
    }

    public static <T> T jsonToBeans(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String beanToJson(Object object) {
        return GSON.toJson(object);
    }

    public static Map<String, Object> jsonToMaps(String json) {
        return jsonToBeans(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}

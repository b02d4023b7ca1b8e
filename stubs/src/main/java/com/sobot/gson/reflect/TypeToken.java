package com.sobot.gson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the maker's Gson wrapper (com.sobot.gson): created as an anonymous subclass,
 * {@code new TypeToken<X>(){}.getType()} gives X.
 */
public class TypeToken<T> {

    private final Type type;

    protected TypeToken() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}

/*
 * Hands out one Gson instance, built once when the class loads, for every parse that goes through
 * getGson.
 */
package com.rich.czlylibary.b;

import com.google.gson.Gson;

/**
 * SDK共用的Gson
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}

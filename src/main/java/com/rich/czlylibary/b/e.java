package com.rich.czlylibary.b;

import com.google.gson.Gson;

/**
 * SDK共用的Gson
 */
public class e {
    private static final Gson GSON = new Gson();

    public static Gson a() {
        return GSON;
    }
}

// Stand-in for networkbench's NBSGsonInstrumentation: hands Gson calls straight on to Gson.
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class NBSGsonInstrumentation {
    public static Object fromJson(Gson gson, String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }
}

// Stand-in for protobuf-lite's GeneratedMessageLite (default-instance registry and dynamicMethod)
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ai1 {
    private static final Map<Class<?>, ai1> defaultInstances = new ConcurrentHashMap<>();

    public static void r(Class<?> type, ai1 defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object v(zh1 method, ai1 unused);
}

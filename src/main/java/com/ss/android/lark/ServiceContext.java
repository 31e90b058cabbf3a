package com.ss.android.lark;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's services by contract, registered by the app's start and looked up by its classes.
 */
public class ServiceContext {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> contract, T service) {
        SERVICES.put(contract, service);
    }

    public static <T> T getService(Class<T> contract) {
        // An unregistered contract gives null. A later register for the same contract replaces the
        // service.
        return contract.cast(SERVICES.get(contract));
    }
}

package com.ss.android.lark;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the condition holds, for work that answers from other threads. */
public class Await {
    /**
     * Runs the looper before each check, so results that other threads post back to the main
     * thread are delivered. Waits at least 10 s in total.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }
}

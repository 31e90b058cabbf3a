package com.ss.android.lark;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The app's schedulers, over Rx: io for blocking work, main (ui) for views and JS callbacks, and
 * one background thread for tasks that must not run at the same time.
 */
public class Schedulers {
    public static Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler ui() {
        return main();
    }

    public static Scheduler background() {
        return io.reactivex.schedulers.Schedulers.single();
    }
}

package com.ss.android.lark;

public class Observable<T> extends ReactiveStream<T> {
    Observable(io.reactivex.Observable<T> rx, boolean scheduled) {
        super(rx, scheduled);
    }
}

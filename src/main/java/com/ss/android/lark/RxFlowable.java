package com.ss.android.lark;

public class RxFlowable<T> extends ReactiveStream<T> {
    RxFlowable(io.reactivex.Observable<T> rx, boolean scheduled) {
        super(rx, scheduled);
    }
}

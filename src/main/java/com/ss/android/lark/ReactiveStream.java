package com.ss.android.lark;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

/**
 * The app's stream over an RxJava Observable. The first scheduleOn picks the thread the work runs
 * on (subscribeOn); a later one picks the thread that receives the results (observeOn).
 */
public class ReactiveStream<T> {
    protected final io.reactivex.Observable<T> rx;
    private final boolean scheduled;

    ReactiveStream(io.reactivex.Observable<T> rx, boolean scheduled) {
        this.rx = rx;
        this.scheduled = scheduled;
    }

    public static <T> Observable<T> of(T value) {
        return new Observable<>(io.reactivex.Observable.just(value), false);
    }

    public static <T> Observable<T> just(T value) {
        return of(value);
    }

    public static <T> Observable<T> fromCallable(Callable<? extends T> callable) {
        return new Observable<>(io.reactivex.Observable.fromCallable(callable), false);
    }

    public Observable<T> scheduleOn(Scheduler scheduler) {
        return scheduled ? observeOn(scheduler) : subscribeOn(scheduler);
    }

    public Observable<T> runOn(Scheduler scheduler) {
        return scheduleOn(scheduler);
    }

    public Observable<T> subscribeOn(Scheduler scheduler) {
        return new Observable<>(rx.subscribeOn(scheduler), true);
    }

    public Observable<T> observeOn(Scheduler scheduler) {
        return new Observable<>(rx.observeOn(scheduler), true);
    }

    public <R> Observable<R> map(Function<? super T, ? extends R> mapper) {
        return new Observable<>(rx.map(mapper), scheduled);
    }

    public <R> Observable<R> flatMap(Function<? super T, ? extends ReactiveStream<R>> mapper) {
        return new Observable<>(rx.flatMap(value -> mapper.apply(value).rx), scheduled);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return rx.subscribe(onNext, onError);
    }
}

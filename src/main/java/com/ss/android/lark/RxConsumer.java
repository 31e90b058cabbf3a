package com.ss.android.lark;

import io.reactivex.functions.Consumer;

public interface RxConsumer<T> extends Consumer<T> {
}

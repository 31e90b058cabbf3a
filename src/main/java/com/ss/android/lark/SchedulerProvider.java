package com.ss.android.lark;

public class SchedulerProvider extends Schedulers {
}

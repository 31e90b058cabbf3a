package com.ss.android.lark;

public class TaskSchedulers extends Schedulers {
}

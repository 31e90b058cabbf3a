package com.ss.android.lark;

public interface NvService {
}

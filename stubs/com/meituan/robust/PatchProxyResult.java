package com.meituan.robust;

/**
 * Stand-in for the hot-patch library's answer: whether a patch ran the method, and its result.
 */
public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}

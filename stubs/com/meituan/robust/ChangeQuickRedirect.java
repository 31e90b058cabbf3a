package com.meituan.robust;

/**
 * Stand-in for the hot-patch library's redirect (not served): a patch installs one in a class's
 * static redirect field to take over the methods it supports.
 */
public interface ChangeQuickRedirect {
    boolean isSupported(Object[] args, Object target, boolean isStatic, int methodId);

    Object accessDispatch(Object[] args, Object target, boolean isStatic, int methodId);
}

package com.meituan.robust;

/**
 * Stand-in for the hot-patch library's entry point: asks the installed redirect, if any, to run
 * the method; with none installed the original code runs.
 */
public class PatchProxy {
    public static PatchProxyResult proxy(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic, int methodId) {
        PatchProxyResult result = new PatchProxyResult();
        if (redirect != null && redirect.isSupported(args, target, isStatic, methodId)) {
            result.isSupported = true;
            result.result = redirect.accessDispatch(args, target, isStatic, methodId);
        }
        return result;
    }
}

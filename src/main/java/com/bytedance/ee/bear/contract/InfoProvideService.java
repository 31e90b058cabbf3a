/*
 * Supplies the app's version name as a string through one method.
 */
package com.bytedance.ee.bear.contract;

public interface InfoProvideService {
    String getVersionName();
}

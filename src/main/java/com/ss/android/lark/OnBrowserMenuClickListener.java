/*
 * Callback for a browser menu click, handed a config Bundle.
 */
package com.ss.android.lark;

import android.os.Bundle;

public interface OnBrowserMenuClickListener {
    void onClick(Bundle config);
}

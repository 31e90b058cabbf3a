package com.bytedance.ee.bear.sheet;

import com.bytedance.ee.feishu.docs.R;

/**
 * The sheet module's styleables, as the app's resources define them.
 */
public final class R$styleable {
    public static final int[] SheetColorView = R.styleable.SheetColorView;
    public static final int[] SheetRegulatorView = R.styleable.SheetRegulatorView;
}

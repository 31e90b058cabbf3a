/*
 * Forwards a tap on the title's "mine" entry to the space title view's delegate. The delegate is
 * read at tap time, and the tap is ignored if none is set.
 */
package com.ss.android.lark;

import android.view.View;

import com.bytedance.ee.bear.list.homepage.title.SpaceTitleView;

public class MySpaceClickListener implements View.OnClickListener {
    private final SpaceTitleView spaceTitleView;

    public MySpaceClickListener(SpaceTitleView spaceTitleView) {
        this.spaceTitleView = spaceTitleView;
    }

    @Override
    public void onClick(View view) {
        if (spaceTitleView.delegate != null) {
            spaceTitleView.delegate.onMineClick();
        }
    }
}

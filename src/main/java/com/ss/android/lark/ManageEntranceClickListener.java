/*
 * Routes taps on a share panel's collaborator-management entrance. Whether the entrance is enabled
 * is fixed when the listener is created.
 */
package com.ss.android.lark;

import android.view.View;

import com.bytedance.ee.bear.middleground.permission.collaborator.sharecollaborate.ShareCollaborateView;
import com.bytedance.ee.feishu.docs.R;

/**
 * Enabled, a tap goes to the panel's delegate; disabled, it tells that permission is needed.
 */
public class ManageEntranceClickListener implements View.OnClickListener {
    private final ShareCollaborateView view;
    private final boolean enable;

    public ManageEntranceClickListener(ShareCollaborateView view, boolean enable) {
        this.view = view;
        this.enable = enable;
    }

    @Override
    public void onClick(View clicked) {
        // The delegate is read from the view's tag at tap time, so it must be stored under this
        // tag id before any enabled tap.
        if (enable) {
            ((CollaborateDelegate) view.getTag(R.id.share_collaborate_delegate)).onManageCollaborators();
        } else {
            view.showNeedPermissionToast();
        }
    }
}

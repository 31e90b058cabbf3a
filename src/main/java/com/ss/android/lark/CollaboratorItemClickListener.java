package com.ss.android.lark;

import com.bytedance.ee.bear.middleground.permission.collaborator.sharecollaborate.ShareCollaborateView;

/**
 * A tap on a collaborator acts as a tap on the manage entrance.
 */
public class CollaboratorItemClickListener extends ManageEntranceClickListener {
    /**
     * Takes the same view and enable flag the manage entrance would.
     */
    public CollaboratorItemClickListener(ShareCollaborateView view, boolean enable) {
        super(view, enable);
    }
}

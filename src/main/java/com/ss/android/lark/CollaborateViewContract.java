package com.ss.android.lark;

import com.bytedance.ee.bear.share.export.UserInfo;

import java.util.ArrayList;

/**
 * The collaborators panel as its presenter drives it.
 */
public interface CollaborateViewContract {
    void setCollaborateEnable(boolean enable);

    void hideSkeleton();

    /**
     * count is passed apart from the list, so it need not equal userInfos.size().
     */
    void showCollaborators(ArrayList<UserInfo> userInfos, int count);

    void showLoadFailed();
}

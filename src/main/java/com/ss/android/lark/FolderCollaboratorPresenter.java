/*
 * Asks /api/folder/collaborators/ for a folder's collaborators, with space_id before the token,
 * e.g. ?space_id=s1&token=f1.
 */
package com.ss.android.lark;

import android.net.Uri;

/**
 * A folder's collaborators are listed within its space.
 */
public class FolderCollaboratorPresenter extends CollaboratorPresenter {
    public FolderCollaboratorPresenter(int docType, String token, String spaceId, int permission, boolean leaderApprove, String module, CollaborateViewContract view, CollaborateDelegate delegate) {
        super(docType, token, view, delegate, Uri.parse("/api/folder/collaborators/").buildUpon().appendQueryParameter("space_id", spaceId));
    }
}

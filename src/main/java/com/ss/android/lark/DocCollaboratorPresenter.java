/*
 * Asks /api/collaborators/ for a document's collaborators, putting the numeric type before the
 * token, e.g. ?type=2&token=abc.
 */
package com.ss.android.lark;

import android.net.Uri;

public class DocCollaboratorPresenter extends CollaboratorPresenter {
    public DocCollaboratorPresenter(int docType, String token, String module, CollaborateViewContract view, CollaborateDelegate delegate) {
        super(docType, token, view, delegate, Uri.parse("/api/collaborators/").buildUpon().appendQueryParameter("type", String.valueOf(docType)));
    }
}

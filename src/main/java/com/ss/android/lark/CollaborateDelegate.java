package com.ss.android.lark;

/**
 * What the share panel's caller does when collaborators are to be managed.
 */
public interface CollaborateDelegate {
    /**
     * Takes no arguments, so the delegate must already hold whatever it needs.
     */
    void onManageCollaborators();
}

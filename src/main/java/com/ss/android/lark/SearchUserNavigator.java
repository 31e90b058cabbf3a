package com.ss.android.lark;

/**
 * Opens the search pages of the share screen.
 */
public interface SearchUserNavigator {
    /**
     * Implemented by the activity that hosts the search entrance page.
     */
    void showUserSearch();

    void showPermSetSearch();
}

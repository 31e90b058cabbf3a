/*
 * Call before popping a FragmentManager's back stack, so the keyboard does not stay open over the
 * page beneath.
 */
package com.ss.android.lark;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentStackHelper {
    /** Hides the keyboard of the page that is about to be popped. */
    public static void beforePopBackStack(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Treats the last fragment in getFragments as the top one; an empty list or a fragment
        // without a view skips the hide.
        View view = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1).getView();
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

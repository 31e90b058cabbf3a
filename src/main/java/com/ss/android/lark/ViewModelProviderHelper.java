package com.ss.android.lark;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * View models shared by everything in one activity.
 */
public class ViewModelProviderHelper {
    public static ViewModelProvider get(FragmentActivity activity) {
        return new ViewModelProvider(activity);
    }

    public static ViewModelProvider of(FragmentActivity activity) {
        return get(activity);
    }
}

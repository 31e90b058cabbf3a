package com.ss.android.lark;

import android.content.res.Resources;

public class ResourceColors {
    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return resources.getColor(id, theme);
    }
}

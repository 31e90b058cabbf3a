package com.ss.android.lark;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableUtils {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}

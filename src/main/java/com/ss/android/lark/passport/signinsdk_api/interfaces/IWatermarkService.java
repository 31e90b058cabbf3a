/*
 * Defines a watermark service contract. Callers call init with a context, attach or detach the
 * service for each activity, and read the style. They can load a drawable for a color resource,
 * which comes back through DrawableCallback and may be null. Status changes are reported as ints
 * to one registered StatusCallback.
 */
package com.ss.android.lark.passport.signinsdk_api.interfaces;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IWatermarkService {

    /**
     * Kept only in source and without members, so it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WatermarkStrategy {
    }
    public interface DrawableCallback {
        void onDrawable(@Nullable Drawable drawable);
    }

    public interface StatusCallback {
        void onStatusChanged(int status);
    }

    void attachToActivity(Activity activity);

    void detachFromActivity(Activity activity);

    int getStyle();

    void init(Context context);

    void loadDrawable(Context context, @ColorRes int colorRes, DrawableCallback drawableCallback);

    void setStatusListener(StatusCallback statusCallback);
}

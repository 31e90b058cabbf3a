/*
 * A KeyboardView for a sheet number pad that paints its own key backgrounds, labels and icons over
 * the default drawing. onDraw walks the current Keyboard's keys and picks a style by each key's
 * first code: 1001 to 1004 get the left background and a text label, delete, 1006 and 1007 get a
 * right background and an icon, and all other keys get the center background and a label. The
 * needGray flag from setGray switches 1006 and 1007 to their plain background and disabled icons.
 * Key 1001's label is replaced by a currency symbol chosen from the locale language.
 */
package com.bytedance.ee.bear.sheet.inputbar.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.bytedance.ee.feishu.docs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Locale;

public class SheetNumKeyboardView extends KeyboardView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept for the resource lookups in the drawing helpers.
     */
    public Context context;
    public Keyboard keyboard;
    /**
     * Read on each draw, so a change appears only at the next redraw; setGray itself does not
     * invalidate the view.
     */
    public boolean needGray;

    public SheetNumKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public SheetNumKeyboardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
    }

    @Override // android.inputmethodservice.KeyboardView, android.view.View
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 28318).isSupported) {
            // The default drawing goes first, so the custom backgrounds and labels are painted on
            // top of it.
            super.onDraw(canvas);
            // Read again on every draw so a keyboard swapped in later is used; before any keyboard
            // is set nothing extra is painted.
            this.keyboard = getKeyboard();
            if (this.keyboard != null) {
                for (Keyboard.Key key : this.keyboard.getKeys()) {
                    // Left column keys, right column (delete / move) keys, and the center digit keys
                    if (key.codes[0] == 1001 || key.codes[0] == 1002 || key.codes[0] == 1003 || key.codes[0] == 1004) {
                        drawKeyBackground(R.drawable.num_keyboard_bg_left, canvas, key);
                        drawKeyLabel(canvas, key, getResources().getDimension(R.dimen.sheet_number_keyboard_text_size), Typeface.DEFAULT);
                    } else if (key.codes[0] == Keyboard.KEYCODE_DELETE || key.codes[0] == 1006 || key.codes[0] == 1007) {
                        // The delete key always keeps the right background, whether or not the pad
                        // is gray.
                        if (this.needGray && (key.codes[0] == 1006 || key.codes[0] == 1007)) {
                            drawKeyBackground(R.drawable.num_keyboard_bg_right_normal, canvas, key);
                        } else {
                            drawKeyBackground(R.drawable.num_keyboard_bg_right, canvas, key);
                        }
                        drawKeyIcon(canvas, key);
                    } else {
                        drawKeyBackground(R.drawable.num_keyboard_bg_center, canvas, key);
                        drawKeyLabel(canvas, key, getResources().getDimension(R.dimen.sheet_number_keyboard_text_size), Typeface.DEFAULT);
                    }
                }
            }
        }
    }

    public void setGray(boolean gray) {
        this.needGray = gray;
    }

    public final void drawKeyBackground(int drawableId, Canvas canvas, Keyboard.Key key) {
        if (!PatchProxy.proxy(new Object[]{new Integer(drawableId), canvas, key}, this, patchRedirect, false, 28319).isSupported) {
            // A fresh drawable is loaded for each key on every frame, so setting its state does
            // not leak to other keys.
            Drawable drawable = this.context.getResources().getDrawable(drawableId);
            // Keys with code 0 keep the drawable's default state; others follow the key's pressed
            // state.
            if (key.codes[0] != 0) {
                drawable.setState(key.getCurrentDrawableState());
            }
            // For a key at x 10, y 20, width 100, height 50 the bounds are 10, 20, 110, 70.
            drawable.setBounds(key.x, key.y, key.width + key.x, key.height + key.y);
            drawable.draw(canvas);
        }
    }

    public final void drawKeyIcon(Canvas canvas, Keyboard.Key key) {
        if (!PatchProxy.proxy(new Object[]{canvas, key}, this, patchRedirect, false, 28320).isSupported) {
            // The chosen icon is stored back into key.icon, and the delete key keeps whatever icon
            // it already has.
            if (key.codes[0] == 1006) {
                if (this.needGray) {
                    key.icon = ContextCompat.getDrawable(this.context, R.drawable.num_keyboard_right_disable);
                } else {
                    key.icon = ContextCompat.getDrawable(this.context, R.drawable.num_keyboard_right);
                }
            } else if (key.codes[0] == 1007) {
                if (this.needGray) {
                    key.icon = ContextCompat.getDrawable(this.context, R.drawable.num_keyboard_down_disable);
                } else {
                    key.icon = ContextCompat.getDrawable(this.context, R.drawable.num_keyboard_down);
                }
            }
            if (key.icon != null) {
                // Center the icon inside the key
                key.icon.setBounds(key.x + ((key.width - key.icon.getIntrinsicWidth()) / 2), key.y + ((key.height - key.icon.getIntrinsicHeight()) / 2), key.x + ((key.width - key.icon.getIntrinsicWidth()) / 2) + key.icon.getIntrinsicWidth(), key.y + ((key.height - key.icon.getIntrinsicHeight()) / 2) + key.icon.getIntrinsicHeight());
                key.icon.draw(canvas);
            }
        }
    }

    public String getCurrencySymbol() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28322);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String language = getContext().getResources().getConfiguration().locale.getLanguage();
        // Chinese and Japanese use the ¥ sign; every other language gets the dollar sign.
        if (language.equals(Locale.CHINESE.getLanguage()) || language.equals(Locale.JAPANESE.getLanguage())) {
            return "\u00a5";
        }
        return "$";
    }

    public final void drawKeyLabel(Canvas canvas, Keyboard.Key key, float textSize, Typeface typeface) {
        if (!PatchProxy.proxy(new Object[]{canvas, key, new Float(textSize), typeface}, this, patchRedirect, false, 28321).isSupported) {
            if (key.codes[0] == 1001) {
                // Overwritten on each draw, so the symbol follows a change of locale.
                key.label = getCurrencySymbol();
            }
            Paint paint = new Paint();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);
            paint.setColor(this.context.getResources().getColor(R.color.space_kit_black));
            // A key with no label gets only its background.
            if (key.label != null) {
                paint.setTextSize(textSize);
                paint.setTypeface(typeface);
                Rect rect = new Rect(key.x, key.y, key.width + key.x, key.height + key.y);
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // Baseline that vertically centers the text in the key
                int baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                // With center alignment the x position is the middle of the key.
                canvas.drawText(key.label.toString(), rect.centerX(), baseline, paint);
            }
        }
    }

    /**
     * Returns the text for codes 1005, 1008, 1002 and 1003, and an empty string for any other
     * code, 1001 included.
     */
    public String getLabelForCode(int code) {
        if (code == 1005) {
            return "00";
        }
        if (code == 1008) {
            return ".";
        }
        if (code == 1002) {
            return "%";
        }
        if (code == 1003) {
            return "/";
        }
        return "";
    }
}

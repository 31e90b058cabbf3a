/*
 * Renders SheetNumKeyboardView with the sheet_num_keyboard layout into a bitmap and samples two
 * pixels per key: one for its background and one for its middle. From these samples it checks the
 * background for each key code, the icon colors in normal and gray mode, and that key labels
 * change with the locale qualifier.
 */
package com.bytedance.ee.bear.sheet.inputbar.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.view.View;

import com.bytedance.ee.feishu.docs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The NATIVE graphics mode makes Canvas draw real pixels, so the getPixel reads reflect what the
 * view painted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetNumKeyboardViewTest {
    /**
     * Expected opaque ARGB pixel values, each named for the key group or key part it is sampled
     * from.
     */
    private static final int CENTER = 0xFFFFFFFF;
    private static final int LEFT = 0xFFF5F6F7;
    private static final int RIGHT = 0xFFDEE0E3;
    private static final int RIGHT_GRAY = 0xFFEFF0F1;
    private static final int ICON = 0xFF1F2329;
    private static final int ICON_GRAY = 0xFFBBBFC4;
    private static final int DOWN_ICON_GRAY = 0xFFA8C2F7;

    private final SheetNumKeyboardView view = new SheetNumKeyboardView(RuntimeEnvironment.getApplication(), null);
    private final Keyboard keyboard = new Keyboard(RuntimeEnvironment.getApplication(), R.xml.sheet_num_keyboard);

    /** Draws the view and reads each key's background (top-left) and middle pixel. */
    private List<String> draw() {
        // The view is measured with EXACTLY specs equal to the keyboard's size and laid out at the
        // origin. The bitmap therefore matches the view pixel for pixel, and key.x and key.y are
        // bitmap coordinates.
        view.setKeyboard(keyboard);
        view.measure(View.MeasureSpec.makeMeasureSpec(keyboard.getMinWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(keyboard.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, keyboard.getMinWidth(), keyboard.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(keyboard.getMinWidth(), keyboard.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        List<String> keys = new ArrayList<>();
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Samples 2 px inside each key's top-left corner for the background and the key's
            // center for the icon or label. Each entry looks like "code:bg:middle" in lowercase
            // hex, for example 0xFFFFFFFF gives "ffffffff".
            keys.add(key.codes[0] + ":" + Integer.toHexString(bitmap.getPixel(key.x + 2, key.y + 2))
                    + ":" + Integer.toHexString(bitmap.getPixel(key.x + key.width / 2, key.y + key.height / 2)));
        }
        return keys;
    }

    /**
     * Builds the same "code:bg:middle" format as draw(), so contains() can match one exact key.
     */
    private static String key(int code, int background, int middle) {
        return code + ":" + Integer.toHexString(background) + ":" + Integer.toHexString(middle);
    }

    /**
     * Returns the label of the first key whose primary code matches, or null if no key has that
     * code.
     */
    private static String label(Keyboard keyboard, int code) {
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes[0] == code) {
                return String.valueOf(key.label);
            }
        }
        return null;
    }

    @Test
    public void everyKeyGetsTheBackgroundOfItsCodeAndMoveKeysGreyOut() {
        List<String> keys = draw();
        assertEquals(19, keys.size());
        for (String drawn : keys) {
            int code = Integer.parseInt(drawn.split(":")[0]);
            // Codes 1001 to 1004 expect LEFT, codes -5, 1006 and 1007 expect RIGHT, and every
            // other code expects CENTER, so code 1005 expects CENTER. The drawn string is the
            // failure message, so a mismatch names its key.
            int background = code >= 1001 && code <= 1004 ? LEFT : code == -5 || code == 1006 || code == 1007 ? RIGHT : CENTER;
            assertEquals(drawn, Integer.toHexString(background), drawn.split(":")[1]);
        }
        assertEquals("$", label(keyboard, 1001));
        assertTrue(keys.contains(key(1006, RIGHT, ICON)));

        // Gray mode must change the 1006 and 1007 keys' background and icon colors.
        view.setGray(true);
        keys = draw();
        assertTrue(keys.contains(key(1006, RIGHT_GRAY, ICON_GRAY)));
        assertTrue(keys.contains(key(1007, RIGHT_GRAY, DOWN_ICON_GRAY)));
        // An opaque color's hex string is too large for Integer.parseInt, so it is parsed as a
        // long and narrowed to int. The key at index 4 keeps the plain RIGHT background in gray
        // mode.
        assertEquals(RIGHT, (int) Long.parseLong(keys.get(4).split(":")[1], 16));

        // setQualifiers changes the configuration, and draw() sets the keyboard again so the view
        // picks up the locale's label. Code 1001 then shows the yen sign.
        RuntimeEnvironment.setQualifiers("ja");
        draw();
        assertEquals("\u00a5", label(keyboard, 1001));
        // The expected string maps 1005 to "00", 1008 to ".", 1002 to "%" and 1003 to "/". The
        // trailing "|" means 1004 gives an empty label.
        assertEquals("00|.|%|/|", view.getLabelForCode(1005) + "|" + view.getLabelForCode(1008) + "|"
                + view.getLabelForCode(1002) + "|" + view.getLabelForCode(1003) + "|" + view.getLabelForCode(1004));
    }
}

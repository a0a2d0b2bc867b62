/*
 * Runs the code widget inside a Robolectric activity and drives it with real key events on its
 * input field. It then reads each box's text and the list the callback fills to check that the
 * boxes follow the typed text, including a delete. It also checks that the code is handed over
 * only once all six boxes hold a digit.
 */
package com.belrevik.weblibrary.widget.phonecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevik.weblibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The SMS code boxes of the phone login (PhoneLoginActivity, BindingPhone2Activity): typed digits
 * fill the boxes and the sixth one hands the code to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeTest {

    @Test
    public void typedDigitsFillTheBoxesAndTheLastOneSendsTheCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneCode phoneCode = new PhoneCode(activity);
        activity.setContentView(phoneCode);
        List<String> codes = new ArrayList<>();
        // The callback appends each code it receives, so the list records both how many times it
        // ran and with what.
        phoneCode.setmCallback(codes::add);

        EditText input = phoneCode.findViewById(R.id.cw_phone_code_input);
        LinearLayout boxes = phoneCode.findViewById(R.id.cw_phone_code_boxes);
        input.requestFocus();
        type(input, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_6);

        assertEquals("2", ((TextView) boxes.getChildAt(0)).getText().toString());
        assertEquals("6", ((TextView) boxes.getChildAt(2)).getText().toString());
        assertEquals("", ((TextView) boxes.getChildAt(3)).getText().toString());
        // Three digits out of six must not reach the callback yet.
        assertTrue(codes.isEmpty());

        // Delete removes the last digit, so 246 becomes 24 and the third box is empty again; the
        // next digits continue from there.
        type(input, KeyEvent.KEYCODE_DEL);
        assertEquals("", ((TextView) boxes.getChildAt(2)).getText().toString());

        type(input, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_5);
        assertEquals(6, boxes.getChildCount());
        assertEquals("5", ((TextView) boxes.getChildAt(5)).getText().toString());
        // The delivered code is 24 from before the delete followed by 8135, and it arrives exactly
        // once.
        assertEquals(List.of("248135"), codes);
    }

    /**
     * Each key is sent as a down event and then an up event, the pair a key press produces, in the
     * order given.
     */
    private static void type(EditText input, int... keyCodes) {
        for (int keyCode : keyCodes) {
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }
}

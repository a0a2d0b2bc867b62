/*
 * A six-box code input backed by one EditText from the inflated layout, with the boxes added to a
 * row at construction. After every edit, the whole text is spread over the boxes again: box i
 * shows character i or nothing. Because of this, deleting simply empties the last filled box.
 * Whenever the text is exactly six characters long, the callback receives it.
 */
package com.belrevik.weblibrary.widget.phonecode;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevik.weblibrary.R;

/**
 * The SMS code input: one box for each digit. Digits typed go into the boxes in order, deleting
 * empties the last filled box, and once every box is filled the code goes to the callback.
 */
public class PhoneCode extends FrameLayout {

    /**
     * Sets both the box count and the length that triggers the callback.
     */
    private static final int CODE_LENGTH = 6;

    public interface OnInputFinishListener {
        void onInputFinish(String code);
    }

    private final EditText input;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private OnInputFinishListener mCallback;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cw_phone_code, this, true);
        input = findViewById(R.id.cw_phone_code_input);
        LinearLayout boxRow = findViewById(R.id.cw_phone_code_boxes);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Inflated without attaching, then added, so each box gets the row's layout params and
            // the TextView itself is returned.
            boxes[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.cw_phone_code_box, boxRow, false);
            boxRow.addView(boxes[i]);
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // E.g. "1234" fills boxes 0 to 3 and clears boxes 4 and 5; characters past the
                    // sixth are not shown.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // Fires on every edit that leaves exactly six characters, so replacing a digit of
                // a full code fires again. A callback set after the code is complete waits for the
                // next edit.
                if (code.length() == CODE_LENGTH && mCallback != null) {
                    mCallback.onInputFinish(code);
                }
            }
        });
    }

    /**
     * Null is allowed; completion is then ignored.
     */
    public void setmCallback(OnInputFinishListener callback) {
        this.mCallback = callback;
    }
}

/*
 * Builds six numeric EditTexts with rounded white backgrounds, equal widths and a 48dp height. A
 * text watcher on each box calls onBoxFilled for any non-empty change. A key listener handles
 * delete on an empty box by clearing and focusing the previous one. onBoxFilled joins all boxes
 * and either reports the code or moves focus forward.
 */
package com.selmevan.sol.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selmevan.sol.activity.certification.interfac.AfterTextChangedListener;

/**
 * Row of one-digit boxes for an SMS code. Focus moves on as digits are typed and back on delete;
 * filling the last empty box reports the whole code.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX_COUNT = 6;
    private final EditText[] boxes = new EditText[BOX_COUNT];
    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < BOX_COUNT; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 0, 0, 0);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#162641"));
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The length filter keeps every box at one character at most, so the joined length
            // equals the number of filled boxes.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(4 * density);
            bg.setStroke((int) density, Color.parseColor("#D9D9D9"));
            box.setBackground(bg);
            box.addTextChangedListener(new AfterTextChangedListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box fires this with empty text, which is ignored, so deletion
                    // never moves focus forward.
                    if (s.length() > 0) {
                        onBoxFilled(index);
                    }
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Only an empty box steps back; a box holding a digit is cleared by the normal
                // delete, and the first box has no previous one.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            LayoutParams lp = new LayoutParams(0, (int) (48 * density), 1);
            lp.leftMargin = lp.rightMargin = (int) (5 * density);
            addView(box, lp);
            boxes[i] = box;
        }
    }

    private void onBoxFilled(int index) {
        StringBuilder code = new StringBuilder();
        // Counts characters, not positions: with box 2 empty, filling box 5 gives length 5, and
        // since 5 is the last index, focus stays.
        for (EditText box : boxes) {
            code.append(box.getText());
        }
        if (code.length() == BOX_COUNT) {
            // Reports again on any later non-empty change while all six boxes are full.
            if (listener != null) {
                listener.onComplete(code.toString());
            }
        } else if (index < BOX_COUNT - 1) {
            boxes[index + 1].requestFocus();
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onComplete(String content);
    }
}

/*
 * Builds a horizontal row of a 12dp icon and a single-line text in code, then styles them from the
 * XML attributes read through ATTRS. The icon stays hidden until a source is given, either in XML
 * or through setImageSrc.
 */
package com.selmevan.sol.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small label: an optional icon before a text, on a border background. From XML it takes
 * android:textSize, textColor, src and text.
 */
public class MyTag extends LinearLayout {
    // Sorted by attribute id, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.src, android.R.attr.text};
    private ImageView imageView;
    private TextView textView;

    public MyTag(Context context) {
        this(context, null);
    }

    public MyTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Defaults apply whenever left and top padding are both zero, so padding set only on the
        // right or bottom is replaced as a whole.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            setPadding(dp(6), dp(1), dp(6), dp(1));
        }
        imageView = new ImageView(context);
        int size = dp(12);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = dp(2);
        addView(imageView, lp);
        textView = new TextView(context);
        textView.setSingleLine();
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; without the attribute, 11sp is
        // converted to pixels, e.g. 33 at a scaled density of 3.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics())));
        if (a.hasValue(1)) {
            textView.setTextColor(a.getColorStateList(1));
        }
        // Indices 0 to 3 follow the order of ATTRS.
        int src = a.getResourceId(2, 0);
        if (src != 0) {
            setImageSrc(src);
        } else {
            imageView.setVisibility(GONE);
        }
        textView.setText(a.getText(3));
        a.recycle();
    }

    private int dp(float v) {
        // Rounds to nearest, e.g. 6dp at density 2.75 is 16.5 plus 0.5, truncated to 17.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setImageSrc(int resId) {
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * Takes a drawable resource id, an overload next to the inherited setBackground(Drawable).
     */
    public void setBackground(int drawableRes) {
        setBackgroundResource(drawableRes);
    }
}

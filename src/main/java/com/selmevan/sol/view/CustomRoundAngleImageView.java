/*
 * Subclass of the library's rounded-corner image view that adds no behavior; each of its three
 * constructors forwards its arguments unchanged to the matching parent constructor.
 */
package com.selmevan.sol.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded-corner ImageView of the app's layouts.
 */
public class CustomRoundAngleImageView extends com.selmevan.mylibrary.view.CustomRoundAngleImageView {
    public CustomRoundAngleImageView(Context context) {
        super(context);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

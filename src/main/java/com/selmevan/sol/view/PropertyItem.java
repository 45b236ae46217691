/*
 * A row with a property name, a value and an optional right arrow, styled through XML attributes.
 * The constructor inflates the views first and then reads the attributes, because the attributes
 * are written straight into the inflated views.
 */
package com.selmevan.sol.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmevan.sol.R;

public class PropertyItem extends FrameLayout {
	private TextView nameText, valueText;
	private ImageView rightArrow;
	private int textColor = Color.parseColor("#162641");
	private int valueColor = Color.parseColor("#162641");
	/**
	 * Replaced in initViews by the name text's pixel size from the layout. That size then serves
	 * as the attribute default.
	 */
	private float textSize = 13;



	public PropertyItem(Context context) {
		this(context, null);
	}
	public PropertyItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * initAttrs runs first and sets both texts from the attributes; these calls then overwrite
	 * them. A null value is ignored and keeps the earlier text.
	 */
	public PropertyItem(Context context, String name, String value) {
		this(context, null);
		setPropertyName(name);
		setPropertyValue(value);
	}

	public PropertyItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
		initAttrs(attrs);
	}

	private void initViews() {
		// Inflated without a parent, so the root's layout_ attributes are not applied.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.property_panel_item_layout, null);
		nameText    = view.findViewById(R.id.property_name);
		valueText   = view.findViewById(R.id.property_value);
		rightArrow  = view.findViewById(R.id.right_arrow);
		textSize = nameText.getTextSize();
		addView(view);
	}

	private void initAttrs(AttributeSet a) {
		TypedArray array = getContext().obtainStyledAttributes(a, R.styleable.PropertyItem);
		// Attribute index 2 is a dimension in pixels. It is applied with COMPLEX_UNIT_PX so it is
		// not scaled a second time.
		textSize = array.getDimension(2, textSize);
		nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		textColor = array.getColor(1, textColor);
		nameText.setTextColor(textColor);
		valueColor = array.getColor(3, valueColor);
		valueText.setTextColor(valueColor);
		nameText.setText(array.getString(4));
		valueText.setText(array.getString(5));
		// The arrow is hidden unless attribute index 0 is true.
		if (array.getBoolean(0, false)) {
			rightArrow.setVisibility(VISIBLE);
		} else {
			rightArrow.setVisibility(GONE);
		}
		array.recycle();
	}

	/**
	 * Ignores null, so the current value stays.
	 */
	public void setPropertyValue(String value) {
		if (value != null) {
			valueText.setText(value);
		}
	}

	public void setPropertyValueColor(int color){
		valueText.setTextColor(color);
	}

	public void setPropertyNameColor(int color) {
		nameText.setTextColor(color);
	}

	/**
	 * The size is in pixels.
	 */
	public void setPropertyNameSize(int size) {
		nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setPropertyName(String name) {
		nameText.setText(name);
	}

	public String getPropertyName() {
		return nameText.getText().toString();
	}

	public String getValue() {
		return valueText.getText().toString();
	}

	public void setLines(int lines) {
		valueText.setLines(lines);
	}

	public void setMaxLines(int lines) {
		valueText.setMaxLines(lines);
	}

	public TextView getValueText(){
		return valueText;
	}

	public void setArrow(boolean bool){
		if (bool){
			rightArrow.setVisibility(VISIBLE);
		}
		else
		{
			rightArrow.setVisibility(GONE);
		}
  }

}

/*
 * Draws a column of adapter entries around a fixed center band and turns drags and flings into a
 * selected row. One pixel offset drives everything: row i sits in the band when offset equals i
 * times itemHeight, onDraw places and scales rows from it, touch moves change it, and the
 * OverScroller animates it. computeScroll chains a fling into a short settle onto the nearest row,
 * and only the settle's end updates the position and calls the listener.
 */
package com.selmevan.sol.view.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.selmevan.sol.view.pickerview.adapter.WheelAdapter;
import com.selmevan.sol.view.pickerview.dataset.PickerDataSet;

/**
 * One wheel of a picker: shows the adapter's entries in VISIBLE_COUNT rows, is dragged or flung,
 * settles on the middle row and reports the new position after the user moved it.
 */
public class BasePickerView extends View {
    /**
     * Rows requested when the parent does not fix the height; onDraw fills whatever height it
     * actually gets.
     */
    private static final int VISIBLE_COUNT = 5;
    /**
     * Phase read by computeScroll once the scroller stops: FLING goes on to settle, SETTLE snaps
     * and reports, IDLE does nothing.
     */
    private static final int IDLE = 0, FLING = 1, SETTLE = 2;

    private WheelAdapter<? extends PickerDataSet> adapter;
    private OnSelectedListener listener;
    private int selectedPosition = -1;
    /**
     * Pixels scrolled past row 0, kept within 0..maxOffset() by touch moves and by the fling
     * bounds.
     */
    private float offset;
    private final int itemHeight;
    private float centerTextSize, outTextSize;
    private int centerColor = Color.parseColor("#162641");
    private int outColor = Color.parseColor("#7F8E9C");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker tracker;
    private final int minFling, maxFling;
    private float lastY;
    private int state = IDLE;

    public BasePickerView(Context context) {
        this(context, null);
    }

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40 dp in whole pixels; at density 2 a row is 80 px.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        centerTextSize = sp(20);
        outTextSize = sp(16);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    private float sp(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    public interface OnSelectedListener {
        void onSelected(BasePickerView pickerView, int position);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows new entries, keeping the position when it is still in range, else the first entry.
     */
    public void setAdapter(WheelAdapter<? extends PickerDataSet> adapter) {
        this.adapter = adapter;
        int count = getCount();
        // A position outside the new range falls back to 0, not to the last entry: 7 with a new
        // count of 5 gives 0.
        setSelectedPosition(selectedPosition >= 0 && selectedPosition < count ? selectedPosition : 0);
    }

    /**
     * Moves without telling the listener. -1 when the wheel is empty.
     */
    public void setSelectedPosition(int position) {
        // Stopping the scroller and resetting the state keeps a running fling or settle from
        // overwriting this position or calling the listener later.
        scroller.forceFinished(true);
        state = IDLE;
        // Clamped into 0..count-1, so 9 on a five-entry wheel becomes 4; an empty wheel gets -1
        // and offset 0.
        selectedPosition = getCount() == 0 ? -1 : Math.max(0, Math.min(position, getCount() - 1));
        offset = Math.max(selectedPosition, 0) * itemHeight;
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public PickerDataSet getSelectedItem() {
        return selectedPosition < 0 ? null : adapter.getItem(selectedPosition);
    }

    public void setCenterTextSize(int size) {
        centerTextSize = sp(size);
        invalidate();
    }

    public void setOutTextSize(int size) {
        outTextSize = sp(size);
        invalidate();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the wheel asks for VISIBLE_COUNT rows, e.g. 5 × 80 = 400 px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : itemHeight * VISIBLE_COUNT;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float centerY = getHeight() / 2f;
        // Visible rows plus one spare row each side. Offset 160, centerY 200, 80 px rows: first =
        // max(0, (int)(-0.5) - 1) = 0, last = min(count-1, 4 + 1). An empty wheel gives last = -1,
        // so neither the loop nor the adapter runs.
        int first = Math.max(0, (int) ((offset - centerY) / itemHeight) - 1);
        int last = Math.min(count - 1, (int) ((offset + centerY) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            // Distance from the center in rows, capped at 1. A row 40 px off with 80 px rows gives
            // 0.5: with the default sizes the text is 18 sp, and it takes the outer color because
            // the switch needs f below 0.5.
            float f = Math.min(Math.abs(y - centerY) / itemHeight, 1f);
            paint.setTextSize(centerTextSize + (outTextSize - centerTextSize) * f);
            paint.setColor(f < 0.5f ? centerColor : outColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            CharSequence text = adapter.getItem(i).getCharSequence();
            String s = text == null ? "" : text.toString();
            // Subtracting half of ascent plus descent centers the glyphs vertically on y.
            canvas.drawText(s, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            return true;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                state = IDLE;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive step and scrolls toward later rows; the
                // sum is clamped to the list.
                offset = Math.max(0, Math.min(offset + lastY - event.getY(), maxOffset()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px per second, capped at the system maximum; recycling here makes
                // the next gesture obtain a fresh tracker.
                tracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (Math.abs(velocity) > minFling) {
                    state = FLING;
                    // The finger's velocity is negated because offset grows as content moves up;
                    // the 0..maxOffset bounds stop the fling at either end.
                    scroller.fling(0, (int) offset, 0, -velocity, 0, 0, 0, maxOffset());
                    invalidate();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    private int maxOffset() {
        return Math.max(getCount() - 1, 0) * itemHeight;
    }

    private void settle() {
        // Nearest row: offset 130 with 80 px rows rounds 1.625 to 2, so the 200 ms scroll moves 30
        // px to 160.
        int target = Math.round(offset / itemHeight) * itemHeight;
        state = SETTLE;
        scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame copies its Y into offset and asks for another draw,
        // which calls back here.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        } else if (state == FLING) {
            settle();
        } else if (state == SETTLE) {
            state = IDLE;
            int position = Math.round(offset / itemHeight);
            offset = position * itemHeight;
            // Only a settle reaches this branch, and settles start only from touch, so the
            // listener hears changes made by the user.
            if (position != selectedPosition) {
                selectedPosition = position;
                if (listener != null) {
                    listener.onSelected(this, position);
                }
            }
        }
    }
}

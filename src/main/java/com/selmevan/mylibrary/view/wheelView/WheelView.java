package com.selmevan.mylibrary.view.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

// 滚轮选择控件：上下拖动或快滑，停下时对齐到最近一项，中间一项为选中项
public class WheelView extends View {
    protected static final int VISIBLE_ITEMS = 5;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final int itemHeight;
    private final List<CharSequence> entries = new ArrayList<>();
    private final Scroller scroller;
    private final int minFlingVelocity;
    private VelocityTracker tracker;
    private float offset;
    private float lastY;
    private int current;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, metrics));
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setEntries(List<? extends CharSequence> list) {
        entries.clear();
        entries.addAll(list);
        scroller.forceFinished(true);
        offset = 0;
        current = -1;
        updateCurrent();
        invalidate();
    }

    public CharSequence getItem(int index) {
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private int maxOffset() {
        return Math.max(0, entries.size() - 1) * itemHeight;
    }

    private void updateCurrent() {
        if (entries.isEmpty()) {
            return;
        }
        int index = Math.max(0, Math.min(entries.size() - 1, Math.round(offset / itemHeight)));
        if (index != current) {
            int old = current;
            current = index;
            if (listener != null) {
                listener.onChanged(this, old, index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(maxOffset(), offset + lastY - event.getY()));
                lastY = event.getY();
                updateCurrent();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                int velocity = (int) -tracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, (int) offset, 0, velocity, 0, 0, 0, maxOffset());
                    scroller.setFinalY(Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight);
                } else {
                    scroller.startScroll(0, (int) offset, 0, Math.round(offset / itemHeight) * itemHeight - (int) offset);
                }
                tracker.recycle();
                tracker = null;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            updateCurrent();
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFE5E5E5);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        for (int i = 0; i < entries.size(); i++) {
            float dy = i * itemHeight - offset;
            if (Math.abs(dy) <= centerY + itemHeight) {
                paint.setColor(i == current ? 0xFF333333 : 0xFF999999);
                drawItem(canvas, entries.get(i).toString(), dy);
            }
        }
    }

    // @param dy 该项中心距控件中心的距离
    protected void drawItem(Canvas canvas, String text, float dy) {
        float baseline = getHeight() / 2f + dy - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, paint);
    }
}

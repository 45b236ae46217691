package com.selmevan.mylibrary.view.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

// 3D 滚轮：各项按圆柱面投影，离中心越远越扁、越淡
public class Wheel3DView extends WheelView {

    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawItem(Canvas canvas, String text, float dy) {
        float radius = getHeight() / 2f;
        double angle = Math.max(-Math.PI / 2, Math.min(Math.PI / 2, dy / radius));
        float scale = (float) Math.cos(angle);
        if (scale <= 0.05f) {
            return;
        }
        int alpha = paint.getAlpha();
        paint.setAlpha((int) (alpha * scale));
        canvas.save();
        canvas.translate(getWidth() / 2f, radius + (float) (radius * Math.sin(angle)));
        canvas.scale(1, scale);
        canvas.drawText(text, 0, -(paint.descent() + paint.ascent()) / 2, paint);
        canvas.restore();
        paint.setAlpha(alpha);
    }
}

/*
 * A signature pad that keeps every touch in a single Path, which onDraw strokes in black, 6 pixels
 * wide. A down event moves the path to the finger without drawing, and each move event adds a line
 * segment. Every touch therefore starts a separate stroke, and clear empties the path and redraws.
 */
package com.zenmetix.tea.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指划过的笔迹用黑线画出
 */
public class TouchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 所有笔画，每次按下开始新的一笔 */
    private final Path path = new Path();

    public TouchView(Context context) {
        this(context, null);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions, such as ACTION_UP, add nothing to the path but still trigger a redraw
        // below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            path.lineTo(event.getX(), event.getY());
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps receiving the move events that
        // follow the down event.
        return true;
    }

    /**
     * 清除全部笔迹
     */
    public void clear() {
        path.reset();
        invalidate();
    }
}

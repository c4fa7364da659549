/*
 * Forwards int rectangle coordinates to Canvas.drawRect and RectF.set; each public method hands
 * its arguments unchanged to a private helper that makes the call.
 */
package com.welravia.mainapp.core.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Helpers that pass int coordinates to {@link Canvas#drawRect} and {@link RectF#set}.
 */
public final class CanvasUtils {

    public static final void drawRect(Canvas canvas, int left, int top, int right, int bottom, Paint paint) {
       drawRectInternal(canvas, left, top, right, bottom, paint);
    }

    public static final void setRect(RectF rectF, int left, int top, int right, int bottom) {
        setRectInternal(rectF, left, top, right, bottom);
    }

    private static void drawRectInternal(Canvas canvas, int left, int top, int right, int bottom, Paint paint) {
        // The ints widen to float to match the float overload, so left 3 arrives as 3.0f.
        canvas.drawRect(left, top, right, bottom, paint);
    }

    private static void setRectInternal(RectF rectF, int left, int top, int right, int bottom) {
        rectF.set(left, top, right, bottom);
    }

}

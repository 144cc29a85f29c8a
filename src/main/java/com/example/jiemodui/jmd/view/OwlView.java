/*
 * Custom view that draws an owl face from its current size on every draw: a brown disc, two white
 * eyes with black pupils and, while wingsOpen is set, darker ovals over the eyes. open and close
 * flip the flag and invalidate, so the next draw shows the change.
 */
package com.example.jiemodui.jmd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An owl drawn from plain shapes. open() spreads its wings over its eyes, close() folds them away.
 */
public class OwlView extends View {
    /**
     * One paint reused for every shape, so its colour is set before each draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean wingsOpen;

    public OwlView(Context context) {
        super(context);
    }

    public OwlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open() {
        wingsOpen = true;
        invalidate();
    }

    public void close() {
        wingsOpen = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // r is half the shorter side so the disc fits; for a 200x300 view, r is 100 and the centre
        // is (100,150).
        float r = Math.min(w, h) / 2;
        float cx = w / 2, cy = h / 2;
        paint.setColor(Color.rgb(139, 90, 43));
        canvas.drawCircle(cx, cy, r, paint);
        // With r at 100, the eyes sit at x 60 and 140 and y 130 with a radius of about 33, and
        // each pupil has half that.
        float eyeR = r / 3, eyeDx = r / 2.5f, eyeY = cy - r / 5;
        // side takes -1, then 1: the left eye first, then the right.
        for (int side = -1; side <= 1; side += 2) {
            float ex = cx + side * eyeDx;
            paint.setColor(Color.WHITE);
            canvas.drawCircle(ex, eyeY, eyeR, paint);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(ex, eyeY, eyeR / 2, paint);
            if (wingsOpen) {
                // The wing is an oval over the eye.
                paint.setColor(Color.rgb(101, 67, 33));
                // Drawn after the pupil so it hides the eye; 1.2 times eyeR reaches past the
                // white, about 40 for r 100.
                canvas.drawOval(ex - eyeR * 1.2f, eyeY - eyeR * 1.2f, ex + eyeR * 1.2f, eyeY + eyeR * 1.2f, paint);
            }
        }
    }
}

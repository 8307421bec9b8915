/*
 * Draws a ring of dots along the view's border and animates it. While the view is attached, a
 * Runnable raises step every 300 ms and redraws. Each dot takes its color from the palette at (dot
 * index + step), so the colors seem to travel around the edge. style scales the dot size, and when
 * a second palette is set, odd steps draw from that palette instead.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告外框的跑马灯：沿边框排列的彩色灯点，按节拍轮换颜色
 */
public class AdMarqueeView extends View {

    private static final long TICK_MS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    private int[] colors = {Color.WHITE};
    private int[] secondColors;
    private int step;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            step++;
            invalidate();
            // The Runnable reposts itself, so the ticks go on until removeCallbacks runs in
            // onDetachedFromWindow.
            postDelayed(this, TICK_MS);
        }
    };

    public AdMarqueeView(Context context) {
        super(context);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.secondColors = null;
        invalidate();
    }

    // 两组颜色每一拍交替
    public void setMultiColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any pending tick is cleared first, so repeated attaches never run two loops at once.
        removeCallbacks(ticker);
        postDelayed(ticker, TICK_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // Dot radius in pixels. Style 0 gives max(2, 1) = 2 dp, and style 2 gives 1.5·2+1 = 4 dp,
        // which is 12 px at density 3. Dot centers sit gap = 4 radii apart.
        float radius = Math.max(2f, style * 1.5f + 1f) * getResources().getDisplayMetrics().density;
        float gap = radius * 4f;
        // With two palettes, odd steps use secondColors, so the whole set flips every tick on top
        // of the rotation.
        int[] palette = secondColors != null && step % 2 == 1 ? secondColors : colors;
        int index = 0;
        // 上、右、下、左四条边依次排列灯点
        for (float x = radius; x <= width - radius; x += gap) {
            drawDot(canvas, x, radius, radius, palette, index++);
        }
        // The right edge starts one gap down, so the top-right corner dot is not drawn twice.
        for (float y = radius + gap; y <= height - radius; y += gap) {
            drawDot(canvas, width - radius, y, radius, palette, index++);
        }
        for (float x = width - radius - gap; x >= radius; x -= gap) {
            drawDot(canvas, x, height - radius, radius, palette, index++);
        }
        // The strict > stops before y = radius, skipping the top-left dot that the top row already
        // drew.
        for (float y = height - radius - gap; y > radius; y -= gap) {
            drawDot(canvas, radius, y, radius, palette, index++);
        }
    }

    private void drawDot(Canvas canvas, float x, float y, float radius, int[] palette, int index) {
        // index keeps counting across all four edges, so the color sequence continues around the
        // corners. For example, with three colors at step 4, dot 0 takes palette[1] and dot 1
        // takes palette[2].
        paint.setColor(palette[(index + step) % palette.length]);
        canvas.drawCircle(x, y, radius, paint);
    }
}

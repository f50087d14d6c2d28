// Stand-in for the scratch-view library: a text under a grey layer that the finger scratches away.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScratchTextView extends AppCompatTextView {

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    private static final int GRID = 10;

    private final Path strokePath = new Path();
    private final Paint layerPaint = new Paint();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] cells = new boolean[GRID * GRID];
    private int revealedCells;
    private boolean revealed;
    private float brushRadius;
    private float lastX, lastY;
    private IRevealListener revealListener;

    public ScratchTextView(Context context) {
        super(context);
        init();
    }

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        brushRadius = 24 * getResources().getDisplayMetrics().density;
        layerPaint.setColor(Color.GRAY);
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeWidth(2 * brushRadius);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), layerPaint);
        canvas.drawPath(strokePath, clearPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        int before = revealedCells;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                strokePath.moveTo(x, y);
                strokePath.lineTo(x, y);
                markCells(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                strokePath.lineTo(x, y);
                // mark along the segment so fast strokes count what they clear
                float distance = (float) Math.hypot(x - lastX, y - lastY);
                int steps = Math.max(1, (int) Math.ceil(distance / (brushRadius / 2)));
                for (int i = 1; i <= steps; i++) {
                    markCells(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps);
                }
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        if (revealedCells != before && revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, revealedCells / (float) (GRID * GRID));
        }
        if (revealedCells * 2 >= GRID * GRID) {
            revealed = true;
            if (revealListener != null) {
                revealListener.onRevealed(this);
            }
        }
        invalidate();
        return true;
    }

    /**
     * Measures the scratched share on a 10 by 10 grid, not by counting cleared pixels as the
     * library does. A cell counts once its centre lies within brushRadius of a marked point, so
     * each cell is 1% and reported percentages step by 0.01. At density 2 the radius is 48 px, and
     * on a 400 by 200 view the cell centres sit 40 px apart across and 20 px apart down.
     */
    private void markCells(float x, float y) {
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float dx = (col + 0.5f) * getWidth() / GRID - x;
                float dy = (row + 0.5f) * getHeight() / GRID - y;
                if (!cells[row * GRID + col] && dx * dx + dy * dy <= brushRadius * brushRadius) {
                    cells[row * GRID + col] = true;
                    revealedCells++;
                }
            }
        }
    }
}

// Stand-in for QrCodeScan / zbar (cn.bertsir.zbar), not the real library: only the members this project calls.
package cn.bertsir.zbar.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Scanner overlay: darkens everything outside the scan frame, draws the frame corners and a line
 * that sweeps down the frame while scanning.
 */
public class ScanView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    /** 1 = square frame for QR codes, other values = wide frame for barcodes. */
    private int type = 1;
    private int lineSpeed = 3000;
    private float linePosition;
    private boolean scanning;
    private ValueAnimator lineAnimator;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(dp(2));
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setCornerColor(int color) {
        cornerPaint.setColor(color);
        invalidate();
    }

    /**
     * Milliseconds the line takes to cross the frame once.
     */
    public void setLineSpeed(int millis) {
        lineSpeed = millis;
        if (scanning) {
            runLine();
        }
    }

    public void startScan() {
        scanning = true;
        runLine();
    }

    public void onPause() {
        if (lineAnimator != null) {
            lineAnimator.cancel();
            lineAnimator = null;
        }
    }

    public void onResume() {
        if (scanning) {
            runLine();
        }
    }

    private void runLine() {
        onPause();
        lineAnimator = ValueAnimator.ofFloat(0f, 1f);
        lineAnimator.setDuration(lineSpeed);
        lineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        lineAnimator.setInterpolator(new LinearInterpolator());
        lineAnimator.addUpdateListener(a -> {
            linePosition = (Float) a.getAnimatedValue();
            invalidate();
        });
        lineAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        onPause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int frameWidth = type == 1 ? (int) (Math.min(w, h) * 0.65f) : (int) (w * 0.8f);
        int frameHeight = type == 1 ? frameWidth : frameWidth / 2;
        frame.set((w - frameWidth) / 2, (h - frameHeight) / 2, (w + frameWidth) / 2, (h + frameHeight) / 2);

        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);

        int len = dp(20);
        int thick = dp(4);
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, cornerPaint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, cornerPaint);

        if (scanning) {
            float y = frame.top + frame.height() * linePosition;
            canvas.drawLine(frame.left + thick, y, frame.right - thick, y, linePaint);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

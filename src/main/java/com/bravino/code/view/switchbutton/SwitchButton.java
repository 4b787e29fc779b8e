/*
 * Keeps one boolean state and paints it. setChecked is the one place the state changes: toggle and
 * performClick both go through it, and it redraws and notifies the listener only when the value
 * really differs.
 */
package com.bravino.code.view.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * An on/off switch drawn as a rounded track with a round thumb (green track when on). A tap
 * toggles it; every change of state, by tap or setChecked, is reported to the listener.
 */
public class SwitchButton extends View implements Checkable {

    /** Told of each change of state. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    /**
     * Preferred size in dp; onMeasure turns it into pixels and adds padding on top.
     */
    private static final int WIDTH_DP = 51;
    private static final int HEIGHT_DP = 31;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // A repeated value returns here, so the listener is not called and no redraw happens.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            // The state is stored before the callback, so isChecked inside the listener already
            // returns the new value.
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means any OnClickListener already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the preferred size unless the spec is EXACTLY or AT_MOST a smaller
        // size; at density 2 the preferred size is 102 by 62 px plus padding.
        setMeasuredDimension(
                resolveSize((int) (WIDTH_DP * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (HEIGHT_DP * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // A radius of half the track height makes the track's ends semicircles, and the thumb
        // drawn with radius minus 2 leaves a 2 px rim of track around it.
        float radius = track.height() / 2;
        paint.setColor(checked ? Color.rgb(0x4c, 0xd9, 0x64) : Color.rgb(0xdd, 0xdd, 0xdd));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The thumb's centre sits one radius in from the right edge when on and from the left edge
        // when off, so it fills the track's end cap.
        float thumbX = checked ? track.right - radius : track.left + radius;
        canvas.drawCircle(thumbX, track.centerY(), radius - 2, paint);
    }
}

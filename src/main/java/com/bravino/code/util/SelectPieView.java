package com.bravino.code.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart of the bill screen (HomeBillFragment): one slice per PieData, sized by its share of
 * the total weight, drawn clockwise from twelve o'clock in the slice's colour with its icon in the
 * middle of the arc. The selected slice is drawn pushed out; tapping a slice selects it and tells
 * the callback the slice's number. A text (setNumber) is written in the centre.
 */
public class SelectPieView extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<PieData> datas = new ArrayList<>();
    private String number = "";
    private int selected = 0;
    private SelectPieCallBack callBack;

    public SelectPieView(Context context) {
        this(context, null);
    }

    public SelectPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCallBack(SelectPieCallBack callBack) {
        this.callBack = callBack;
    }

    /** The text shown in the centre of the pie ("" for none). */
    public void setNumber(String number) {
        this.number = number == null ? "" : number;
        invalidate();
    }

    /** Replaces the slices; the first one is selected. */
    public void reSetData(List<PieData> data) {
        datas.clear();
        datas.addAll(data);
        selected = 0;
        invalidate();
    }

    /** The slices' total weight. */
    private float total() {
        float total = 0;
        for (PieData data : datas) {
            total += Math.max(data.percentage, 0);
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0 || datas.isEmpty()) {
            return;
        }
        float pushOut = size / 20;
        float radius = size / 2 - pushOut;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float total = total();
        if (total <= 0) {
            // nothing to split: one full circle in the first slice's colour
            slicePaint.setColor(ContextCompat.getColor(getContext(), datas.get(0).color));
            canvas.drawCircle(cx, cy, radius, slicePaint);
        } else {
            float start = -90;
            for (int i = 0; i < datas.size(); i++) {
                PieData data = datas.get(i);
                float sweep = 360 * Math.max(data.percentage, 0) / total;
                if (sweep <= 0) {
                    continue;
                }
                double middle = Math.toRadians(start + sweep / 2);
                float dx = i == selected ? (float) (pushOut * Math.cos(middle)) : 0;
                float dy = i == selected ? (float) (pushOut * Math.sin(middle)) : 0;
                oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
                slicePaint.setColor(ContextCompat.getColor(getContext(), data.color));
                canvas.drawArc(oval, start, sweep, true, slicePaint);
                Bitmap icon = BitmapFactory.decodeResource(getResources(), data.icon);
                if (icon != null) {
                    float ix = cx + dx + (float) (radius * 0.75 * Math.cos(middle));
                    float iy = cy + dy + (float) (radius * 0.75 * Math.sin(middle));
                    canvas.drawBitmap(icon, ix - icon.getWidth() / 2f, iy - icon.getHeight() / 2f, null);
                }
                start += sweep;
            }
        }
        canvas.drawCircle(cx, cy, radius / 2, holePaint);
        canvas.drawText(number, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int index = sliceAt(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
        if (index >= 0) {
            selected = index;
            invalidate();
            if (callBack != null) {
                callBack.currentPostion(datas.get(index).id);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The index of the slice at (dx, dy) from the centre, or -1 outside the pie or with nothing to split. */
    private int sliceAt(float dx, float dy) {
        float total = total();
        if (total <= 0 || Math.hypot(dx, dy) > Math.min(getWidth(), getHeight()) / 2f) {
            return -1;
        }
        // clockwise from twelve o'clock, 0..360
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
        float start = 0;
        for (int i = 0; i < datas.size(); i++) {
            float sweep = 360 * Math.max(datas.get(i).percentage, 0) / total;
            if (sweep > 0 && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    /** One slice: its number (given back to the callback), weight, colour and icon resources. */
    public static class PieData {
        public final int id;
        public final float percentage;
        public final int color;
        public final int icon;

        public PieData(int id, float percentage, int color, int icon) {
            this.id = id;
            this.percentage = percentage;
            this.color = color;
            this.icon = icon;
        }
    }

    public interface SelectPieCallBack {
        /** The number of the slice the user tapped. */
        void currentPostion(int postion);
    }
}

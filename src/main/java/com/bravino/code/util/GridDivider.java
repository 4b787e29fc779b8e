package com.bravino.code.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines of one colour for lists and grids: a line of the given thickness (px) under and at
 * the right of every item.
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    private final int thickness;
    private final Paint paint;

    /**
     * @param thickness line thickness in px
     * @param color     colour value (not a resource id) of the lines
     */
    public GridDivider(Context context, int thickness, int color) {
        this.thickness = thickness;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, thickness, thickness);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            c.drawRect(left, bottom, right + thickness, bottom + thickness, paint);
            c.drawRect(right, top, right + thickness, bottom, paint);
        }
    }
}

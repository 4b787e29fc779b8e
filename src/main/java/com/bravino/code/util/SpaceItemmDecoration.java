/*
 * Adds a top offset of mSpace pixels to every RecyclerView item; the other sides keep whatever the
 * base class sets.
 */
package com.bravino.code.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravino.code.R;

public class SpaceItemmDecoration extends RecyclerView.ItemDecoration {
    Paint mPaint;
    int mSpace;
    public SpaceItemmDecoration(int mSpace) {
        this.mSpace = mSpace;

    }

    /**
     * Also builds an anti-aliased fill paint in the blight_gray resource colour; the one-argument
     * constructor leaves mPaint null.
     */
    public SpaceItemmDecoration(int mSpace, Context mContext) {
        this.mSpace = mSpace;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mContext.getResources().getColor(R.color.blight_gray));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // This also applies to position 0, so the first item sits mSpace below the list's top.
        outRect.top = mSpace;

    }
}

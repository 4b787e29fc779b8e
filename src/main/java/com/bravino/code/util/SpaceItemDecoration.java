/*
 * Adds fixed spacing to items in a three-column RecyclerView grid, keeping the first item of each
 * row flush with the left edge.
 */
package com.bravino.code.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;
    public SpaceItemDecoration(int mSpace) {
        this.mSpace = mSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // With mSpace 10, position 4 gets left 10 and bottom 10, while position 3 gets left 0 and
        // bottom 10.
        outRect.left = mSpace;
        outRect.bottom = mSpace;
        // every third item (first column of three) gets no left spacing
        if (parent.getChildLayoutPosition(view)  % 3 == 0) {
            outRect.left = 0;
        }
    }
}

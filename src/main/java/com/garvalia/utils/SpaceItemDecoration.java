/*
 * Gives every item, first and last included, the same pixel insets on all four sides, fixed at
 * construction.
 */
package com.garvalia.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private Rect space;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        space = new Rect(left, top, right, bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // set copies the values, so the shared Rect is never changed.
        outRect.set(space);
    }
}

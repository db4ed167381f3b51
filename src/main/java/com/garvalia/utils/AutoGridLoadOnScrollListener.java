/*
 * Asks for the next page through onLoadMore when a downward scroll shows the last item. The count
 * starts at 1, so the first request is for page 2.
 */
package com.garvalia.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class AutoGridLoadOnScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private int currentPage = 1;

    public AutoGridLoadOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int itemCount = layoutManager.getItemCount();
        // With 3 items this fires when position 2 is visible; an empty list never fires it.
        if (dy > 0 && itemCount > 0 && layoutManager.findLastVisibleItemPosition() == itemCount - 1) {
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}

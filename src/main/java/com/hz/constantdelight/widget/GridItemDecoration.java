/*
 * For each child, derives the column from the adapter position and splits space between the two
 * sides, so the left and right insets of every column add up to the same amount. Only the first
 * row gets a top inset; every row gets a bottom one.
 */
package com.hz.constantdelight.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing around and between the cells of a grid, edges included: every column gets the same
 * width and every gap, inner or outer, is space wide. The span count is read from the
 * GridLayoutManager at layout time, so the decoration may be added before the manager is set.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // Treats every item as one cell; a manager that is not a grid counts as one column, which
        // gives space on both sides.
        int column = position % spanCount;
        // e.g. 2 columns, space 30: column 0 gets 30 left and 15 right, column 1 gets 15 and 30.
        outRect.left = space - column * space / spanCount;
        // With 3 columns and space 30, the insets are 30/10, 20/20 and 10/30: each column totals
        // 40, and each inner gap is 10+20 = 30.
        outRect.right = (column + 1) * space / spanCount;
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}

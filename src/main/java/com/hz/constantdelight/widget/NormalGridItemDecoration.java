package com.hz.constantdelight.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid with spanCount columns and none at its edges: every column
 * keeps the same width, neighbours are space apart and rows after the first start space below the
 * one above. spanCount must match the grid's.
 */
public class NormalGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public NormalGridItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // e.g. 2 columns, space 30: column 0 gets 0 left and 15 right, column 1 gets 15 and 0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
    }
}

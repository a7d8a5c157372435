package com.hz.constantdelight.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list: space before the first item and after every item, so the gaps
 * between items equal the margins at both ends.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.right = space;
    }
}

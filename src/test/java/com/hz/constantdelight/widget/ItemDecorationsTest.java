package com.hz.constantdelight.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Grid spacing: equal columns, gaps of the given size, edges only where the decoration says. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ItemDecorationsTest {

    private static final int WIDTH = 330;
    private static final int SPACE = 30;

    private RecyclerView grid(RecyclerView.ItemDecoration decoration, int spanCount, int items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.addItemDecoration(decoration);
        list.setLayoutManager(new GridLayoutManager(activity, spanCount));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        activity.setContentView(list, new FrameLayout.LayoutParams(WIDTH, 1000));
        list.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, WIDTH, 1000);
        return list;
    }

    @Test
    public void gridKeepsEqualGapsAtTheEdgesAndBetweenCells() {
        RecyclerView list = grid(new GridItemDecoration(SPACE), 2, 4);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        View third = list.getChildAt(2);
        assertEquals(SPACE, first.getLeft());
        assertEquals(SPACE, second.getLeft() - first.getRight());
        assertEquals(SPACE, WIDTH - second.getRight());
        assertEquals(first.getWidth(), second.getWidth());
        assertEquals(SPACE, first.getTop());
        assertEquals(SPACE, third.getTop() - first.getBottom());
    }

    @Test
    public void normalGridSpacesOnlyBetweenCells() {
        RecyclerView list = grid(new NormalGridItemDecoration(SPACE, 3), 3, 6);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        View third = list.getChildAt(2);
        View fourth = list.getChildAt(3);
        assertEquals(0, first.getLeft());
        assertEquals(SPACE, second.getLeft() - first.getRight());
        assertEquals(SPACE, third.getLeft() - second.getRight());
        assertEquals(WIDTH, third.getRight());
        assertEquals(first.getWidth(), third.getWidth());
        assertEquals(0, first.getTop());
        assertEquals(SPACE, fourth.getTop() - first.getBottom());
    }
}

// Small stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library): written from this app's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, one layout per row, bound in convert. Rows run:
 * the header block, the items, the footer block, then the load-more row. With no items and an
 * empty view set, the empty view is the only row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * These four type values are not the library's own constants for header, loading, footer and
     * empty rows, so code that compares view types with the library's literal numbers, rather than
     * with these fields, will not match here.
     */
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOADING_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable;
    private boolean mLoading;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one item to its row. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the list (null means empty) and re-arms load-more. */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int before = mData.size();
        mData.addAll(newData);
        if (before == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + before, newData.size());
        }
    }

    public void remove(int position) {
        // Only the removal is notified, so the rows after it are not rebound. The library also
        // notifies a range change from the removed position to the end.
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position + getHeaderLayoutCount());
        }
    }

    // ---- header, footer, empty view ----

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) mHeaderLayout = block(header.getContext());
        mHeaderLayout.addView(header);
        int index = mHeaderLayout.getChildCount() - 1;
        if (mHeaderLayout.getChildCount() == 1 && getEmptyViewCount() == 0) notifyItemInserted(0);
        return index;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = block(footer.getContext());
        mFooterLayout.addView(footer);
        int index = mFooterLayout.getChildCount() - 1;
        if (mFooterLayout.getChildCount() == 1 && getEmptyViewCount() == 0) {
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
        return index;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) return;
        int position = getHeaderLayoutCount() + mData.size();
        boolean shown = getEmptyViewCount() == 0;
        mFooterLayout.removeAllViews();
        if (shown) notifyItemRemoved(position);
    }

    private static LinearLayout block(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams given = emptyView.getLayoutParams();
            if (given != null) {
                lp.width = given.width;
                lp.height = given.height;
            }
            mEmptyLayout.setLayoutParams(lp);
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        if (mData.isEmpty()) notifyDataSetChanged();
    }

    /** The container of the empty view, or null when none was set. */
    public View getEmptyView() {
        return mEmptyLayout;
    }

    public int getEmptyViewCount() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    // ---- load more ----

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        setOnLoadMoreListener(requestLoadMoreListener);
        if (mRecyclerView == null) mRecyclerView = recyclerView;
    }

    public int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) return 0;
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndGone()) return 0;
        return mData.isEmpty() ? 0 : 1;
    }

    private int loadMorePosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int after = getLoadMoreViewCount();
        if (before == 1 && after == 0) {
            notifyItemRemoved(loadMorePosition());
        } else if (before == 0 && after == 1) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(loadMorePosition());
        }
    }

    /** The page arrived: the row goes back to waiting for the next scroll to the bottom. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(loadMorePosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the row shows its end view, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        int position = loadMorePosition();
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(position);
        } else {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(position);
        }
    }

    /** The page failed: the row shows its fail view; tapping it asks again. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(loadMorePosition());
    }

    /** Turns load-more off, and back on after layout if the rows overflow the list. */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        setEnableLoadMore(false);
        if (recyclerView == null) return;
        // The check runs once after a post and asks whether the list can scroll either way. The
        // library instead waits a short delay and asks a linear or staggered layout manager
        // whether the first and last rows are fully visible.
        recyclerView.post(() -> {
            if (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)) {
                setEnableLoadMore(true);
            }
        });
    }

    // ---- clicks ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) return 1;
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) return EMPTY_VIEW;
        int index = position - getHeaderLayoutCount();
        if (index < 0) return HEADER_VIEW;
        if (index < mData.size()) return getDefItemViewType(index);
        index -= mData.size();
        return index < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    private static boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case LOADING_VIEW:
                holder = createBaseViewHolder(mLoadMoreView.createView(parent));
                View fail = holder.getView(mLoadMoreView.getFailViewId());
                if (fail != null) {
                    fail.setOnClickListener(v -> {
                        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                            notifyItemChanged(loadMorePosition());
                        }
                    });
                }
                break;
            case HEADER_VIEW:
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    private void bindViewClickListener(final K holder) {
        // The click handler is attached to every item row and checks for a listener when tapped,
        // so a listener set after rows were created still hears taps. The library attaches it only
        // when a listener is already set as the row is created.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener == null) return;
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            if (position >= 0) mOnItemClickListener.onItemClick(this, v, position);
        });
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Builds the holder class named as K by the concrete adapter, or a plain BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = holderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                // Only a constructor taking a View is tried. The library also builds a non-static
                // inner holder class by passing the adapter as the outer instance; such a class
                // falls back to the plain BaseViewHolder here.
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (ReflectiveOperationException ignored) {
                // falls back to the plain holder
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> holderClass() {
        for (Class<?> z = getClass(); z != null && z != BaseQuickAdapter.class; z = z.getSuperclass()) {
            Type type = z.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) return (Class<?>) raw;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.setAdapter(this);
        if (mContext == null) mContext = holder.itemView.getContext();
        switch (holder.getItemViewType()) {
            case LOADING_VIEW:
                requestMoreIfWaiting(holder);
                mLoadMoreView.convert(holder);
                break;
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    /** The load-more row came into view: ask for the next page once, after this layout pass. */
    private void requestMoreIfWaiting(K holder) {
        if (mLoading || !mNextLoadEnable || mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) return;
        mLoading = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        final RequestLoadMoreListener listener = mRequestLoadMoreListener;
        // Without a RecyclerView the request is still posted, on the row's view. The library calls
        // the listener at once in that case.
        View anchor = mRecyclerView != null ? mRecyclerView : holder.itemView;
        anchor.post(() -> {
            if (listener != null) listener.onLoadMoreRequested();
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (mContext == null) mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup given = grid.getSpanSizeLookup();
            // Item rows keep the span from whatever lookup the grid had before. The library
            // replaces it with one that asks a lookup set on the adapter, and gives 1 when none is
            // set.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) return grid.getSpanCount();
                    return given != null ? given.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (isFixedViewType(holder.getItemViewType()) && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}

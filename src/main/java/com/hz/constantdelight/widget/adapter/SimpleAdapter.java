package com.hz.constantdelight.widget.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list it keeps by reference: changes the owner makes to that list show
 * after notifyDataSetChanged. Subclasses create the holders; a tap on a row goes to the item click
 * listener with the row's view, position and item.
 */
public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {

    /**
     * Same callback as IItemClickListener, under the name the screens use.
     */
    public interface OnItemClickLitener<T> extends IItemClickListener<T> {
    }

    private List<T> assign = new ArrayList<>();
    private OnItemClickLitener<T> itemClickListener;

    /**
     * Shows list (null shows nothing) and keeps the reference, so later edits to it need only a
     * notify.
     */
    public void setAssign(List<T> list) {
        assign = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<T> getAssign() {
        return assign;
    }

    /**
     * The list shown, the same object passed to setAssign.
     */
    public List<T> getAll() {
        return assign;
    }

    public T getItem(int position) {
        return assign.get(position);
    }

    public void setOnItemClickLitener(OnItemClickLitener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder<T> holder, int position) {
        T item = getItem(position);
        holder.bindData(position, item);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so a row moved since binding reports where it is now.
            int now = holder.getAdapterPosition();
            if (itemClickListener != null && now != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, now, getItem(now));
            }
        });
    }

    @Override
    public int getItemCount() {
        return assign.size();
    }
}

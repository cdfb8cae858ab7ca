// Stand-in for the com.lhl data-binding library's list adapter: each row inflates layout(position) through data
// binding and gets its item under the variable id getModelId(position).
package com.lhl.databinding.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    public RecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int layout(int position);

    public abstract int getModelId(int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItem(List<? extends T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clean() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Rebinds the row at that position. */
    public void notifyDataSetChanged(int position) {
        notifyItemChanged(position);
    }

    public int getCount() {
        return getItemCount();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return layout(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setVariable(getModelId(position), getItem(position));
        binding.executePendingBindings();
        holder.itemView.setOnClickListener(view -> {
            int at = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, at, getItemId(at));
            }
        });
    }
}

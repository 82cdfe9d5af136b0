/*
 * Generic RecyclerView adapter over one item layout and one list. Each holder inflates the layout
 * id and binds it with data binding, and onBindViewHolder passes the holder's binding, the item
 * and its position to the subclass's onBind. refreshData replaces the list and addData appends to
 * it; both then redraw every row.
 */
package com.ql.app.framework.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可复用的适配器
 *
 * @param <V> 泛型view
 * @param <M> 泛型Model
 */

public abstract class RecyclerViewAdapter<V extends ViewDataBinding, M> extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder<V>> {

    /**
     * 布局对象
     */
    private int id;
    /**
     * 数据列表
     */
    private List<M> list;

    /**
     * @param id   布局对象
     * @param list 数据列表
     */
    public RecyclerViewAdapter(int id, List<M> list) {
        // A null list becomes an empty one, and refreshData guards the same way, so the field is
        // never null.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.id = id;
        // The list is kept by reference: the caller's own changes show after the next notify, and
        // addData appends into this same object.
        this.list = list;
    }

    /**
     * 刷新适配器数据
     *
     * @param list 数据列表
     */
    public void refreshData(List<M> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加数据内容
     *
     * @param list 数据列表
     */
    public void addData(List<M> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Appends into the current list, so that list must accept addAll; an unmodifiable list
        // throws here.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 创建新视图
     */
    @NonNull
    @Override
    public RecyclerViewAdapter.RecyclerViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder<>(id, parent);
    }

    /**
     * 绑定数据视图
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder<V> holder, int position) {
        onBind(holder.binding, list.get(position), position);
    }

    /**
     * 列表条目
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 类型
     */
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }

    /**
     * Subclasses fill the binding for item m at position.
     */
    public abstract void onBind(V binding, M m, int position);


    static class RecyclerViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {

        V binding;

        RecyclerViewHolder(int id, ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(id, parent, false));
            // bind expects a data-binding layout and returns the generated binding for it, typed
            // as V.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

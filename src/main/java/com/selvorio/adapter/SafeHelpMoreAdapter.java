/*
 * Lists every entry of one help category with its name, its number and a call button that passes
 * the number to the listener. setData replaces the list and redraws it, and a null list shows no
 * rows.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.model.SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean.ListBean;
import com.xierbazi.daohang.R;

import java.util.List;

/**
 * Every number of one help category, each with a call button.
 */
public class SafeHelpMoreAdapter extends RecyclerView.Adapter<SafeHelpMoreAdapter.Holder> {

    private final Context context;
    private List<ListBean> list;
    /**
     * Read when a call button is tapped, so it has to be set before any tap.
     */
    private OnCallClickListener listener;

    public interface OnCallClickListener {
        void onCallClick(String phone);
    }

    public SafeHelpMoreAdapter(Context context) {
        this.context = context;
    }

    public void setOnCallClickListener(OnCallClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_safe_help_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ListBean entry = list.get(position);
        holder.tvName.setText(entry.getName());
        holder.tvPhone.setText(entry.getPhone());
        // Set on every bind, so a recycled row calls the number it currently shows.
        holder.btnCall.setOnClickListener(v -> listener.onCallClick(entry.getPhone()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPhone;
        /**
         * Kept as a plain View: the code only sets a click listener on it, so the layout may use
         * any view type.
         */
        final View btnCall;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            btnCall = itemView.findViewById(R.id.btnCall);
        }
    }
}

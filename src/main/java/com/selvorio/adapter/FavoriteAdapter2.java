/*
 * RecyclerView adapter over favorite places: each row shows a name and an address. Tapping the row
 * passes the place to listener.setPoiEnd, and tapping the delete label passes it to
 * listener.onDelete. A null list shows no rows.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.model.PoiBean;
import com.xierbazi.daohang.R;

import java.util.List;

/**
 * Rows of route favorites: a tap routes to the place, "删除" asks to delete it.
 */
public class FavoriteAdapter2 extends RecyclerView.Adapter<FavoriteAdapter2.Holder> {

    private final Context context;
    private List<PoiBean> list;
    /**
     * The click lambdas read this field when a tap happens, not at bind time, so it has to be set
     * before the rows are tapped.
     */
    private OnFavoriteDeleteListener listener;

    public interface OnFavoriteDeleteListener {
        void onDelete(PoiBean poiBean);

        void setPoiEnd(PoiBean poiBean);
    }

    public FavoriteAdapter2(Context context, List<PoiBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnDeleteListener(OnFavoriteDeleteListener listener) {
        this.listener = listener;
    }

    public void setData(List<PoiBean> list) {
        // No notify call is made here, so RecyclerView keeps showing the old rows until the caller
        // notifies it.
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PoiBean poiBean = list.get(position);
        holder.tvName.setText(poiBean.getName());
        holder.tvAddress.setText(poiBean.getAddress());
        // The listeners are set again on every bind, so a recycled row reports the place at its
        // current position, not the one it showed before.
        holder.itemView.setOnClickListener(v -> listener.setPoiEnd(poiBean));
        holder.tvDelete.setOnClickListener(v -> listener.onDelete(poiBean));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvAddress;
        final TextView tvDelete;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}

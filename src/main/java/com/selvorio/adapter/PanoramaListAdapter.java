/*
 * Adapter for scenic spot tiles, filled page by page. updateData takes the whole accumulated list
 * plus the size of the newest page and chooses between a full refresh and a ranged insert. A tile
 * tap passes its spot to the listener, and a null list shows no rows.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.net.api.common.vo.ScenicSpotVO;
import com.xierbazi.daohang.R;

import java.util.List;

/**
 * Scenic spot tiles: a picture placeholder, the name and a VIP mark.
 */
public class PanoramaListAdapter extends RecyclerView.Adapter<PanoramaListAdapter.Holder> {

    private final Context context;
    private List<ScenicSpotVO> list;
    /**
     * Read when a tile is tapped, so it has to be set before any tap.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ScenicSpotVO vo);
    }

    public PanoramaListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The whole list, of which the last lastPageSize items are new.
     */
    public void updateData(List<ScenicSpotVO> all, int lastPageSize) {
        list = all;
        // When the list holds only the newest page, as on a first load or a reload, everything is
        // redrawn. Otherwise only the new tail is announced: with 30 items and a page of 10, the
        // inserted range starts at 20 and holds 10 items.
        if (all.size() == lastPageSize) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(all.size() - lastPageSize, lastPageSize);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_panorama, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ScenicSpotVO vo = list.get(position);
        holder.tvName.setText(vo.getName());
        // Set on every bind, so a recycled tile never keeps the mark from another spot. GONE frees
        // the mark's space.
        holder.tvVip.setVisibility(vo.isVip() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(vo));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvVip;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvVip = itemView.findViewById(R.id.tvVip);
        }
    }
}

/*
 * One row per help category: the category name, up to SHOWN of its entries each with a call
 * button, and a more link. A call button passes its number to the listener. The more link opens
 * UI4SafeHelpMoreActivity with the category's full list and name. The entry rows are built by hand
 * into a LinearLayout on each bind, using the same row layout as that screen.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.act.UI4SafeHelpMoreActivity;
import com.selvorio.model.SafeHelpBean.SafehelpBean.CategoryListBean;
import com.selvorio.model.SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean;
import com.selvorio.model.SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean.ListBean;
import com.xierbazi.daohang.R;

import java.util.List;

/**
 * One row a help category: its first numbers with call buttons, and "更多" for the whole list.
 */
public class SafeHelpAdapter extends RecyclerView.Adapter<SafeHelpAdapter.Holder> {

    /**
     * Upper limit of entries per row: a category with 5 entries shows 3, one with 2 shows both.
     */
    private static final int SHOWN = 3;

    private final Context context;
    private List<CategoryListBean> list;
    /**
     * Read when a call button is tapped, so it has to be set before then.
     */
    private OnCallClickListener listener;

    public interface OnCallClickListener {
        void onCallPhone(String phone);
    }

    public SafeHelpAdapter(Context context) {
        this.context = context;
    }

    public void setOnCallClickListener(OnCallClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CategoryListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_safe_help, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CategoryBean category = list.get(position).getCategory();
        holder.tvCategory.setText(category.getName());
        // A recycled holder still carries the entry rows of its previous category. Clearing them
        // first keeps rows from piling up on each rebind.
        holder.llEntries.removeAllViews();
        // min keeps subList within bounds: with 2 entries this is subList(0, 2), since (0, 3)
        // would throw IndexOutOfBoundsException. The loop only reads from it.
        for (ListBean entry : category.getList().subList(0, Math.min(SHOWN, category.getList().size()))) {
            // Inflated against llEntries but not attached, so it gets LinearLayout layout params;
            // addView attaches it below.
            View row = LayoutInflater.from(context).inflate(R.layout.item_safe_help_more, holder.llEntries, false);
            ((TextView) row.findViewById(R.id.tvName)).setText(entry.getName());
            ((TextView) row.findViewById(R.id.tvPhone)).setText(entry.getPhone());
            row.findViewById(R.id.btnCall).setOnClickListener(v -> listener.onCallPhone(entry.getPhone()));
            holder.llEntries.addView(row);
        }
        // The full list goes to the more screen, not just the entries shown here.
        holder.tvMore.setOnClickListener(v ->
                UI4SafeHelpMoreActivity.startIntent(context, category.getList(), category.getName()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvCategory;
        final TextView tvMore;
        final LinearLayout llEntries;

        Holder(View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            tvMore = itemView.findViewById(R.id.tvMore);
            llEntries = itemView.findViewById(R.id.llEntries);
        }
    }
}

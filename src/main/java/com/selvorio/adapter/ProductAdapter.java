/*
 * Single-choice list of membership products. Each ProductVO carries its own checked flag, and the
 * adapter also keeps the selected product. A tap unchecks the previous product, checks the tapped
 * one and redraws every row; each row then shows its state through itemView.setSelected.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.net.api.common.vo.ProductVO;
import com.xierbazi.daohang.R;

import java.util.List;

/**
 * The membership products; one is selected, and a tap selects another.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {

    private final Context context;
    private List<ProductVO> list;
    /**
     * null until a tap or a call to setSelectedProduct, and getSelectedProduct returns that null.
     */
    private ProductVO selectedProduct;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ProductVO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ProductVO getSelectedProduct() {
        return selectedProduct;
    }

    /**
     * Only the old product's flag is cleared here; the new product's flag is left as it is. The
     * tap handler sets it right after, so other callers must set it and notify the adapter
     * themselves.
     */
    public void setSelectedProduct(ProductVO product) {
        if (selectedProduct != null) {
            selectedProduct.setChecked(false);
        }
        selectedProduct = product;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ProductVO product = list.get(position);
        holder.tvName.setText(product.getName());
        holder.tvDescription.setText(product.getDescription());
        holder.tvPrice.setText("￥" + product.getPrice());
        // The state is read from the product's own flag, so a recycled row shows the state of its
        // current product.
        holder.itemView.setSelected(product.isChecked());
        holder.itemView.setOnClickListener(v -> {
            // Clearing comes before checking: tapping the already selected product clears it, and
            // the next line sets it back, so it stays selected.
            setSelectedProduct(product);
            product.setChecked(true);
            // A full redraw, since both the old and the new row change and the old one's position
            // isn't tracked.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDescription;
        final TextView tvPrice;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}

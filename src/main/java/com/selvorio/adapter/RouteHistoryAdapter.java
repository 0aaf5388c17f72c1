/*
 * Shows saved routes as rows with start and end names. Row clicks and close-icon clicks both go to
 * one optional OnRouteHistoryListener. Both handlers capture the row's RouteHistoryBean at bind
 * time but check the listener only when clicked, so a listener set after binding still receives
 * events.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xierbazi.daohang.R;
import com.selvorio.base.BaseListAdapter;
import com.selvorio.model.RouteHistoryBean;

import java.util.List;

public class RouteHistoryAdapter extends BaseListAdapter<RouteHistoryBean> {

    private OnRouteHistoryListener listener;
    /**
     * Receives the whole bean both for opening a saved route and for deleting it, because the
     * adapter never changes its own list.
     */
    public interface OnRouteHistoryListener{
        void onHistoryItemClick(RouteHistoryBean historyBean);
        void onRouteHistoryDelete(RouteHistoryBean historyBean);
    }

    public RouteHistoryAdapter(Context context, List<RouteHistoryBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;

        if (view == null) {
            view = getInflater().inflate(R.layout.item_route_history, viewGroup, false);
        }

        LinearLayout itemView = ViewHolder.findView(view, R.id.itemView);
        TextView tvStart = ViewHolder.findView(view, R.id.text_start);
        TextView tvEnd = ViewHolder.findView(view, R.id.text_end);
        ImageView ivClose = ViewHolder.findView(view, R.id.btn_close);

        // Declared final so both click handlers report this bean. Rebinding a recycled row
        // replaces the handlers with ones for the new bean.
        final RouteHistoryBean bean = getList().get(i);

        tvStart.setText(bean.getNameStart());
        tvEnd.setText(bean.getNameEnd());

        // The whole item and the close icon are separate click targets, bound to itemView and
        // btn_close.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onHistoryItemClick(bean);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRouteHistoryDelete(bean);
                }
            }
        });

        return view;
    }

    public void setOnRouteHistoryListener(OnRouteHistoryListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows the names of previously chosen POIs, each with a close icon. The icon reports the row's
 * PoiBean to an optional OnPoiDeleteListener. The listener is read at click time rather than at
 * bind time, so it can be set or replaced whenever needed.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xierbazi.daohang.R;
import com.selvorio.base.BaseListAdapter;
import com.selvorio.model.PoiBean;

import java.util.List;

public class PoiHistoryAdapter extends BaseListAdapter<PoiBean> {

	private OnPoiDeleteListener listener;

	public interface OnPoiDeleteListener {

		void onPoiDelete(PoiBean poiBean);
	}

	public PoiHistoryAdapter(Context context, List<PoiBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		View view = convertView;

		if (view == null) {
			view = getInflater().inflate(R.layout.item_search_navigation, viewGroup, false);
		}

		TextView tvStart = ViewHolder.findView(view, R.id.text_start);
		ImageView ivClose = ViewHolder.findView(view, R.id.btn_close);

		tvStart.setText(getList().get(i).getName());

		// The handler captures the position and reads the list only when clicked, so it reports
		// whatever PoiBean sits at that index at click time.
		ivClose.setOnClickListener(v -> notifyDeleteClicked(i, v));

		return view;
	}

	private void notifyDeleteClicked(int i, View v) {
		// Clicks are ignored while no listener is set.
		if (listener != null) {
			listener.onPoiDelete(getList().get(i));
		}
	}

	public void setOnPoiDeleteListener(OnPoiDeleteListener listener) {
		this.listener = listener;
	}
}

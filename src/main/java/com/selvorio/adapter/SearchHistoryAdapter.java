/*
 * Lists past search keywords, each with a close icon that reports its keyword to an optional
 * OnSearchHistoryDeleteListener. The adapter never removes a keyword itself, leaving that to the
 * listener.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xierbazi.daohang.R;
import com.selvorio.base.BaseListAdapter;

import java.util.List;

public class SearchHistoryAdapter extends BaseListAdapter<String> {

	private OnSearchHistoryDeleteListener listener;

	public interface OnSearchHistoryDeleteListener {
		void onSearchHistoryDelete(String keyword);
	}

	public SearchHistoryAdapter(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		View view = convertView;

		if (view == null) {
			view = getInflater().inflate(R.layout.item_search_history, viewGroup, false);
		}

		TextView tvStart = ViewHolder.findView(view, R.id.text_start);
		ImageView ivClose = ViewHolder.findView(view, R.id.btn_close);

		tvStart.setText(getList().get(i));

		// The handler keeps the position rather than the keyword and reads the list at click time,
		// so it reports whatever keyword then sits at that index. Rebinding a recycled row
		// replaces the handler.
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clicks made before a listener is set do nothing.
				if (listener != null) {
					listener.onSearchHistoryDelete(getList().get(i));
				}
			}
		});

		return view;
	}

	public void setOnSearchHistoryDeleteListener(OnSearchHistoryDeleteListener listener) {
		this.listener = listener;
	}
}

/*
 * Binds each DashangVO to a ranking row showing the nickname, the remark, the price with a tip
 * label, and the creation time as year-month-day hour:minute. Child views are looked up once per
 * inflated row and cached in the row's tag through DashangViewHolder, so rebinding a recycled row
 * skips findViewById.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xierbazi.daohang.R;
import com.selvorio.base.BaseListAdapter;
import com.selvorio.util.DateFormatUtil;
import com.selvorio.net.api.common.vo.DashangVO;

import java.util.List;

public class DashangRankAdapter extends BaseListAdapter<DashangVO> {

	public DashangRankAdapter(Context context, List<DashangVO> list) {
		super(context, list);
	}

	/**
	 * Holds the four text views of one inflated row and is stored as that row's tag.
	 */
	static class DashangViewHolder {
		TextView nickView;
		TextView wishesView;
		TextView dateView;
		TextView moneySumView;
	}

	@Override
	public Object getItem(int i) {
		return getList().get(i);
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		View view = convertView;

		final DashangViewHolder holder;
		if (convertView == null) {
			holder = new DashangViewHolder();
			view = getInflater().inflate(R.layout.item_dashang_ranking, viewGroup, false);
			holder.nickView = view.findViewById(R.id.tvNick);
			holder.wishesView = view.findViewById(R.id.tvWishes);
			holder.dateView = view.findViewById(R.id.tvDate);
			holder.moneySumView = view.findViewById(R.id.tvMoneySum);
			view.setTag(holder);
		} else {
			// A recycled row reuses the holder that was stored in its tag when it was inflated.
			holder = (DashangViewHolder) view.getTag();
		}
		final DashangVO dashang = getList().get(i);

		holder.nickView.setText(dashang.getNickName());
		holder.wishesView.setText(dashang.getRemark());
		holder.moneySumView.setText("打赏￥" + dashang.getPrice() + "元");
		// getCreateTime must be non-null, because its epoch milliseconds are what gets formatted.
		holder.dateView.setText(DateFormatUtil.format(dashang.getCreateTime().getTime(), "yyyy-MM-dd HH:mm"));

		return view;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}
}

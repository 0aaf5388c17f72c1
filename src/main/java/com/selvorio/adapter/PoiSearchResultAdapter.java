/*
 * Renders POI search results as rows with a name, a row of labels, an optional distance and an
 * optional action area. Stations get one label per semicolon-separated address part, and other
 * POIs get one label with their name. Distance is measured from originPoi, or from
 * MyApplication.myLocation when originPoi is null, and is skipped for bus and subway lines. The
 * action area is hidden for lines and when showDelete is false. When shown, it reports the row's
 * PoiBean through OnPoiSelectListener.setPoiEnd.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.xierbazi.daohang.R;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.selvorio.MyApplication;
import com.selvorio.base.BaseListAdapter;
import com.selvorio.model.PoiBean;
import com.selvorio.model.TypePoi;
import com.selvorio.view.WarpLinearLayout;

import java.util.List;

/**
 * Poi搜索结果适配器
 */
public class PoiSearchResultAdapter extends BaseListAdapter<PoiBean> {

	/**
	 * Reference point for distances. When it is null, MyApplication.myLocation is used instead, and
	 * when both are null no distance shows.
	 */
	private PoiBean originPoi;
	private OnPoiSelectListener listener;
	/**
	 * Controls whether rows that are not lines show the action area, and is fixed at construction.
	 */
	private boolean showDelete;

	public interface OnPoiSelectListener {

		void setPoiEnd(PoiBean poiBean);
	}

	public PoiSearchResultAdapter(Context context, List<PoiBean> list, boolean showDelete, PoiBean originPoi) {
		super(context, list);

		this.showDelete = showDelete;
		this.originPoi = originPoi;
	}

	private void addAddressLabels(Context context, ViewGroup layoutAddress, PoiBean poi) {
		if (poi == null) {
			return;
		}
		TypePoi typePoi = poi.getTypePoi();
		// Labels from a recycled row are cleared before new ones are added.
		layoutAddress.removeAllViews();
		if (typePoi == TypePoi.BUS_STATION || typePoi == TypePoi.SUBWAY_STATION) {
			// The address is split on semicolons, so "A;B" gives two white labels on the primary
			// background. A null address throws NullPointerException.
			String[] addresses = poi.getAddress().split(";");

			for (int i = 0; i < addresses.length; i++) {
				TextView textView = new TextView(context);
				textView.setPadding(SmartUtil.dp2px(4f), SmartUtil.dp2px(2f), SmartUtil.dp2px(4f), SmartUtil.dp2px(2f));
				textView.setText(addresses[i]);
				textView.setTextSize(SmartUtil.dp2px(4f));
				textView.setMaxLines(1);
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(context.getResources().getColor(R.color.white));
				textView.setBackground(context.getResources().getDrawable(R.drawable.primary_background));
				layoutAddress.addView(textView);
			}
		} else {
			// Every other POI type shows a single label with its name, in the default text color
			// and with no background.
			final TextView labelView = new TextView(context);
			labelView.setPadding(SmartUtil.dp2px(4f), SmartUtil.dp2px(2f), SmartUtil.dp2px(4f), SmartUtil.dp2px(2f));
			labelView.setText(poi.getName());
			labelView.setTextSize(SmartUtil.dp2px(4f));
			labelView.setMaxLines(1);
			labelView.setGravity(Gravity.CENTER);
			layoutAddress.addView(labelView);
		}
	}

	private void notifyPoiEndSelected(PoiBean poiBean, View v) {
		if (listener != null) {
			listener.setPoiEnd(poiBean);
		}
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		View view = convertView;

		if (view == null) {
			view = getInflater().inflate(R.layout.item_search_result, viewGroup, false);
		}

		WarpLinearLayout oneLineContainer = ViewHolder.findView(view, R.id.oneLineContainer);
		TextView tvName = ViewHolder.findView(view, R.id.text_name);
		TextView tvInfo = ViewHolder.findView(view, R.id.text_info);
		LinearLayout llDelete = ViewHolder.findView(view, R.id.llDelete);

		final PoiBean poiBean = getList().get(i);

		tvName.setText(poiBean.getName());
		addAddressLabels(getContext(), oneLineContainer, poiBean);
		// Distance is computed in meters and truncated to int. Only this origin branch wraps the
		// text in brackets.
		if (originPoi != null && (poiBean.getTypePoi() != TypePoi.BUS_LINE && poiBean.getTypePoi() != TypePoi.SUBWAY_LINE)) {
			int distance = (int) DistanceUtil.getDistance(new LatLng(originPoi.getLatitude(), originPoi.getLongitude()), new LatLng(poiBean.getLatitude(), poiBean.getLongitude()));

			// From 1 to 999 meters the distance shows in meters. At 1000 and above it shows whole
			// kilometers by integer division, so 1999 shows as 1 km. A distance of 0, as for a POI
			// at the origin itself, hides the label.
			if (1000 > distance && distance > 0) {
				tvInfo.setText("[" + distance + "米]");
				tvInfo.setVisibility(View.VISIBLE);
			} else if (1000 <= distance) {
				tvInfo.setText("[" + distance / 1000 + "公里]");
				tvInfo.setVisibility(View.VISIBLE);
			} else {
				tvInfo.setVisibility(View.GONE);
			}
		} else if (MyApplication.myLocation != null && (poiBean.getTypePoi() != TypePoi.BUS_LINE && poiBean.getTypePoi() != TypePoi.SUBWAY_LINE)) {
			int distance = (int) DistanceUtil.getDistance(new LatLng(MyApplication.myLocation.getLatitude(), MyApplication.myLocation.getLongitude()), new LatLng(poiBean.getLatitude(), poiBean.getLongitude()));

			if (1000 > distance && distance > 0) {
				tvInfo.setText(distance + "米");
				tvInfo.setVisibility(View.VISIBLE);
			} else if (1000 <= distance) {
				tvInfo.setText(distance / 1000 + "公里");
				tvInfo.setVisibility(View.VISIBLE);
			} else {
				tvInfo.setVisibility(View.GONE);
			}
		} else {
			tvInfo.setVisibility(View.GONE);
		}

		if (poiBean.getTypePoi() == TypePoi.BUS_LINE || poiBean.getTypePoi() == TypePoi.SUBWAY_LINE) {
			llDelete.setVisibility(View.GONE);
		} else {
			// The handler captures this row's PoiBean, so rebinding a recycled row replaces it. It
			// is attached even when showDelete keeps the area hidden.
			llDelete.setOnClickListener(v -> notifyPoiEndSelected(poiBean, v));
			if (showDelete) {
				llDelete.setVisibility(View.VISIBLE);
			} else {
				llDelete.setVisibility(View.GONE);
			}
		}

		return view;
	}

	public void setOnSelectPoiListener(OnPoiSelectListener listener) {
		this.listener = listener;
	}
}

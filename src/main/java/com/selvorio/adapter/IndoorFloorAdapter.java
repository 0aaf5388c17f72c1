/*
 * Lists the floor names of an indoor map and highlights the row whose name equals the selected
 * floor with the pressed color. Every other row gets a transparent background. The selected floor
 * is normalized on every set, so it is never null or blank. The current floor is stored as given
 * and takes no part in drawing.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xierbazi.daohang.R;
import com.selvorio.base.BaseListAdapter;

import java.util.List;

/**
 * 室内图层楼层适配器
 * 
 */
public class IndoorFloorAdapter extends BaseListAdapter<String> {

	/**
	 * Never null or blank once construction finishes, and defaults to F1.
	 */
	private String selectedFloor;
	private String currentFloor;

	/**
	 * 构造IndoorFloorAdapter对象
	 * 
	 * @param context
	 *            负责绘制楼层列表的上下文环境
	 * @param listFloor
	 *            包含每层楼层名称的列表
	 * @param selectedFloor
	 *            当前选择的楼层
	 * @param currentFloor
	 *            当前所在的楼层
	 */
	public IndoorFloorAdapter(Context context, List<String> listFloor, String selectedFloor, String currentFloor) {
		super(context, listFloor);

		setSelectedFloor(selectedFloor);
		setCurrentFloor(currentFloor);
	}

	public String getSelectedFloor() {
		return selectedFloor;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_indoor_floor, container, false);
		}

		TextView textView = ViewHolder.findView(convertView, R.id.text_floor);
		textView.setText(getList().get(position));
		// Every row sets its background explicitly, so a recycled row never keeps an old
		// highlight. The comparison is exact and case-sensitive.
		if (getList().get(position).equals(getSelectedFloor()))
			textView.setBackgroundColor(getContext().getResources().getColor(R.color.colorPressed));
		else
			textView.setBackgroundColor(Color.TRANSPARENT);

		return convertView;
	}

	public String getCurrentFloor() {
		return currentFloor;
	}

	public void setSelectedFloor(String selectedFloor) {
		this.selectedFloor = selectedFloor;
		// Null, empty or whitespace-only input falls back to F1, so "  " becomes F1.
		if (selectedFloor == null || selectedFloor.trim().isEmpty()) {
			this.selectedFloor = "F1";
		}
	}

	public void setCurrentFloor(String currentFloor) {
		this.currentFloor = currentFloor;
	}
}

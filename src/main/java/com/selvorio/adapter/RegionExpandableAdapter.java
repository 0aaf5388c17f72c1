/*
 * Presents regions as a two-level list. Each RegionBean is a group showing its name, and its child
 * list supplies the child rows, each drawn with the platform's built-in single-text layouts. Child
 * counts and lookups tolerate a null list or a null child list by reporting zero or null. The view
 * methods, however, expect both to be present.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvorio.base.BaseExpandableAdapter;
import com.selvorio.model.RegionBean;

import java.util.List;

/**
 * 行政区域列表适配器
 * 
 */
public class RegionExpandableAdapter extends BaseExpandableAdapter<RegionBean> {

	/**
	 * 构造RegionExpandableAdapter对象
	 * 
	 * @param context
	 *            负责绘制行政区域列表的上下文环境
	 * @param list
	 *            行政区域列表对象
	 */
	public RegionExpandableAdapter(Context context, List<RegionBean> list) {
		super(context, list);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null list or a null child list counts as zero children, so the group expands to
		// nothing.
		if (getList() != null && getList().get(groupPosition).getChild() != null)
			return getList().get(groupPosition).getChild().size();

		return 0;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null in exactly the cases where getChildrenCount reports zero.
		return getList() == null || getList().get(groupPosition).getChild() == null ? null : getList().get(groupPosition).getChild().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is only the child position, so it is unique within one group but not across
		// groups. Since hasStableIds returns true, an id keeps pointing at the same child only
		// while the order of the children stays unchanged.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup container) {
		if (convertView == null)
			convertView = getInflater().inflate(android.R.layout.simple_expandable_list_item_1, container, false);
		TextView tvCity = ViewHolder.findView(convertView, android.R.id.text1);
		// The group's name is shown in the built-in text1 view.
		tvCity.setText(getList().get(groupPosition).getName());

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup container) {
		if (convertView == null)
			convertView = getInflater().inflate(android.R.layout.simple_list_item_1, container, false);
		TextView tvItem = ViewHolder.findView(convertView, android.R.id.text1);
		// Each child row shows the child-list entry at that position as it is.
		tvItem.setText(getList().get(groupPosition).getChild().get(childPosition));

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

/*
 * Base ExpandableListView adapter in which each item of the list is one group, with the group's
 * position as its id. Subclasses supply the children and the views. A null list gives zero groups.
 */
package com.selvorio.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * An ExpandableListView adapter whose groups are the list's items; subclasses give the children.
 */
public abstract class BaseExpandableAdapter<T> extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private final List<T> list;

    public BaseExpandableAdapter(Context context, List<T> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is the position, so it changes when items before it are added or removed.
        return groupPosition;
    }
}

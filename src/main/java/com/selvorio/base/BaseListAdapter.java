package com.selvorio.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list that may be null (then it has no rows). Subclasses bind the rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private List<T> list;

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getList() {
        return list;
    }

    public List<T> getData() {
        return list;
    }

    /**
     * With replace the rows become the given list; otherwise the list is appended.
     */
    public void setData(List<T> data, boolean replace) {
        if (replace || list == null) {
            list = data;
        } else if (data != null) {
            list.addAll(data);
        }
    }

    public void addData(List<T> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        setData(data, false);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

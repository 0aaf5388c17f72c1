/*
 * Shows the saved route history from NavStore and lets the user replay, delete or clear it.
 * loadHistory rebuilds the list from NavStore when the fragment resumes, when it is shown again,
 * and after each replay, delete or clear. The adapter is created on the first load and reused
 * after that. JSONException from NavStore is printed and the list is left as it was.
 */
package com.selvorio.frag;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.xierbazi.daohang.R;
import com.selvorio.act.RouteActivity2;
import com.selvorio.adapter.RouteHistoryAdapter;
import com.selvorio.adapter.RouteHistoryAdapter.OnRouteHistoryListener;
import com.selvorio.base.BaseFragment;
import com.selvorio.data.NavStore;
import com.selvorio.databinding.FragmentRouteHistoryBinding;
import com.selvorio.model.PoiBean;
import com.selvorio.model.RouteHistoryBean;

import java.util.List;

import org.json.JSONException;

/**
 * Lists saved routes from NavStore. Tapping one re-plans it in the hosting RouteActivity2, so it
 * must be hosted there.
 */
public class RouteHistoryFragment extends BaseFragment<FragmentRouteHistoryBinding>
        implements AdapterView.OnItemClickListener, OnRouteHistoryListener {
    /**
     * Null until the first loadHistory, so confirmClear ignores taps made before then.
     */
    private RouteHistoryAdapter historyAdapter;

    private void loadHistory() {
        try {
            List<RouteHistoryBean> historyList = NavStore.getRouteHistory();
            // A null list, an empty list and a list whose first entry is null all count as no
            // history and give the adapter null data.
            if (historyList == null || historyList.isEmpty() || historyList.get(0) == null) {
                if (historyAdapter == null) {
                    historyAdapter = new RouteHistoryAdapter(getActivity(), null);
                    historyAdapter.setOnRouteHistoryListener(this);
                    binding.listHistory.setAdapter(historyAdapter);
                } else {
                    historyAdapter.setData(null, true);
                    historyAdapter.notifyDataSetChanged();
                }
            } else {
                if (historyAdapter == null) {
                    historyAdapter = new RouteHistoryAdapter(getActivity(), historyList);
                    historyAdapter.setOnRouteHistoryListener(this);
                    binding.listHistory.setAdapter(historyAdapter);
                } else {
                    historyAdapter.setData(historyList, true);
                    historyAdapter.notifyDataSetChanged();
                }
            }

            // The empty label appears whenever the adapter has no rows, including after a clear or
            // a delete of the last entry.
            binding.tvEmpty.setVisibility(historyAdapter != null && historyAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation only when there are rows. Confirming stores null history in NavStore
     * and reloads, which shows the empty label. Cancel only closes the dialog.
     */
    private void confirmClear(View v) {
        if (historyAdapter != null) {
            if (historyAdapter.getCount() > 0) {
                showConfirmDialog("删除", "确定要清空历史记录吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                try {
                                    NavStore.saveRouteHistory(null);
                                    loadHistory();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
            }
        }
    }


    public static RouteHistoryFragment newInstance() {
        return new RouteHistoryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_route_history;
    }

    @Override
    protected void initView() {
        binding.listHistory.setOnItemClickListener(this);
        binding.btnClear.setOnClickListener(v -> confirmClear(v));
    }

    /**
     * A fragment shown again through show or hide gets no onResume, so the list is reloaded here
     * as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            loadHistory();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes straight into the adapter's data, then follows the same path
        // as the adapter's own callback.
        onHistoryItemClick(historyAdapter.getData().get(position));
    }

    /**
     * Rebuilds start and end beans from the stored names and coordinates only, with no uid. The
     * host must be RouteActivity2, and the list is reloaded from NavStore afterwards.
     */
    @Override
    public void onHistoryItemClick(RouteHistoryBean historyBean) {
        PoiBean start = new PoiBean();
        start.setName(historyBean.getNameStart());
        start.setLatitude(historyBean.getLatStart());
        start.setLongitude(historyBean.getLngStart());

        PoiBean end = new PoiBean();
        end.setName(historyBean.getNameEnd());
        end.setLatitude(historyBean.getLatEnd());
        end.setLongitude(historyBean.getLngEnd());

        ((RouteActivity2) getActivity()).reset(start, end);
        loadHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadHistory();
    }

    @Override
    public void onRouteHistoryDelete(RouteHistoryBean historyBean) {
        try {
            // Deletes from storage first, then reloads so the row disappears.
            NavStore.removeRouteHistory(historyBean);
            loadHistory();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

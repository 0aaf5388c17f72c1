/*
 * Shows a paged grid of scenic spots from one source, chosen by the searchTag argument, and opens
 * a spot in a web view, gated by payment for VIP spots. loadData builds a SearchScenicSpotDto and
 * starts ScenicSpotSearch with a callback type chosen from searchTag and hometown. Replies come
 * back as EventBus events on the main thread, and each handler acts only when the tag matches this
 * instance. A handler clears isLoading and passes the page to showPage, which merges it into
 * scenicList. isLoading lets only one request run at a time, and EventBus registration runs from
 * initView to onDestroy.
 */
package com.selvorio.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xierbazi.daohang.R;
import com.selvorio.act.ScenicWebViewActivity;
import com.selvorio.adapter.PanoramaListAdapter;
import com.selvorio.data.ScenicSpotSearch;
import com.selvorio.base.BaseFragment;
import com.selvorio.dialog.PayDialog;
import com.selvorio.databinding.FragmentScenicListBinding;
import com.selvorio.callback.BaiduSceneCallback;
import com.selvorio.callback.GoogleSceneCallback;
import com.selvorio.callback.BaiduUploadCallback;
import com.selvorio.callback.YunSceneCallback;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.PagedList;
import com.selvorio.net.api.common.dto.SearchScenicSpotDto;
import com.selvorio.net.api.common.vo.ScenicSpotVO;
import com.selvorio.net.api.constants.FeatureEnum;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ScenicListFragment extends BaseFragment<FragmentScenicListBinding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {
    /**
     * Zero-based. Page 0 shows the loading indicator and replaces scenicList when its reply
     * arrives.
     */
    private int pageIndex = 0;
    /**
     * Added to the request only when positive.
     */
    private long countryId;
    private PanoramaListAdapter panoramaAdapter;
    /**
     * All pages received so far. The adapter is given the whole list each time.
     */
    private final List<ScenicSpotVO> scenicList = new ArrayList<>();
    /**
     * Set by loadData and cleared only by a matching event handler. While it is set, loadData,
     * onLoadMore and onRefresh do nothing.
     */
    private boolean isLoading;

    /**
     * "baidu", "720yun" and "google" each pick their own callback, and any other tag uses
     * BaiduSceneCallback. The request is marked international only for "google".
     */
    private String searchTag;
    /**
     * Selects a one-column grid, sets the user-upload flag in the request, and with "baidu"
     * selects BaiduUploadCallback.
     */
    private boolean hometown = false;


    /**
     * Arguments are read back in initView. isInternational is stored along with the others.
     */
    public static ScenicListFragment newInstance(boolean international, String searchTag, boolean hometown) {
        ScenicListFragment fragment = new ScenicListFragment();
        //用Bundle传递参数
        Bundle bundle = new Bundle();
        //把要传递的值放入bundle中
        bundle.putBoolean("isInternational", international);
        bundle.putString("searchTag", searchTag);
        bundle.putBoolean("isHometown", hometown);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Same as newInstance.
     */
    public static ScenicListFragment createInstance(boolean international, String searchTag, boolean hometown) {
        return newInstance(international, searchTag, hometown);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_scenic_list;
    }

    /**
     * Hometown lists use one column and the others use two. Pull-to-refresh is disabled, so new
     * pages come only from load-more.
     */
    private void initList() {
        panoramaAdapter = new PanoramaListAdapter(getActivity());
        panoramaAdapter.setOnItemClickListener(vo -> openScenic(vo));
        if (hometown) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        } else {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        binding.recyclerView.setAdapter(panoramaAdapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
    }

    private void openScenic(ScenicSpotVO record) {
        // A VIP spot opens a PayDialog instead when payment is required and the BEIDOU feature is
        // not available. Every other spot opens directly.
        if (record.isVip()) {
            if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                PayDialog dialog = new PayDialog(getActivity());
                dialog.show();
                return;
            }
        }
        ScenicWebViewActivity.startMe(getActivity(), record);
    }


    private void loadData() {
        // Ignores the call while a reply is still pending, so pages are not requested twice.
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (pageIndex == 0) {
            showLoading();
        }

        SearchScenicSpotDto conditions = new SearchScenicSpotDto();
        conditions.setInternational("google".equals(searchTag));
        conditions.setUserUpload(hometown);
        conditions.setTag(searchTag);
        conditions.setKeyword("");
        if ("720yun".equals(searchTag)) {
            conditions.setTag(searchTag);
        }

        conditions.setPageIndex(pageIndex);
        if (countryId > 0) {
            conditions.setCountryId(countryId);
        }
        // The callback class decides which event type carries the reply, and so which handler
        // below receives it.
        if ("baidu".equals(searchTag)) {
            if (hometown) {
                ScenicSpotSearch.searchSpotsAsync(conditions, new BaiduUploadCallback());
            } else {
                ScenicSpotSearch.searchSpotsAsync(conditions, new BaiduSceneCallback());
            }
        } else if ("720yun".equals(searchTag)) {
            ScenicSpotSearch.searchSpotsAsync(conditions, new YunSceneCallback());
        } else if ("google".equals(searchTag)) {
            ScenicSpotSearch.searchSpotsAsync(conditions, new GoogleSceneCallback());
        } else {
            ScenicSpotSearch.searchSpotsAsync(conditions, new BaiduSceneCallback());
        }
    }


    /**
     * A null page or null content leaves the list untouched, but the refresh and load-more
     * animations always end.
     */
    private void showPage(PagedList<ScenicSpotVO> page) {
        if (page != null && page.getContent() != null) {
            List<ScenicSpotVO> records = page.getContent();
            int total = page.getTotalElements();
            if (pageIndex == 0) {
                scenicList.clear();
            }
            if (records != null && !records.isEmpty()) {
                scenicList.addAll(records);
                panoramaAdapter.updateData(scenicList, records.size());
                // Load-more stays on while fewer items are shown than the server total. For
                // example, with a total of 45, two pages of 20 give 40 and keep it on, and a third
                // page of 5 turns it off. An empty page leaves the setting as it was.
                binding.refreshLayout.setEnableLoadMore(panoramaAdapter.getItemCount() < total);
            }
        }

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads the next page. A request still in flight keeps its page; its reply ends this load.
        if (isLoading) return;
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 0, which replaces the list when the reply arrives. A request still
        // in flight keeps its page; its reply ends this refresh.
        if (isLoading) return;
        pageIndex = 0;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * EventBus delivers every event of this type to every registered instance, so the tag check
     * keeps other tabs' replies out. Loading is ended before the page is rendered.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getStreetListEvent(YunSceneCallback event) {
        if (!"720yun".equals(searchTag)) return;
        hideLoading();
        isLoading = false;
        showPage(event.response.getData());

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getStreetListEvent(GoogleSceneCallback event) {
        if (!"google".equals(searchTag)) return;
        hideLoading();
        isLoading = false;
        showPage(event.response.getData());

    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getStreetListEvent(BaiduUploadCallback event) {
        // Both Baidu event types share the "baidu" tag, so hometown tells the upload list from the
        // scene list.
        if ("baidu".equals(searchTag) && hometown) {
            hideLoading();
            isLoading = false;
            showPage(event.response.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getStreetListEvent(BaiduSceneCallback event) {
        if ("baidu".equals(searchTag) && !hometown) {
            hideLoading();
            isLoading = false;
            showPage(event.response.getData());
        }
    }

    /**
     * Runs on view creation: it registers for reply events, reads the arguments, builds the list
     * and requests page 0.
     */
    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy. Without arguments, searchTag is empty
        // and hometown is false.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getBoolean("isInternational", false);
            hometown = bundle.getBoolean("isHometown", false);
            searchTag = bundle.getString("searchTag", "");
        }
        initList();
        loadData();
    }
}

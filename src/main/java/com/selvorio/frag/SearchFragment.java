/*
 * Searches places by keyword in the city of MyApplication.myLocation through PoiSearcher, with
 * this fragment as the callback. search() starts at page 0 and records the keyword in NavStore's
 * history. onLoadMore asks for the next page of the same keyword. The searcher hands each page to
 * setSearchResult and then calls onShowData, which replaces or extends the list, or calls
 * onNoData. Picking a result returns it to the calling activity as "poi" and finishes it.
 */
package com.selvorio.frag;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.baidu.mapapi.search.core.CityInfo;
import com.selvorio.MyApplication;
import com.selvorio.adapter.PoiSearchResultAdapter;
import com.selvorio.adapter.SearchHistoryAdapter;
import com.selvorio.base.BaseFragment;
import com.selvorio.callback.PoiSearchCallback;
import com.selvorio.data.NavStore;
import com.selvorio.data.PoiSearcher;
import com.selvorio.databinding.FragmentSearchBinding;
import com.selvorio.model.PoiBean;
import com.selvorio.view.LoadMoreListView;
import com.xierbazi.daohang.R;

import java.util.List;

/**
 * Place search in the current city: keyword history, paged results, and the picked place handed
 * back to the caller as "poi".
 */
public class SearchFragment extends BaseFragment<FragmentSearchBinding> implements PoiSearchCallback,
        LoadMoreListView.LoadMoreListener, SearchHistoryAdapter.OnSearchHistoryDeleteListener {

    private PoiSearcher searcher;
    private SearchHistoryAdapter historyAdapter;
    private PoiSearchResultAdapter resultAdapter;
    /**
     * The last page given by setSearchResult; onShowData reads it, so it must be set before
     * onShowData runs.
     */
    private List<PoiBean> results;
    /**
     * The keyword of the last search() call; later pages reuse it even if the text field has since
     * changed.
     */
    private String keyword;
    /**
     * Zero-based page index: 0 for a new search, raised by one for each load-more request.
     */
    private int page;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView() {
        searcher = new PoiSearcher(getActivity());
        historyAdapter = new SearchHistoryAdapter(getActivity(), NavStore.getSearchHistory());
        historyAdapter.setOnSearchHistoryDeleteListener(this);
        binding.lvHistory.setAdapter(historyAdapter);
        binding.lvHistory.setOnItemClickListener((parent, view, position, id) -> {
            // A tapped history entry is put into the field first, because search() reads the
            // keyword from the field.
            binding.etKeyword.setText(historyAdapter.getList().get(position));
            search();
        });
        binding.tvSearch.setOnClickListener(v -> search());
        binding.etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            search();
            // The search runs on any editor action, but only the search action is reported as
            // handled, so other actions keep their default behaviour.
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
        binding.lvResult.setOnLoadMoreListener(this);
        binding.lvResult.setOnItemClickListener((parent, view, position, id) -> pick(resultAdapter.getData().get(position)));
    }

    private void search() {
        keyword = binding.etKeyword.getText().toString().trim();
        // A blank or whitespace-only keyword is ignored, with no history entry and no request.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The keyword is saved to history before the request, so it is kept even if the search
        // finds nothing.
        NavStore.addSearchHistory(keyword);
        page = 0;
        searcher.searchPoi(keyword, MyApplication.myLocation.getCity(), page, this);
    }

    private void pick(PoiBean poiBean) {
        Intent data = new Intent();
        data.putExtra("poi", poiBean);
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so onShowData sees a page above 0 and appends the
        // results.
        page++;
        searcher.searchPoi(keyword, MyApplication.myLocation.getCity(), page, this);
    }

    @Override
    public void onSearchHistoryDelete(String keyword) {
        NavStore.removeSearchHistory(keyword);
        // The adapter is reloaded from NavStore instead of removing one row, so the list matches
        // what is stored.
        historyAdapter.setData(NavStore.getSearchHistory(), true);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchResult(List<PoiBean> list) {
        results = list;
    }

    @Override
    public void setSuggestCityList(List<CityInfo> list) {
    }

    @Override
    public void onShowData(String type) {
        // Paging stays on only when this page brought at least 20 places; e.g. a page of 13 ends
        // loading more.
        binding.lvResult.setCanLoad(results.size() >= 20);
        // The first answer creates the adapter. After that, page 0 replaces the list and later
        // pages are appended.
        if (resultAdapter == null) {
            resultAdapter = new PoiSearchResultAdapter(getActivity(), results, false, null);
            binding.lvResult.setAdapter(resultAdapter);
        } else if (page == 0) {
            resultAdapter.setData(results, true);
        } else {
            resultAdapter.addData(results);
        }
        resultAdapter.notifyDataSetChanged();
        showResults(true);
    }

    @Override
    public void onNoData(String type) {
        // Only the "search" answer is handled; other types change nothing.
        if ("search".equals(type)) {
            binding.lvResult.setCanLoad(false);
            // An empty first page shows the empty text, while an empty later page leaves the
            // results already shown.
            if (page == 0) {
                showResults(false);
            }
        }
    }

    private void showResults(boolean found) {
        // The history list is hidden as soon as any answer arrives, found or not.
        binding.lvHistory.setVisibility(View.GONE);
        binding.lvResult.setVisibility(found ? View.VISIBLE : View.GONE);
        binding.tvEmpty.setVisibility(found ? View.GONE : View.VISIBLE);
    }
}

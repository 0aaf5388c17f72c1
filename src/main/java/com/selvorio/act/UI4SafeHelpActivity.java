/*
 * Lists safety-help entries read from the asset file "safehelp.json" and lets the user call a
 * listed number. initView sets the title, then calls initAdapter before initData; that order is
 * required because initData hands the parsed category list to safeHelpAdapter. A call tap requests
 * CALL_PHONE through RxPermissions and dials only when the permission is granted, and the
 * subscription is collected in compositeDisposable.
 */
package com.selvorio.act;

import android.Manifest;
import android.text.TextUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xierbazi.daohang.R;
import com.selvorio.adapter.SafeHelpAdapter;
import com.selvorio.base.BaseActivity;
import com.selvorio.databinding.ActivitySafeHelpBinding;
import com.selvorio.util.AppUtils;
import com.selvorio.model.SafeHelpBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class UI4SafeHelpActivity extends BaseActivity<ActivitySafeHelpBinding> {

    private SafeHelpAdapter safeHelpAdapter;
    private List<SafeHelpBean> list;

    /**
     * Builds a vertical, divider-separated list and registers the call handler that turns a tapped
     * phone number into a permission request.
     */
    private void initAdapter() {
        safeHelpAdapter = new SafeHelpAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        viewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        viewBinding.recyclerView.setAdapter(safeHelpAdapter);
        safeHelpAdapter.setOnCallClickListener(new SafeHelpAdapter.OnCallClickListener() {
            @Override
            public void onCallPhone(final String phone) {
                RxPermissions rxPermissions = new RxPermissions(UI4SafeHelpActivity.this);
                // The request emits true once CALL_PHONE is granted, prompting the user if needed;
                // a false emission means no call is made.
                Disposable disposable = rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    AppUtils.callPhone(UI4SafeHelpActivity.this, phone);
                                }
                            }
                        });
                // The subscription is added to compositeDisposable alongside the activity's other
                // subscriptions.
                compositeDisposable.add(disposable);
            }
        });
    }

    private void initData() {
        String json = AppUtils.readAssetFile(this, "safehelp.json");
        // A null or empty asset string skips parsing entirely, and the adapter keeps whatever data
        // it was created with.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            SafeHelpBean safeHelpBean = gson.fromJson(json, SafeHelpBean.class);
            if (null != safeHelpBean) {
                // Only the category list under the safehelp section reaches the adapter.
                safeHelpAdapter.setData(safeHelpBean.getSafehelp().getCategoryList());
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_safe_help;
    }

    @Override
    protected void initView() {
        setTitle("");
        setCenterTitle("安全助手");
        // Must run before initData, which uses safeHelpAdapter.
        initAdapter();
        initData();
    }
}

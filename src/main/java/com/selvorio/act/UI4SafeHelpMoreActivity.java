/*
 * Shows a vertical, divider-separated list of help entries handed over through the launching
 * Intent, titled with the category string passed alongside it. startIntent writes both values as
 * extras under the keys "list" and "category", and initView reads them back before building the
 * title and the RecyclerView. A row's call action first asks for CALL_PHONE permission and dials
 * the number only when it is granted.
 */
package com.selvorio.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xierbazi.daohang.R;
import com.selvorio.adapter.SafeHelpMoreAdapter;
import com.selvorio.base.BaseActivity;
import com.selvorio.databinding.ActivitySafeHelpMoreBinding;
import com.selvorio.util.AppUtils;
import com.selvorio.model.SafeHelpBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UI4SafeHelpMoreActivity extends BaseActivity<ActivitySafeHelpMoreBinding> {

    private List<SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean.ListBean> list;
    private SafeHelpMoreAdapter safeHelpAdapter;
    private String category;

    private void initAdapter() {
        safeHelpAdapter = new SafeHelpMoreAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.recyclerView.setLayoutManager(manager);
        viewBinding.recyclerView.setAdapter(safeHelpAdapter);
        viewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        safeHelpAdapter.setOnCallClickListener(new SafeHelpMoreAdapter.OnCallClickListener() {
            @Override
            public void onCallClick(String phone) {
                // The subscription is added to the inherited compositeDisposable instead of being
                // dropped, so the pending permission request is tracked along with the activity's
                // other subscriptions.
                Disposable disposable = new RxPermissions(UI4SafeHelpMoreActivity.this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                // On denial nothing happens: no message is shown and the call is
                                // not attempted.
                                if (granted) {
                                    AppUtils.callPhone(UI4SafeHelpMoreActivity.this, phone);
                                }
                            }
                        });
                compositeDisposable.add(disposable);
            }
        });
        // list stays null when the Intent carried no "list" extra, and the adapter is then left
        // without data.
        if (list != null) {
            safeHelpAdapter.setData(list);
        }
    }

    /******************************* 初始化 ********************************/
    private void initExtras() {
        if (getIntent() != null) {
            // These keys must match the ones written in startIntent.
            list = getIntent().getParcelableArrayListExtra("list");
            category = getIntent().getStringExtra("category");
        }
    }

    /******************************* 初始化View ********************************/
    private void initViews() {
        setCenterTitle(category);
    }

    public static void startIntent(Context context, List<SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean.ListBean> list, String category) {
        Intent intent = new Intent(context, UI4SafeHelpMoreActivity.class);
        // The cast requires the caller to pass an ArrayList; any other List implementation fails
        // here with a ClassCastException.
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_safe_help_more;
    }

    @Override
    protected void initView() {
        // Extras must be read first: initViews uses category for the title and initAdapter uses
        // list for its rows.
        initExtras();
        initViews();
        initAdapter();
    }
}

/*
 * Base fragment: onCreateView inflates getLayoutId, binds it with DataBindingUtil and calls
 * initView. initData then runs at once, or at the first onResume for a lazy fragment. The loaded
 * flag makes initData run once per fragment instance. The loading calls reach the host only when
 * it is a BaseActivity.
 */
package com.selvorio.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A fragment bound to its layout through data binding. initData runs once the view is made, or at
 * the first resume for a lazy fragment.
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment implements DataView {

    protected V binding;
    /**
     * It is set once initData has run and never reset. A rebuilt view gets initView again but not
     * initData.
     */
    private boolean loaded;

    public abstract int getLayoutId();

    protected void initView() {
    }

    public void initData() {
    }

    public boolean isLazyLoad() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        binding = DataBindingUtil.bind(root);
        initView();
        // Setting loaded here keeps the check in onResume from calling initData a second time.
        if (!isLazyLoad()) {
            loaded = true;
            initData();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A lazy fragment loads here, on its first resume only.
        if (!loaded) {
            loaded = true;
            initData();
        }
    }

    public void showLoading() {
        // A host that is not a BaseActivity gets no progress indicator and no error.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showProgress();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).hideProgress();
        }
    }

    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener positive,
                                  DialogInterface.OnClickListener negative) {
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", positive)
                .setNegativeButton("取消", negative)
                .show();
    }

    @Override
    public void onNoData(String type) {
        // Both outcomes only hide the progress indicator; subclasses override them to react to the
        // result.
        hideLoading();
    }

    @Override
    public void onShowData(String type) {
        hideLoading();
    }
}

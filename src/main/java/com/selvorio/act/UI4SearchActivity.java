/*
 * Hosts a SearchFragment inside the R.id.content container; the activity supplies only its layout
 * and that fragment.
 */
package com.selvorio.act;

import com.xierbazi.daohang.R;
import com.selvorio.base.BaseActivity;
import com.selvorio.databinding.ActivitySearchBinding;
import com.selvorio.frag.SearchFragment;

public class UI4SearchActivity extends BaseActivity<ActivitySearchBinding> {

    public static final int REQUEST_CITY_CODE = 123;

    @Override
    protected int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // The fragment is tagged with its class's simple name so it can be found later;
        // commitAllowingStateLoss lets the commit proceed even after state is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, SearchFragment.newInstance(), SearchFragment.class.getSimpleName()).commitAllowingStateLoss();
    }
}

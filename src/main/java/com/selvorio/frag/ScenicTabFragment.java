/*
 * Shows four tabbed lists of scenic spots: four text labels sit above a ViewPager holding four
 * ScenicListFragment pages, and the two are kept in step. initData runs setupViews, which wires
 * the label clicks, builds the pages and opens tab 0. A label click and a page swipe both end in
 * selectTab, which updates the labels, sets the title and moves the pager.
 */
package com.selvorio.frag;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xierbazi.daohang.R;
import com.selvorio.base.BaseFragment;
import com.selvorio.databinding.FragmentScenicTabBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点切换
 */
public class ScenicTabFragment extends BaseFragment<FragmentScenicTabBinding> implements View.OnClickListener {

    /**
     * The list order fixes page indexes 0 to 3, which must match the cases in selectTab and
     * onClick.
     */
    private List<Fragment> fragments;

    private ScenicListFragment hometownFragment;
    private ScenicListFragment domesticFragment;
    private ScenicListFragment worldFragment;

    private ScenicListFragment vrFragment;

    //初始化Fragment
    private void initPages() {
        hometownFragment = ScenicListFragment.createInstance(false, "baidu", true);
        domesticFragment = ScenicListFragment.createInstance(false, "baidu", false);
        worldFragment = ScenicListFragment.createInstance(true, "google",false);
        vrFragment = ScenicListFragment.createInstance(false, "720yun",false);

        fragments = new ArrayList<>();
        fragments.add(hometownFragment);
        fragments.add(domesticFragment);
        fragments.add(worldFragment);
        fragments.add(vrFragment);

        // With a limit of 4 and only 4 pages, every page stays within the limit of the current
        // one, so none is torn down when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Pages are created once in initPages and returned from the list, so each index
                // always gives the same fragment instance.
                return fragments.get(position);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe goes through selectTab so the labels and title follow the visible page.
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }



    private void setupViews() {

        binding.tvHometown.setOnClickListener(this);
        binding.tvGuonei.setOnClickListener(this);
        binding.tvVR.setOnClickListener(this);
        binding.tvWorld.setOnClickListener(this);
        binding.btnAction.setOnClickListener(this);

        // Pages are built before selectTab(0), because selectTab sets the pager's current item and
        // so needs the adapter in place.
        initPages();
        selectTab(0);
    }

    private void selectTab(int position) {
        // The underline drawable and the selected state are first cleared on all four labels, so
        // only the label chosen below is marked afterwards.
        binding.tvHometown.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        binding.tvGuonei.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        binding.tvVR.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        binding.tvWorld.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        binding.tvHometown.setSelected(false);
        binding.tvGuonei.setSelected(false);
        binding.tvVR.setSelected(false);
        binding.tvWorld.setSelected(false);
        // An index outside 0 to 3 matches no case and leaves every label unmarked, but it is still
        // passed to the pager.
        switch (position) {
            case 0:
                binding.tvTitle.setText("网友家乡街景");
                binding.tvHometown.setSelected(true);
                binding.tvHometown.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.bottom_line);
                break;
            case 1:
                binding.tvTitle.setText("国内景点选登展示");
                binding.tvGuonei.setSelected(true);
                binding.tvGuonei.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.bottom_line);
                break;
            case 2:
                binding.tvTitle.setText("世界景点选登展示");
                binding.tvWorld.setSelected(true);
                binding.tvWorld.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.bottom_line);
                break;
            case 3:
                binding.tvTitle.setText("VR全景选登展示");
                binding.tvVR.setSelected(true);
                binding.tvVR.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.bottom_line);
                break;
        }
        // When this call changes the page, the listener above calls selectTab again with the same
        // index, so one click runs selectTab twice.
        binding.viewPager.setCurrentItem(position);
    }

    @Override
    public void initData() {
        setupViews();
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scenic_tab;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Each label maps to the page index of its case in selectTab; a view with any other id
        // does nothing here.
        switch (v.getId()) {
            case R.id.tvHometown:
                selectTab(0);
                break;
            case R.id.tvGuonei:
                selectTab(1);
                break;
            case R.id.tvWorld:
                selectTab(2);
                break;
            case R.id.tvVR:
                selectTab(3);
                break;
        }
    }
}

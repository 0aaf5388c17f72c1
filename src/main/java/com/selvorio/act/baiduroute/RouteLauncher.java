package com.selvorio.act.baiduroute;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.selvorio.base.BaseActivity;

/**
 * Opens the navigation guide for the route just planned, over the activity's content. While it is
 * shown the activity's back press goes to the guide, which ends it.
 */
public class RouteLauncher {

    public static void launch(BaseActivity<?> activity, int type) {
        activity.isGuideFragment = true;
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new GuideFragment()).commitAllowingStateLoss();
    }

    public static class GuideFragment extends Fragment {

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View guide = BaiduNaviManagerFactory.getRouteGuideManager().onCreate(getActivity(), () -> {
                ((BaseActivity<?>) requireActivity()).isGuideFragment = false;
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            });
            guide.setBackgroundColor(Color.WHITE);
            guide.setClickable(true);
            return guide;
        }
    }
}

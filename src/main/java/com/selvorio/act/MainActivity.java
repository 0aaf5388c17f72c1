/*
 * Main screen: it fills the shared MyApplication.myLocation from the values saved in NavStore,
 * titles itself with the saved city, embeds ScenicTabFragment and sends each button tap to another
 * screen. Several of those screens receive myLocation, so they see whatever initView last wrote
 * into it.
 */
package com.selvorio.act;

import android.content.Intent;
import android.view.View;

import com.selvorio.MyApplication;
import com.selvorio.base.BaseActivity;
import com.selvorio.data.NavStore;
import com.selvorio.databinding.ActivityMainBinding;
import com.selvorio.frag.ScenicTabFragment;
import com.xierbazi.daohang.R;

/**
 * The hub after the splash: the current location, an entry to each screen, and the scenic spots.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // myLocation is shared app-wide and is overwritten on each initView, so screens started
        // from here see the city and coordinates NavStore held at that moment.
        MyApplication.myLocation.setName("我的位置");
        MyApplication.myLocation.setCity(NavStore.getCity());
        MyApplication.myLocation.setLatitude(NavStore.getLatitude());
        MyApplication.myLocation.setLongitude(NavStore.getLongitude());
        setCenterTitle(NavStore.getCity());
        viewBinding.btnRoute.setOnClickListener(this);
        viewBinding.btnRoute2.setOnClickListener(this);
        viewBinding.btnFavorite.setOnClickListener(this);
        viewBinding.btnPanorama.setOnClickListener(this);
        viewBinding.btnSafeHelp.setOnClickListener(this);
        viewBinding.btnPay.setOnClickListener(this);
        viewBinding.btnAbout.setOnClickListener(this);
        // replace rather than add: if initView runs again, the container still holds a single
        // ScenicTabFragment instead of a stack of them.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.scenicContainer, new ScenicTabFragment()).commit();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.btnRoute:
                // Both route screens receive the shared myLocation object as their first argument,
                // with the remaining arguments null.
                RouteActivity.startIntent(this, MyApplication.myLocation, null);
                break;
            case R.id.btnRoute2:
                RouteActivity2.startIntent(this, MyApplication.myLocation, null, null);
                break;
            case R.id.btnFavorite:
                startActivity(new Intent(this, UI4HomeCompanyFavoriteActivity.class));
                break;
            case R.id.btnPanorama:
                // myLocation travels under the extra key "poi", which the panorama screen has to
                // read back with the same key.
                startActivity(new Intent(this, UI4PanoramaActivity.class).putExtra("poi", MyApplication.myLocation));
                break;
            case R.id.btnSafeHelp:
                startActivity(new Intent(this, UI4SafeHelpActivity.class));
                break;
            case R.id.btnPay:
                startActivity(new Intent(this, PayActivity.class));
                break;
            case R.id.btnAbout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            default:
                break;
        }
    }
}

/*
 * Maps the app's layout resources to their binding classes for the androidx data binding runtime.
 * A layout resource id is first turned into a small local number through a static table. That
 * number picks a switch case, which checks the root view's tag and builds the matching binding. A
 * second table maps those same tag strings back to layout resource ids, and a third maps
 * binding-id 0 to a name. The tag literals in the switch and in the reverse table must stay
 * identical; otherwise getLayoutId and getDataBinder disagree about which layout a tag names.
 */
package com.selvorio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xierbazi.daohang.R;
import com.selvorio.databinding.ActivityAboutBindingImpl;
import com.selvorio.databinding.ActivityBasicNaviBindingImpl;
import com.selvorio.databinding.ActivityChangeCityBindingImpl;
import com.selvorio.databinding.ActivityDashangBindingImpl;
import com.selvorio.databinding.ActivityDashangRangingBindingImpl;
import com.selvorio.databinding.ActivityFavoriteBindingImpl;
import com.selvorio.databinding.ActivityFeedbackBindingImpl;
import com.selvorio.databinding.ActivityHomeCompanyBindingImpl;
import com.selvorio.databinding.ActivityHomeCompanyFavoriteBindingImpl;
import com.selvorio.databinding.ActivityMainBindingImpl;
import com.selvorio.databinding.ActivityOfflineMap2BindingImpl;
import com.selvorio.databinding.ActivityOfflineMapBindingImpl;
import com.selvorio.databinding.ActivityPanoramaBindingImpl;
import com.selvorio.databinding.ActivityPayBindingImpl;
import com.selvorio.databinding.ActivityPrivacyBindingImpl;
import com.selvorio.databinding.ActivityRoute2BindingImpl;
import com.selvorio.databinding.ActivityRouteBindingImpl;
import com.selvorio.databinding.ActivityRouteBusBindingImpl;
import com.selvorio.databinding.ActivitySafeHelpBindingImpl;
import com.selvorio.databinding.ActivitySafeHelpMoreBindingImpl;
import com.selvorio.databinding.ActivityScenicTabBindingImpl;
import com.selvorio.databinding.ActivityScenicWebviewBindingImpl;
import com.selvorio.databinding.ActivitySearch2BindingImpl;
import com.selvorio.databinding.ActivitySearchBindingImpl;
import com.selvorio.databinding.ActivitySelectPoiBindingImpl;
import com.selvorio.databinding.ActivitySettingBindingImpl;
import com.selvorio.databinding.ActivityShareBindingImpl;
import com.selvorio.databinding.ActivityWebBindingImpl;
import com.selvorio.databinding.ActivityWelcomeBindingImpl;
import com.selvorio.databinding.ActivityZixunBindingImpl;
import com.selvorio.databinding.BottomSheetBusBindingImpl;
import com.selvorio.databinding.BottomSheetNavigationBindingImpl;
import com.selvorio.databinding.CpuwebfragBindingImpl;
import com.selvorio.databinding.FragmentBusBindingImpl;
import com.selvorio.databinding.FragmentMapBindingImpl;
import com.selvorio.databinding.FragmentMapRouteBindingImpl;
import com.selvorio.databinding.FragmentPoiSelecteBindingImpl;
import com.selvorio.databinding.FragmentRouteHistoryBindingImpl;
import com.selvorio.databinding.FragmentScenicListBindingImpl;
import com.selvorio.databinding.FragmentScenicTabBindingImpl;
import com.selvorio.databinding.FragmentSearchBindingImpl;
import com.selvorio.databinding.FragmentZixunBindingImpl;
import com.selvorio.databinding.ViewHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for a binding by layout id, for
 * a layout id by tag, and for a binding-id name. It holds no instance state, and every lookup
 * reads static tables filled once during class initialization. Each of the 43 layouts appears in
 * four places that must agree: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch
 * case in getDataBinder, and an InnerLayoutIdLookup entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as "layout not handled here". Each constant must be unique and
     * positive so the switch can tell the layouts apart.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    private static final int LAYOUT_ACTIVITYBASICNAVI = 2;

    private static final int LAYOUT_ACTIVITYCHANGECITY = 3;

    private static final int LAYOUT_ACTIVITYDASHANG = 4;

    private static final int LAYOUT_ACTIVITYDASHANGRANGING = 5;

    private static final int LAYOUT_ACTIVITYFAVORITE = 6;

    private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

    private static final int LAYOUT_ACTIVITYHOMECOMPANY = 8;

    private static final int LAYOUT_ACTIVITYHOMECOMPANYFAVORITE = 9;

    private static final int LAYOUT_ACTIVITYMAIN = 10;

    private static final int LAYOUT_ACTIVITYOFFLINEMAP = 11;

    /**
     * activity_offline_map2 gets its own number (12), separate from activity_offline_map (11). The
     * two layouts have distinct tags and binding classes, and each has its own switch case.
     */
    private static final int LAYOUT_ACTIVITYOFFLINEMAP2 = 12;

    private static final int LAYOUT_ACTIVITYPANORAMA = 13;

    private static final int LAYOUT_ACTIVITYPAY = 14;

    private static final int LAYOUT_ACTIVITYPRIVACY = 15;

    private static final int LAYOUT_ACTIVITYROUTE = 16;

    private static final int LAYOUT_ACTIVITYROUTE2 = 17;

    private static final int LAYOUT_ACTIVITYROUTEBUS = 18;

    private static final int LAYOUT_ACTIVITYSAFEHELP = 19;

    private static final int LAYOUT_ACTIVITYSAFEHELPMORE = 20;

    private static final int LAYOUT_ACTIVITYSCENICTAB = 21;

    private static final int LAYOUT_ACTIVITYSCENICWEBVIEW = 22;

    private static final int LAYOUT_ACTIVITYSEARCH = 23;

    private static final int LAYOUT_ACTIVITYSEARCH2 = 24;

    private static final int LAYOUT_ACTIVITYSELECTPOI = 25;

    private static final int LAYOUT_ACTIVITYSETTING = 26;

    private static final int LAYOUT_ACTIVITYSHARE = 27;

    private static final int LAYOUT_ACTIVITYWEB = 28;

    private static final int LAYOUT_ACTIVITYWELCOME = 29;

    private static final int LAYOUT_ACTIVITYZIXUN = 30;

    private static final int LAYOUT_BOTTOMSHEETBUS = 31;

    private static final int LAYOUT_BOTTOMSHEETNAVIGATION = 32;

    private static final int LAYOUT_CPUWEBFRAG = 33;

    private static final int LAYOUT_FRAGMENTBUS = 34;

    private static final int LAYOUT_FRAGMENTMAP = 35;

    private static final int LAYOUT_FRAGMENTMAPROUTE = 36;

    private static final int LAYOUT_FRAGMENTPOISELECTE = 37;

    private static final int LAYOUT_FRAGMENTROUTEHISTORY = 38;

    private static final int LAYOUT_FRAGMENTSCENICLIST = 39;

    private static final int LAYOUT_FRAGMENTSCENICTAB = 40;

    private static final int LAYOUT_FRAGMENTSEARCH = 41;

    private static final int LAYOUT_FRAGMENTZIXUN = 42;

    /**
     * The highest local number, 43, equals the layout count and the initial capacities of both
     * lookup tables. A new layout would take 44 and need entries in each table and a new switch
     * case.
     */
    private static final int LAYOUT_VIEWHEADER = 43;

    /**
     * Translates R.layout resource ids, which are large and sparse, into the dense local numbers
     * 1..43 used as switch labels. The constructor argument is only an initial capacity; the
     * static block below fills the table.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

    static {
        // Runs once, when the class is first initialized, so the table is complete before any
        // getDataBinder call can read it. Every put pairs a resource id with the LAYOUT_ constant
        // of the same name; pairing a resource with the wrong constant would send that layout to
        // another layout's switch case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_navi, LAYOUT_ACTIVITYBASICNAVI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_city, LAYOUT_ACTIVITYCHANGECITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashang, LAYOUT_ACTIVITYDASHANG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashang_ranging, LAYOUT_ACTIVITYDASHANGRANGING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_company, LAYOUT_ACTIVITYHOMECOMPANY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_company_favorite, LAYOUT_ACTIVITYHOMECOMPANYFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_map, LAYOUT_ACTIVITYOFFLINEMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_map2, LAYOUT_ACTIVITYOFFLINEMAP2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_panorama, LAYOUT_ACTIVITYPANORAMA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route, LAYOUT_ACTIVITYROUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route2, LAYOUT_ACTIVITYROUTE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_bus, LAYOUT_ACTIVITYROUTEBUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe_help, LAYOUT_ACTIVITYSAFEHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe_help_more, LAYOUT_ACTIVITYSAFEHELPMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scenic_tab, LAYOUT_ACTIVITYSCENICTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scenic_webview, LAYOUT_ACTIVITYSCENICWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search2, LAYOUT_ACTIVITYSEARCH2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_poi, LAYOUT_ACTIVITYSELECTPOI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zixun, LAYOUT_ACTIVITYZIXUN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_bus, LAYOUT_BOTTOMSHEETBUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_navigation, LAYOUT_BOTTOMSHEETNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpuwebfrag, LAYOUT_CPUWEBFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus, LAYOUT_FRAGMENTBUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_route, LAYOUT_FRAGMENTMAPROUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_selecte, LAYOUT_FRAGMENTPOISELECTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_history, LAYOUT_FRAGMENTROUTEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenic_list, LAYOUT_FRAGMENTSCENICLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenic_tab, LAYOUT_FRAGMENTSCENICTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zixun, LAYOUT_FRAGMENTZIXUN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header, LAYOUT_VIEWHEADER);
    }

    /**
     * Returns one other mapper, the base adapters mapper from the androidx data binding library,
     * so the runtime can also resolve bindings and ids that this class does not know. A new list
     * is built on every call, sized 1 for its single entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view. The layout id selects a switch case, and the
     * view's tag must then equal that layout's tag literal. Only three outcomes exist: a new
     * binding instance, null for a layout not in the table, or an exception for a known layout
     * whose tag is absent or wrong.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        // SparseIntArray.get yields 0 for a resource id that was never put, such as a layout
        // without data binding or one belonging to another module's mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Anything not above zero skips all checks and falls through to return null. That null
        // lets the caller try other mappers rather than failing.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be handled here. The tag on the
            // root view marks which layout variant was inflated, and each binding class depends on
            // that.
            final Object tag = view.getTag();
            // A known layout with no tag on its root view is rejected outright, before the switch,
            // so no case has to handle a null tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares a string literal with the tag, calling equals on the literal. A
            // non-String tag therefore just fails the comparison and reaches the throw, rather
            // than causing a cast error. For example, layoutId R.layout.activity_about gives local
            // 1, so with tag "layout/activity_about_0" it returns new ActivityAboutBindingImpl.
            // With tag "layout/activity_main_0" it throws IllegalArgumentException, quoting the
            // received tag.
            switch(localizedLayoutId) {
                // Each case block ends in either a return or a throw, so control never falls into
                // the next case.
                case  LAYOUT_ACTIVITYABOUT: {
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBASICNAVI: {
                    if ("layout/activity_basic_navi_0".equals(tag)) {
                        return new ActivityBasicNaviBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_basic_navi is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGECITY: {
                    if ("layout/activity_change_city_0".equals(tag)) {
                        return new ActivityChangeCityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_city is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDASHANG: {
                    if ("layout/activity_dashang_0".equals(tag)) {
                        return new ActivityDashangBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashang is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDASHANGRANGING: {
                    if ("layout/activity_dashang_ranging_0".equals(tag)) {
                        return new ActivityDashangRangingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashang_ranging is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFAVORITE: {
                    if ("layout/activity_favorite_0".equals(tag)) {
                        return new ActivityFavoriteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOMECOMPANY: {
                    if ("layout/activity_home_company_0".equals(tag)) {
                        return new ActivityHomeCompanyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home_company is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOMECOMPANYFAVORITE: {
                    if ("layout/activity_home_company_favorite_0".equals(tag)) {
                        return new ActivityHomeCompanyFavoriteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home_company_favorite is invalid. Received: " + tag);
                }
                // Same pattern as every case. Local 10 requires tag "layout/activity_main_0" and
                // constructs ActivityMainBindingImpl with the given component and view.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOFFLINEMAP: {
                    if ("layout/activity_offline_map_0".equals(tag)) {
                        return new ActivityOfflineMapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_offline_map is invalid. Received: " + tag);
                }
                // The tag differs from activity_offline_map only by the "2" before "_0". The exact
                // string match keeps one layout's view from being bound with the other's class.
                case  LAYOUT_ACTIVITYOFFLINEMAP2: {
                    if ("layout/activity_offline_map2_0".equals(tag)) {
                        return new ActivityOfflineMap2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_offline_map2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPANORAMA: {
                    if ("layout/activity_panorama_0".equals(tag)) {
                        return new ActivityPanoramaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_panorama is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAY: {
                    if ("layout/activity_pay_0".equals(tag)) {
                        return new ActivityPayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIVACY: {
                    if ("layout/activity_privacy_0".equals(tag)) {
                        return new ActivityPrivacyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYROUTE: {
                    if ("layout/activity_route_0".equals(tag)) {
                        return new ActivityRouteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_route is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYROUTE2: {
                    if ("layout/activity_route2_0".equals(tag)) {
                        return new ActivityRoute2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_route2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYROUTEBUS: {
                    if ("layout/activity_route_bus_0".equals(tag)) {
                        return new ActivityRouteBusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_route_bus is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSAFEHELP: {
                    if ("layout/activity_safe_help_0".equals(tag)) {
                        return new ActivitySafeHelpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_safe_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSAFEHELPMORE: {
                    if ("layout/activity_safe_help_more_0".equals(tag)) {
                        return new ActivitySafeHelpMoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_safe_help_more is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCENICTAB: {
                    if ("layout/activity_scenic_tab_0".equals(tag)) {
                        return new ActivityScenicTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scenic_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCENICWEBVIEW: {
                    if ("layout/activity_scenic_webview_0".equals(tag)) {
                        return new ActivityScenicWebviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scenic_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCH2: {
                    if ("layout/activity_search2_0".equals(tag)) {
                        return new ActivitySearch2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTPOI: {
                    if ("layout/activity_select_poi_0".equals(tag)) {
                        return new ActivitySelectPoiBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_poi is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSHARE: {
                    if ("layout/activity_share_0".equals(tag)) {
                        return new ActivityShareBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEB: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new ActivityWebBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWELCOME: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new ActivityWelcomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYZIXUN: {
                    if ("layout/activity_zixun_0".equals(tag)) {
                        return new ActivityZixunBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zixun is invalid. Received: " + tag);
                }
                // Bottom-sheet and fragment layouts follow the same rule as the activity layouts.
                // Here local 31 requires "layout/bottom_sheet_bus_0".
                case  LAYOUT_BOTTOMSHEETBUS: {
                    if ("layout/bottom_sheet_bus_0".equals(tag)) {
                        return new BottomSheetBusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_bus is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETNAVIGATION: {
                    if ("layout/bottom_sheet_navigation_0".equals(tag)) {
                        return new BottomSheetNavigationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_navigation is invalid. Received: " + tag);
                }
                // The layout name cpuwebfrag is used as it stands in the tag literal
                // "layout/cpuwebfrag_0" and in the binding class CpuwebfragBindingImpl.
                case  LAYOUT_CPUWEBFRAG: {
                    if ("layout/cpuwebfrag_0".equals(tag)) {
                        return new CpuwebfragBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cpuwebfrag is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBUS: {
                    if ("layout/fragment_bus_0".equals(tag)) {
                        return new FragmentBusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bus is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAP: {
                    if ("layout/fragment_map_0".equals(tag)) {
                        return new FragmentMapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAPROUTE: {
                    if ("layout/fragment_map_route_0".equals(tag)) {
                        return new FragmentMapRouteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_map_route is invalid. Received: " + tag);
                }
                // The spelling poi_selecte must match exactly across the resource name, this tag
                // literal and the reverse lookup entry, or the tag check throws.
                case  LAYOUT_FRAGMENTPOISELECTE: {
                    if ("layout/fragment_poi_selecte_0".equals(tag)) {
                        return new FragmentPoiSelecteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_poi_selecte is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROUTEHISTORY: {
                    if ("layout/fragment_route_history_0".equals(tag)) {
                        return new FragmentRouteHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_route_history is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSCENICLIST: {
                    if ("layout/fragment_scenic_list_0".equals(tag)) {
                        return new FragmentScenicListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scenic_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSCENICTAB: {
                    if ("layout/fragment_scenic_tab_0".equals(tag)) {
                        return new FragmentScenicTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scenic_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTZIXUN: {
                    if ("layout/fragment_zixun_0".equals(tag)) {
                        return new FragmentZixunBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_zixun is invalid. Received: " + tag);
                }
                // Last case, local 43. Since every positive value in the lookup table has a case
                // here, a handled layout never falls out of the switch without returning or
                // throwing.
                case  LAYOUT_VIEWHEADER: {
                    if ("layout/view_header_0".equals(tag)) {
                        return new ViewHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id mapped to 0, meaning it is not one of this mapper's 43
        // layouts.
        return null;
    }

    /**
     * Overload for layouts inflated as several root views. This mapper builds no binding for any
     * of them: for a known layout it only checks that the first view carries a tag. It then
     * returns null in every case that does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        // A null or empty array returns null before any table lookup, so views[0] below is never
        // read out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same resource-id-to-local-number translation as the single-view overload, with 0 for
        // unknown layouts.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // As in the single-view overload, a handled layout without a tag on its first view
                // is an error, not a null result.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Also returned for a known layout whose first view has a tag, because no switch follows
        // the check.
        return null;
    }

    /**
     * Inverse direction: takes a tag string such as "layout/activity_main_0" and returns the
     * R.layout resource id it belongs to, or 0 when the tag is null or unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, the same value used for an unknown tag, so callers get one
        // "not found" value either way.
        if (tag == null) {
            return 0;
        }
        // The boxed Integer is checked for null before unboxing, because HashMap.get returns null
        // for a missing key. For example, "layout/view_header_0" yields R.layout.view_header,
        // while "layout/view_header_1" yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name registered for a binding id. Only id 0 is present, giving "_all";
     * SparseArray.get returns null for any other id, and that null is passed straight back.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds the id-to-name table in a nested class. Its static block runs on first access, which
     * only convertBrIdToString makes, rather than when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 matches the single entry put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 maps to "_all", the only binding id this mapper names.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Reverse of the tag check in getDataBinder: maps each tag literal to its R.layout id. Like
     * InnerBrLookup, it is filled on first use, here by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Holds 43 entries, one per layout, matching the size of INTERNAL_LAYOUT_ID_LOOKUP.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

        static {
            // Keys take the form "layout/" plus the resource name plus "_0", and each must equal
            // the literal checked in that layout's switch case. A mismatch would let getLayoutId
            // name a layout whose getDataBinder case then rejects the same tag.
            sKeys.put("layout/activity_about_0", R.layout.activity_about);
            sKeys.put("layout/activity_basic_navi_0", R.layout.activity_basic_navi);
            sKeys.put("layout/activity_change_city_0", R.layout.activity_change_city);
            sKeys.put("layout/activity_dashang_0", R.layout.activity_dashang);
            sKeys.put("layout/activity_dashang_ranging_0", R.layout.activity_dashang_ranging);
            sKeys.put("layout/activity_favorite_0", R.layout.activity_favorite);
            sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
            sKeys.put("layout/activity_home_company_0", R.layout.activity_home_company);
            sKeys.put("layout/activity_home_company_favorite_0", R.layout.activity_home_company_favorite);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_offline_map_0", R.layout.activity_offline_map);
            sKeys.put("layout/activity_offline_map2_0", R.layout.activity_offline_map2);
            sKeys.put("layout/activity_panorama_0", R.layout.activity_panorama);
            sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
            sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
            sKeys.put("layout/activity_route_0", R.layout.activity_route);
            // activity_route2 and activity_route keep separate keys, and each key resolves to its
            // own resource id.
            sKeys.put("layout/activity_route2_0", R.layout.activity_route2);
            sKeys.put("layout/activity_route_bus_0", R.layout.activity_route_bus);
            sKeys.put("layout/activity_safe_help_0", R.layout.activity_safe_help);
            sKeys.put("layout/activity_safe_help_more_0", R.layout.activity_safe_help_more);
            sKeys.put("layout/activity_scenic_tab_0", R.layout.activity_scenic_tab);
            sKeys.put("layout/activity_scenic_webview_0", R.layout.activity_scenic_webview);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_search2_0", R.layout.activity_search2);
            sKeys.put("layout/activity_select_poi_0", R.layout.activity_select_poi);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_share_0", R.layout.activity_share);
            sKeys.put("layout/activity_web_0", R.layout.activity_web);
            sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
            sKeys.put("layout/activity_zixun_0", R.layout.activity_zixun);
            sKeys.put("layout/bottom_sheet_bus_0", R.layout.bottom_sheet_bus);
            sKeys.put("layout/bottom_sheet_navigation_0", R.layout.bottom_sheet_navigation);
            sKeys.put("layout/cpuwebfrag_0", R.layout.cpuwebfrag);
            sKeys.put("layout/fragment_bus_0", R.layout.fragment_bus);
            sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
            sKeys.put("layout/fragment_map_route_0", R.layout.fragment_map_route);
            sKeys.put("layout/fragment_poi_selecte_0", R.layout.fragment_poi_selecte);
            sKeys.put("layout/fragment_route_history_0", R.layout.fragment_route_history);
            sKeys.put("layout/fragment_scenic_list_0", R.layout.fragment_scenic_list);
            sKeys.put("layout/fragment_scenic_tab_0", R.layout.fragment_scenic_tab);
            sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
            sKeys.put("layout/fragment_zixun_0", R.layout.fragment_zixun);
            // Final entry. It pairs the tag of case LAYOUT_VIEWHEADER with R.layout.view_header,
            // completing the 43 tag-to-layout pairs.
            sKeys.put("layout/view_header_0", R.layout.view_header);
        }
    }
}

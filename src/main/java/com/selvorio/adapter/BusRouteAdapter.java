/*
 * Renders each bus route as a list row: a wrapping row of station labels joined by arrow images,
 * and summary text built from the route's duration, distance, walking distance and price. getView
 * rebuilds the station labels from scratch on every bind, then formats duration and distance once.
 * That one string is reused for either the taxi line or the transit line. Taxi routes and the
 * real-time bus entry hide the second text line, while other routes put the walking and price
 * summary there.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.xierbazi.daohang.R;
import com.selvorio.base.BaseListAdapter;
import com.selvorio.model.BusRouteModel;
import com.selvorio.model.BusType;
import com.selvorio.model.StationName;
import com.selvorio.view.WarpLinearLayout;

import java.util.List;

public class BusRouteAdapter extends BaseListAdapter<BusRouteModel> {

    public BusRouteAdapter(Context context, List<BusRouteModel> list) {
        super(context, list);
    }

    /**
     * 设置站点列表（用普通TextView）
     */
    private void addStationViews(View convertView, ViewGroup llContainer, List<StationName> stationNames) {
        if (stationNames == null) {
            return;
        }

        // An arrow goes after every station except the last, so three stations give station,
        // arrow, station, arrow, station.
        for (int i = 0; i < stationNames.size(); i++) {
            llContainer.addView(createStationView(convertView, i, stationNames.get(i)));

            if (i != stationNames.size() - 1) {
                ImageView img = new ImageView(convertView.getContext());
                img.setImageDrawable(convertView.getContext().getResources().getDrawable(R.drawable.ic_history_arrow));
                llContainer.addView(img);
            }
        }
    }

    /**
     * 创建站点TextView对象
     */
    @NonNull
    private TextView createStationView(View convertView, int index, StationName station) {
        TextView tv = new TextView(convertView.getContext());
        tv.setPadding(SmartUtil.dp2px(8f), 0, SmartUtil.dp2px(8f), 0);
        tv.setText(station.getName());
        tv.setTextSize(SmartUtil.dp2px(4f));

        // Subway stations get white text, and their background depends on position: index 0 uses
        // the start background and every later index the end background. All other stations get
        // primary-colored text on the primary background.
        if (station.getBusType() == BusType.subway) {
            tv.setTextColor(convertView.getContext().getResources().getColor(R.color.white));

            if (index == 0) {
                tv.setBackground(convertView.getContext().getResources().getDrawable(R.drawable.subway_start_bg));
            } else {
                tv.setBackground(convertView.getContext().getResources().getDrawable(R.drawable.subway_end_bg));
            }
        } else {
            tv.setTextColor(convertView.getContext().getResources().getColor(R.color.colorPrimary));
            tv.setBackground(convertView.getContext().getResources().getDrawable(R.drawable.primary_bg));
        }

        return tv;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_bus_route_new, viewGroup, false);
        }

        TextView tvInfo = ViewHolder.findView(convertView, R.id.text_info);
        TextView tvRoute = ViewHolder.findView(convertView, R.id.text_route);
        WarpLinearLayout llContainer = ViewHolder.findView(convertView, R.id.llContainer);

        BusRouteModel route = getList().get(i);

        // A recycled row still holds the previous route's labels, so they are cleared before this
        // route's stations are added.
        llContainer.removeAllViews();
        addStationViews(convertView, llContainer, route.getStationNames());

        String duration;
        // getDuration is read as seconds, and integer division drops leftover seconds. For
        // example, 4530 s gives 75 minutes, shown as 1 hour 15 minutes. Exactly 60 minutes stays
        // in the minutes-only form because the test is strictly greater than 60.
        int minutes = route.getDuration() / 60;
        int distance = route.getDistance();

        if (minutes > 60) {
            duration = (minutes / 60) + "小时" + (minutes % 60) + "分钟" + " - ";
        } else {
            duration = minutes + "分钟" + " - ";
        }

        // Below 1000 the distance shows as whole meters. Otherwise it shows as kilometers with one
        // decimal, so 2340 becomes 2.3 km.
        if (1000 > distance) {
            duration += (distance + "米");
        } else {
            duration += (String.format("%.1f", distance / 1000.0) + "公里");
        }

        //专车
        if (route.isTaxi()) {
            tvInfo.setText(duration + " - 出租车");
            tvRoute.setVisibility(View.GONE);
            return convertView;
        } else {
            tvRoute.setText(duration);
            tvRoute.setVisibility(View.VISIBLE);
        }
        route.getLine();
        // The entry whose name equals the real-time bus label shows only that name.
        if ("实时公交".equals(route.getName())) {
            tvInfo.setText(route.getName());
            tvRoute.setVisibility(View.GONE);
        } else {
            tvInfo.setText("");
            String walkDistance;
            // The walking distance arrives as a string, and a non-numeric value makes parseInt
            // throw NumberFormatException. It uses the same meter/kilometer split as the route
            // distance and is appended after the duration text.
            int walkMeters = Integer.parseInt(route.getWalkDis());

            if (1000 > walkMeters) {
                walkDistance = duration + " - 步行" + walkMeters + "米";
            } else {
                walkDistance = duration + " - 步行" + String.format("%.1f", walkMeters / 1000.0) + "公里";
            }
            double price = route.getPrice();
            // The price is appended with two decimals only when it is positive, so 3.0 adds " -
            // 3.00" plus the yuan unit. Zero or a negative price leaves it off.
            tvRoute.setText(price > 0 ? walkDistance + " - " + String.format("%.2f", price) + "元" : walkDistance);
        }

        return convertView;
    }
}

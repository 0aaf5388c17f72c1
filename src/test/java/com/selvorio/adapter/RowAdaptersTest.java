/*
 * Feeds three row adapters (tip ranking, indoor floors, regions) hand-built data and reads the
 * texts and background colours of the rows they return, with no activity involved.
 */
package com.selvorio.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvorio.model.RegionBean;
import com.selvorio.net.api.common.vo.DashangVO;
import com.xierbazi.daohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.GregorianCalendar;

/** The row adapters that no screen shows yet, fed directly. */
@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int color(View row) {
        // Assumes each row's background is a ColorDrawable; any other drawable fails the cast.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void rowsShowTheDataHandedToThem() {
        Gson gson = new Gson();
        JsonObject json = new JsonObject();
        json.addProperty("nickName", "小王");
        json.addProperty("price", "6.6");
        // Calendar months start at 0, so month 4 is May; the row shows the time to the minute and
        // drops the seconds.
        json.add("createTime", gson.toJsonTree(new GregorianCalendar(2024, 4, 1, 8, 30, 45).getTime()));
        View tip = new DashangRankAdapter(context, Arrays.asList(gson.fromJson(json, DashangVO.class)))
                .getView(0, null, parent);
        assertEquals("小王", text(tip, R.id.tvNick));
        assertEquals("打赏￥6.6元", text(tip, R.id.tvMoneySum));
        assertEquals("2024-05-01 08:30", text(tip, R.id.tvDate));

        // With F2 selected, row 2 is highlighted; once the selection is cleared, F1, the last
        // argument, gets the highlight instead.
        IndoorFloorAdapter floors = new IndoorFloorAdapter(context, Arrays.asList("B1", "F1", "F2"), "F2", "F1");
        View row = floors.getView(2, null, parent);
        assertEquals(context.getColor(R.color.colorPressed), color(row));
        // a recycled row drops the highlight; no selection highlights F1
        assertEquals(Color.TRANSPARENT, color(floors.getView(0, row, parent)));
        floors.setSelectedFloor(null);
        assertEquals(context.getColor(R.color.colorPressed), color(floors.getView(1, null, parent)));

        RegionExpandableAdapter regions = new RegionExpandableAdapter(context, Arrays.asList(
                new RegionBean("广东", Arrays.asList("广州", "深圳")), new RegionBean("北京", null)));
        assertEquals(2, regions.getChildrenCount(0));
        assertEquals(0, regions.getChildrenCount(1));
        assertEquals("广东", text(regions.getGroupView(0, true, null, parent), android.R.id.text1));
        assertEquals("深圳", text(regions.getChildView(0, 1, true, null, parent), android.R.id.text1));
    }
}

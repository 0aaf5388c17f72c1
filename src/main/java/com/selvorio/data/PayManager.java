package com.selvorio.data;

import android.content.Context;

import com.selvorio.event.PayEvent;
import com.selvorio.net.api.AppExecutors;
import com.selvorio.net.api.DataResponse;
import com.selvorio.net.api.HttpUtils;
import com.selvorio.net.api.common.BaseDto;
import com.selvorio.net.api.common.CommonApiService;
import com.selvorio.net.api.common.dto.CreateOrderDto;
import com.selvorio.net.api.common.vo.OrderVO;
import com.selvorio.net.api.common.vo.ProductVO;
import com.selvorio.net.api.constants.PayTypeEnum;
import com.selvorio.pay.WxPayManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Products and orders. Results are posted on EventBus: the product list as an
 * ArrayList&lt;ProductVO&gt; (empty when it could not be loaded), a started payment as a PayEvent.
 */
public class PayManager {

    public static void queryVipList() {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<ProductVO>> response = HttpUtils.getService(CommonApiService.class).products(new BaseDto());
            ArrayList<ProductVO> products = new ArrayList<>();
            if (response.success() && response.getData() != null) {
                products.addAll(response.getData());
            }
            EventBus.getDefault().post(products);
        });
    }

    /**
     * Creates the order on the server; a WeChat order is then handed to WeChat. The order is
     * paid outside the app, so its status has to be asked for afterwards.
     */
    public static void pay(Context context, ProductVO product, PayTypeEnum payType, String remark, String extra) {
        AppExecutors.runNetworkIO(() -> {
            CreateOrderDto dto = new CreateOrderDto(product.getId(), payType, remark, extra);
            DataResponse<OrderVO> response = HttpUtils.getService(CommonApiService.class).createOrder(dto);
            OrderVO order = response.getData();
            if (!response.success() || order == null) {
                EventBus.getDefault().post(new PayEvent(false, null, response.getMessage()));
                return;
            }
            if (payType == PayTypeEnum.WXPAY_APP && !WxPayManager.getInstance().pay(order)) {
                EventBus.getDefault().post(new PayEvent(false, order.getOrderId(), "无法打开微信支付"));
                return;
            }
            EventBus.getDefault().post(new PayEvent(true, order.getOrderId(), response.getMessage()));
        });
    }
}

package com.selvorio.pay;

import android.app.Activity;

import com.selvorio.net.api.common.vo.OrderVO;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * Sends WeChat pay requests through the api of the pay screen that is open.
 */
public class WxPayManager {
    private static final WxPayManager INSTANCE = new WxPayManager();

    private volatile Activity activity;
    private volatile IWXAPI wxApi;

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    /**
     * The pay screen that asks for payments; null once it is closed, and no request is sent then.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    /**
     * Sends the pay request of a WeChat order; false when it could not be sent.
     */
    public boolean pay(OrderVO order) {
        Map<String, String> params = order.getPayParams();
        if (activity == null || wxApi == null || params == null) {
            return false;
        }
        PayReq req = new PayReq();
        req.appId = params.get("appId");
        req.partnerId = params.get("partnerId");
        req.prepayId = params.get("prepayId");
        req.nonceStr = params.get("nonceStr");
        req.timeStamp = params.get("timeStamp");
        req.packageValue = params.get("packageValue");
        req.sign = params.get("sign");
        return wxApi.sendReq(req);
    }
}

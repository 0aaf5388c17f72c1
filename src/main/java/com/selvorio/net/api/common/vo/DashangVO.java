package com.selvorio.net.api.common.vo;

import java.util.Date;

/**
 * A tip from a user: nickname, message, amount in yuan and when it was given.
 */
public class DashangVO {
    private String nickName;
    private String remark;
    private String price;
    private Date createTime;

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrice() {
        return price;
    }

    public Date getCreateTime() {
        return createTime;
    }
}

/*
 * data is a primitive int, so an unset value reads as 0, never null.
 */
package com.drabefen.xxxsh.bean;

/**
 * insertMerchant 的返回：data 为本设备的商户 id（书架接口的 merchantId）
 */
public class InsertMerchantBean extends Base {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}

/*
 * Holds an int certType, an int productId and a realName string, read and written only through
 * plain accessors. Unset ints stay 0 and the name stays null.
 */
package com.mivovia.top.framework.client.bean;

public class ApplyBean {
    private int certType;
    private int productId;
    private String realName;

    public int getCertType() {
        return certType;
    }

    public int getProductId() {
        return productId;
    }

    public String getRealName() {
        return realName;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}

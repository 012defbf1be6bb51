/*
 * Holder of an int product type and a boolean flag, built either empty or with both values;
 * setZhiBo and isZhiBo read and write the flag.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class IsZhiBo {
    public IsZhiBo(int productType,boolean isZhiBo) {
        this.isZhiBo = isZhiBo;
        this.productType = productType;
    }
    /**
     * Leaves productType at 0 and the flag false until the setters run.
     */
    public IsZhiBo() {

    }

    private int productType;
    private boolean isZhiBo;

    public boolean isZhiBo() {
        return isZhiBo;
    }

    public int getProductType() {
        return productType;
    }

    public void setZhiBo(boolean zhiBo) {
        isZhiBo = zhiBo;
    }
    public void setProductType(int productType) {
        this.productType = productType;
    }
}

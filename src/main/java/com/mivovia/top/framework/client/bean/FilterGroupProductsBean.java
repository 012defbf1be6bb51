/*
 * Groups products under one filter: an id, a name, a free flag and a list of
 * ZhuoYueBean.DataBean.ProductListBean entries, reusing that nested product type instead of
 * declaring its own.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class FilterGroupProductsBean {

    private int filterId;
    private String filterName;
    private boolean free;
    private List<ZhuoYueBean.DataBean.ProductListBean> productList;


    public int getFilterId() {
        return filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public boolean isFree() {
        return free;
    }

    public List<ZhuoYueBean.DataBean.ProductListBean> getProductList() {
        return productList;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    /**
     * Keeps the caller's list reference; the list stays null until set, and edits to it are seen
     * through getProductList().
     */
    public void setProductList(List<ZhuoYueBean.DataBean.ProductListBean> productList) {
        this.productList = productList;
    }

}

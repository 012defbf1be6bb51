/*
 * Holds goods items under one date label, taking new batches while skipping any item whose title
 * matches, by the == comparison, one already held. Items keep arrival order because nothing here
 * sorts them.
 */
package com.mivovia.top.framework.client.bean;

import java.util.ArrayList;
import java.util.List;

public class DateGroupNewKzKt {
    private String date;
    private List<LatestKzKtListBean.DataBean.GoodsListBean> items = new ArrayList<>();
    private int selectedCount;

    public DateGroupNewKzKt(String date) {
        this.date = date;
    }

    /**
     * Each incoming item is compared with every held item, including ones added earlier in the
     * same batch.
     */
    public void addItems(List<LatestKzKtListBean.DataBean.GoodsListBean> items) {
        for (final LatestKzKtListBean.DataBean.GoodsListBean newItem : items) {
            boolean exists = false;
            for (LatestKzKtListBean.DataBean.GoodsListBean item : this.items) {
                if (item.getTitle() == newItem.getTitle()) {
                    exists = true;
                    break;
                }
            }
            if (!exists){
                this.items.add(newItem);
            }

        }
    }

    public String getDate() {
        return date;
    }

    public List<LatestKzKtListBean.DataBean.GoodsListBean> getItems() {
        return items;
    }


    public int getSelectedCount() {
        return selectedCount;
    }

}

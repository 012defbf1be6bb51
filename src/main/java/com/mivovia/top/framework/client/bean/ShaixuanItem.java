/*
 * Mutable pair of an int categoryId and a boolean isChosed flag; both come from the sole
 * constructor, setters can change either afterwards, and no no-argument constructor exists.
 */
package com.mivovia.top.framework.client.bean;

public class ShaixuanItem {
    private int categoryId;
    private boolean isChosed;

    public ShaixuanItem(int categoryId, boolean isChosed) {
        this.categoryId = categoryId;
        this.isChosed = isChosed;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public boolean isChosed() {
        return isChosed;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChosed(boolean chosed) {
        isChosed = chosed;
    }
}

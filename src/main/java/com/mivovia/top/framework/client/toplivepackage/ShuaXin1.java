/*
 * Holds one mutable int page number given at construction; being primitive, it is never null.
 */
package com.mivovia.top.framework.client.toplivepackage;

public class ShuaXin1 {
    private  int currentPage;

    public ShuaXin1(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

}

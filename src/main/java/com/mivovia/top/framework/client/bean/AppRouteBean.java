/*
 * Holds a single route URL string behind a getter and setter; it is null until set.
 */
package com.mivovia.top.framework.client.bean;

public class AppRouteBean {
    private String routeUrl;

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }
}

package com.mivovia.top.framework.client.bean;

/**
 * One article (好文) of a home sentence-and-articles row: its id, title and the route it opens.
 */
public class articleList {
    private String articleId;
    private String articleTitle;
    private String routeUrl;

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getRouteUrl() {
        return routeUrl;
    }
}

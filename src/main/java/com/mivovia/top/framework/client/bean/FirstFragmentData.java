/*
 * Holds user and subject ids, a banner object, a route URL and Skeleton entries.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class FirstFragmentData<T> {
    private int userId;
    private int subjectId;
    private Object bannerInfo;
    private String wxCustomerRouteUrl;


    private List<Skeleton<?>> skeletonList;




}

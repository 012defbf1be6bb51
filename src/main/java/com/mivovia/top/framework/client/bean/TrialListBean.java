/*
 * Read-only holder of three strings (a logo, a title and a URL), each null until filled from
 * outside.
 */
package com.mivovia.top.framework.client.bean;

public class TrialListBean {
    private String logoUrl;
    private String trialTitle;
    private String trialUrl;

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTrialTitle() {
        return trialTitle;
    }

    public String getTrialUrl() {
        return trialUrl;
    }
}

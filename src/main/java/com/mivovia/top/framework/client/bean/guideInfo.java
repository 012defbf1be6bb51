/*
 * Holds a set of display strings (guidePicture, guidePictureSmall, intro and showInfo) and a list
 * of TrialListBean entries, each with a logo, title, description, URL and int sortCode, all
 * reached through plain getters and setters with no checks.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class guideInfo {
    private String guidePicture;
    private String guidePictureSmall;
    private String intro;
    private String showInfo;
    /**
     * Starts null rather than empty until setTrialList is called.
     */
    private List<TrialListBean> trialList;

    public String getGuidePicture() {
        return guidePicture;
    }

    public String getGuidePictureSmall() {
        return guidePictureSmall;
    }

    public String getIntro() {
        return intro;
    }

    public String getShowInfo() {
        return showInfo;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it affect this
     * object.
     */
    public List<TrialListBean> getTrialList() {
        return trialList;
    }

    public void setGuidePicture(String guidePicture) {
        this.guidePicture = guidePicture;
    }

    public void setGuidePictureSmall(String guidePictureSmall) {
        this.guidePictureSmall = guidePictureSmall;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    public void setTrialList(List<TrialListBean> trialList) {
        this.trialList = trialList;
    }

    /**
     * Static, so entries can be created without a guideInfo instance.
     */
    public static class TrialListBean {

        private String logoUrl;
        /**
         * Only stored: nothing here sorts trialList by it, so entries stay in the order the list
         * was given, and an unset value reads 0.
         */
        private int sortCode;
        private String trialDesc;
        private String trialTitle;
        private String trialUrl;

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getSortCode() {
            return sortCode;
        }

        public String getTrialDesc() {
            return trialDesc;
        }

        public String getTrialTitle() {
            return trialTitle;
        }

        public String getTrialUrl() {
            return trialUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setSortCode(int sortCode) {
            this.sortCode = sortCode;
        }

        public void setTrialDesc(String trialDesc) {
            this.trialDesc = trialDesc;
        }

        public void setTrialTitle(String trialTitle) {
            this.trialTitle = trialTitle;
        }

        public void setTrialUrl(String trialUrl) {
            this.trialUrl = trialUrl;
        }
    }
}

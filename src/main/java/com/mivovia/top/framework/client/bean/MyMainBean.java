/*
 * Models a response whose single data object flattens many profile page values: a balance, counts
 * for feedback, coupons, messages and reviews, several URLs, version and update fields, and two
 * plan shapes. plan is a list of PlanBean entries, each with an int hasPlan, while plan2 is one
 * object wrapping a list of banner links. Every member is a getter over a private field, and
 * nothing here assigns them, so unset ints read 0, balance reads 0.0 and references read null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyMainBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * balance is a double, so decimal amounts are not held exactly; adding 0.1 and 0.2 gives
         * 0.30000000000000004, and printing the raw value can show long decimals.
         */
        private double balance;
        /**
         * Some field names use underscores, and their getters keep them, as in getBanner_url,
         * getInvite_picture_url and getRegister_url.
         */
        private String banner_url;
        private String dataPanel;
        private int feedbackCount;
        private int giftCouponCount;
        /**
         * hasUpdate and optional are ints rather than booleans, so callers test them against
         * numbers; this class gives no meaning to any value.
         */
        private int hasUpdate;
        private String helpCenterUrl;
        private String intro;
        private String invite_picture_url;
        private int messageCount;
        private int msbCount;
        private String newVersionDownload;
        private int newerGuideClickCount;
        private int optional;
        /**
         * plan and plan2 are unrelated fields of different shapes, and filling one leaves the
         * other null.
         */
        private List<PlanBean> plan;
        private Plan2 plan2;
        private String register_url;
        private int ticketCouponCount;
        private int unPassedReviewCount;
        private String version;
        private String versionDesc;

        public double getBalance() {
            return balance;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public String getDataPanel() {
            return dataPanel;
        }

        public int getFeedbackCount() {
            return feedbackCount;
        }

        public int getGiftCouponCount() {
            return giftCouponCount;
        }

        public int getHasUpdate() {
            return hasUpdate;
        }

        public String getHelpCenterUrl() {
            return helpCenterUrl;
        }

        public String getIntro() {
            return intro;
        }

        public String getInvite_picture_url() {
            return invite_picture_url;
        }

        public int getMessageCount() {
            return messageCount;
        }

        public int getMsbCount() {
            return msbCount;
        }

        public String getNewVersionDownload() {
            return newVersionDownload;
        }

        public int getNewerGuideClickCount() {
            return newerGuideClickCount;
        }

        public int getOptional() {
            return optional;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        public Plan2 getPlan2() {
            return plan2;
        }

        public String getRegister_url() {
            return register_url;
        }

        public int getTicketCouponCount() {
            return ticketCouponCount;
        }

        public int getUnPassedReviewCount() {
            return unPassedReviewCount;
        }

        public String getVersion() {
            return version;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public static class Plan2 {
            private List<BannerList> bannerList;

            public List<BannerList> getBannerList() {
                return bannerList;
            }

            public static class BannerList {
                private String linkUrl;

                public String getLinkUrl() {
                    return linkUrl;
                }
            }
        }

        public static class PlanBean {
            private int hasPlan;

            public int getHasPlan() {
                return hasPlan;
            }
        }
    }
}

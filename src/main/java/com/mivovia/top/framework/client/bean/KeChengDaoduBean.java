/*
 * Holds one response as a plain mutable object tree. An outer envelope carries a status code, a
 * message, a success flag, a long timestamp and a payload. The payload carries product and user
 * ids, a product name and type, and a guide object. The guide object holds banner and picture
 * strings, an intro, a show flag and a trial list. Each level stores what its setters receive and
 * returns it unchanged from its getters, with no checks, conversion or derived values. Numeric and
 * boolean fields start at 0 and false and object fields at null, so a reader cannot tell an unset
 * value from a real zero or false.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class KeChengDaoduBean {

    /**
     * code and success are stored independently and nothing here keeps them consistent, so callers
     * decide which one to check.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public static class DataBean {

        /**
         * Null until setGuide is called, so callers reaching into guide fields have to check it
         * first.
         */
        private GuideBean guide;
        private int productId;
        private String productName;
        private int productType;
        private int userId;

        public GuideBean getGuide() {
            return guide;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public int getUserId() {
            return userId;
        }

        public void setGuide(GuideBean guide) {
            this.guide = guide;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public static class GuideBean {

            private String guideBanner;
            private String guidePicture;
            private String guidePictureSmall;
            private String intro;
            /**
             * A primitive boolean reads false when never set, so a missing value and an explicit
             * false look the same.
             */
            private boolean showGuide;
            /**
             * Stored and returned as the same reference, so changes made through getTrialList
             * reach this object; null until setTrialList runs.
             */
            private List<TrialListBean> trialList;

            public String getGuideBanner() {
                return guideBanner;
            }

            public String getGuidePicture() {
                return guidePicture;
            }

            public String getGuidePictureSmall() {
                return guidePictureSmall;
            }

            public String getIntro() {
                return intro;
            }

            public List<TrialListBean> getTrialList() {
                return trialList;
            }

            public boolean isShowGuide() {
                return showGuide;
            }

            public void setGuideBanner(String guideBanner) {
                this.guideBanner = guideBanner;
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

            public void setShowGuide(boolean showGuide) {
                this.showGuide = showGuide;
            }

            public void setTrialList(List<TrialListBean> trialList) {
                this.trialList = trialList;
            }
        }
    }
}

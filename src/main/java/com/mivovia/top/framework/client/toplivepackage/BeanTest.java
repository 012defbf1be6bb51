/*
 * Models a JSON response envelope and its nested payload as mutable objects. Gson fills them by
 * matching JSON keys to field names and reads and writes the fields directly rather than through
 * the getters and setters. Each class has a static objectFromData that parses a string into that
 * class alone, so a caller can parse the whole envelope or just one fragment. The envelope holds
 * code, msg, success and timeStamp plus one Data, which holds a SignAlert and a list of
 * TopLiveList entries, each with an optional LiveShare. Every field is a wrapper or reference
 * type, so a key missing from the JSON leaves it null.
 */
package com.mivovia.top.framework.client.toplivepackage;

import com.google.gson.Gson;

import java.util.List;

public class BeanTest {

    /**
     * Integer rather than int, so a response without a code key leaves it null, and assigning
     * getCode() to an int then throws NullPointerException on unboxing.
     */
    private Integer code;
    private Data data;
    private String msg;
    private Boolean success;
    /**
     * A Long holding the JSON number exactly as given; no unit or clock conversion is applied.
     */
    private Long timeStamp;


    /**
     * Builds a new Gson on every call and parses str into a full BeanTest with all its nested
     * objects. Gson returns null for a null string, throws JsonSyntaxException for malformed JSON,
     * and ignores keys that match no field.
     */
    public static BeanTest objectFromData(String str) {
        return new Gson().fromJson(str, BeanTest.class);
    }



    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Returns the stored Boolean, which may be null; using it directly in a condition such as if
     * (bean.isSuccess()) throws NullPointerException when the key was absent.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Hands back the same Data object that Gson or setData stored, not a copy, so changes made
     * through it show in this bean.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Static nested, so it can be built without a BeanTest instance, as Data.objectFromData does.
     */
    public static class Data {

        private Integer userId;
        private Integer currentProductId;
        private SignAlert signAlert;
        /**
         * Gson fills this with a list of TopLiveList in JSON array order; it stays null when the
         * key is absent and is empty for an empty array.
         */
        private List<TopLiveList> topLiveList;

        /**
         * Parses only the inner data object, for a caller that already holds that fragment as a
         * string, with the same null and error behaviour as BeanTest.objectFromData.
         */
        public static Data objectFromData(String str) {
            return new Gson().fromJson(str, Data.class);
        }
        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getCurrentProductId() {
            return currentProductId;
        }

        public void setCurrentProductId(Integer currentProductId) {
            this.currentProductId = currentProductId;
        }

        public SignAlert getSignAlert() {
            return signAlert;
        }

        public void setSignAlert(SignAlert signAlert) {
            this.signAlert = signAlert;
        }

        public List<TopLiveList> getTopLiveList() {
            return topLiveList;
        }

        public void setTopLiveList(List<TopLiveList> topLiveList) {
            this.topLiveList = topLiveList;
        }

        /**
         * Fields of the signAlert object; its msg is a separate field from the envelope's msg, so
         * the two can hold different text.
         */
        public static class SignAlert {

            private Boolean showAlert;
            private Integer alertType;
            private String agreePdfUrl;
            private Integer signStatus;
            private String signRejectText;
            private Boolean agreeIdCard;
            private String msg;

            public static SignAlert objectFromData(String str) {
                return new Gson().fromJson(str, SignAlert.class);
            }
            /**
             * Boolean wrapper, so this is null when showAlert is absent; handle null explicitly
             * before unboxing.
             */
            public Boolean isShowAlert() {
                return showAlert;
            }

            public void setShowAlert(Boolean showAlert) {
                this.showAlert = showAlert;
            }

            public Integer getAlertType() {
                return alertType;
            }

            public void setAlertType(Integer alertType) {
                this.alertType = alertType;
            }

            public String getAgreePdfUrl() {
                return agreePdfUrl;
            }

            public void setAgreePdfUrl(String agreePdfUrl) {
                this.agreePdfUrl = agreePdfUrl;
            }

            public Integer getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(Integer signStatus) {
                this.signStatus = signStatus;
            }

            public String getSignRejectText() {
                return signRejectText;
            }

            public void setSignRejectText(String signRejectText) {
                this.signRejectText = signRejectText;
            }

            public Boolean isAgreeIdCard() {
                return agreeIdCard;
            }

            public void setAgreeIdCard(Boolean agreeIdCard) {
                this.agreeIdCard = agreeIdCard;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }

        /**
         * One element of topLiveList. Its productType and the productType inside LiveShare are
         * separate fields filled from their own JSON objects, so they can differ.
         */
        public static class TopLiveList {

            private Integer productId;
            private String productName;
            /**
             * Declared Integer, not Boolean, so the JSON value has to be a number; the getter
             * keeps the getIsLiving form.
             */
            private Integer isLiving;
            private String liveStsDesc;
            private Integer productType;
            /**
             * Kept as the raw JSON string; no date or time parsing takes place here.
             */
            private String localDateTime;
            private LiveShare liveShare;
            private Boolean showFooter;

            public static TopLiveList objectFromData(String str) {
                return new Gson().fromJson(str, TopLiveList.class);
            }

            public Integer getProductId() {
                return productId;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public Integer getIsLiving() {
                return isLiving;
            }

            public void setIsLiving(Integer isLiving) {
                this.isLiving = isLiving;
            }

            public String getLiveStsDesc() {
                return liveStsDesc;
            }

            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }

            public Integer getProductType() {
                return productType;
            }

            public void setProductType(Integer productType) {
                this.productType = productType;
            }

            public String getLocalDateTime() {
                return localDateTime;
            }

            public void setLocalDateTime(String localDateTime) {
                this.localDateTime = localDateTime;
            }

            public LiveShare getLiveShare() {
                return liveShare;
            }

            public void setLiveShare(LiveShare liveShare) {
                this.liveShare = liveShare;
            }

            public Boolean isShowFooter() {
                return showFooter;
            }

            public void setShowFooter(Boolean showFooter) {
                this.showFooter = showFooter;
            }

            /**
             * Nested one level below TopLiveList; Gson creates it only when the liveShare key
             * holds an object, and leaves the field null when the key is absent or null.
             */
            public static class LiveShare {

                private String shareTitleV3;
                private String shareContentV3;
                private String shareLinkV3;
                private String shareLogoV3;
                private Integer productType;
                private String linkUrlPoster;
                /**
                 * Carried inside the share object itself, independent of msg on SignAlert and on
                 * the envelope.
                 */
                private String errMsg;

                /**
                 * Parses a lone liveShare object with a fresh Gson, following the same rules as
                 * the other objectFromData methods.
                 */
                public static LiveShare objectFromData(String str) {
                    return new Gson().fromJson(str, LiveShare.class);
                }
                public String getShareTitleV3() {
                    return shareTitleV3;
                }

                public void setShareTitleV3(String shareTitleV3) {
                    this.shareTitleV3 = shareTitleV3;
                }

                public String getShareContentV3() {
                    return shareContentV3;
                }

                public void setShareContentV3(String shareContentV3) {
                    this.shareContentV3 = shareContentV3;
                }

                public String getShareLinkV3() {
                    return shareLinkV3;
                }

                public void setShareLinkV3(String shareLinkV3) {
                    this.shareLinkV3 = shareLinkV3;
                }

                public String getShareLogoV3() {
                    return shareLogoV3;
                }

                public void setShareLogoV3(String shareLogoV3) {
                    this.shareLogoV3 = shareLogoV3;
                }

                public Integer getProductType() {
                    return productType;
                }

                public void setProductType(Integer productType) {
                    this.productType = productType;
                }

                public String getLinkUrlPoster() {
                    return linkUrlPoster;
                }

                public void setLinkUrlPoster(String linkUrlPoster) {
                    this.linkUrlPoster = linkUrlPoster;
                }

                public String getErrMsg() {
                    return errMsg;
                }

                public void setErrMsg(String errMsg) {
                    this.errMsg = errMsg;
                }
            }
        }
    }
}

/*
 * Maps a JSON response into a tree of plain objects through Gson. The top level holds a status
 * code, success flag, message and timestamp, and wraps a Data object. Data carries a user id, a
 * product id, a SignAlert, a tab-title flag and a list of TopLiveList entries, each of which may
 * hold a LiveShare. Every class has a static objectFromData that builds a new Gson and parses a
 * string straight into that class, so any level can be parsed on its own. Gson matches JSON keys
 * to field names exactly, so renaming a field silently stops it being filled.
 */
package com.mivovia.top.framework.client.homefragment;

import com.google.gson.Gson;

import java.util.List;

public class TopRoomInfoBean {

    /**
     * A primitive int, so a missing "code" key leaves 0 and callers cannot tell an absent code
     * from a real 0.
     */
    private int code;
    /**
     * Primitive, so an absent key reads back as false rather than null.
     */
    private boolean success;
    /**
     * Null when the key is absent or is JSON null, so callers must check it before reaching into
     * Data.
     */
    private Data data;
    private String msg;
    /**
     * A long, so a value past the int range, such as 3000000000, parses without overflow.
     */
    private long timeStamp;
    /**
     * Creates a new Gson on every call. Gson returns null for a null or empty string and throws
     * JsonSyntaxException on malformed JSON, so callers must handle both outcomes.
     */
    public static TopRoomInfoBean objectFromData(String str) {
        return new Gson().fromJson(str, TopRoomInfoBean.class);
    }
    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public boolean isSuccess() {
        return success;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }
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
    public long getTimeStamp() {
        return timeStamp;
    }
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Because Data is static, it can be built without an enclosing TopRoomInfoBean, which lets its
     * own objectFromData parse a fragment directly.
     */
    public static class Data {
        private int userId;
        private int currentProductId;
        /**
         * SignAlert declares no fields, so nothing inside it is ever filled. The only information
         * it carries is whether it is non-null, which shows the response held a non-null signAlert
         * object.
         */
        private SignAlert signAlert;
        private boolean showTabTitle;
        /**
         * Null when the key is absent, and an empty list when the JSON sends [], so callers need
         * both checks before iterating.
         */
        private List<TopLiveList> topLiveList;
        public static Data objectFromData(String str) {
            return new Gson().fromJson(str, Data.class);
        }

        public int getUserId() {
            return userId;
        }
        public void setUserId(int userId) {
            this.userId = userId;
        }
        public int getCurrentProductId() {
            return currentProductId;
        }
        public void setCurrentProductId(int currentProductId) {
            this.currentProductId = currentProductId;
        }
        public SignAlert getSignAlert() {
            return signAlert;
        }
        public void setSignAlert(SignAlert signAlert) {
            this.signAlert = signAlert;
        }
        public boolean isShowTabTitle() {
            return showTabTitle;
        }
        public void setShowTabTitle(boolean showTabTitle) {
            this.showTabTitle = showTabTitle;
        }
        public List<TopLiveList> getTopLiveList() {
            return topLiveList;
        }
        public void setTopLiveList(List<TopLiveList> topLiveList) {
            this.topLiveList = topLiveList;
        }

        /**
         * Any keys inside the matching JSON object are dropped, because there are no fields for
         * Gson to match them to.
         */
        public static class SignAlert {
            public static SignAlert objectFromData(String str) {
                return new Gson().fromJson(str, SignAlert.class);
            }
        }

        public static class TopLiveList {
            private int productId;
            private String productName;
            /**
             * An int, not a boolean: the JSON must send a number here. A JSON true or false makes
             * Gson throw instead of mapping it to 1 or 0.
             */
            private int isLiving;
            private String liveStsDesc;
            /**
             * TopLiveList and LiveShare each have their own productType, filled from their own
             * JSON objects; nothing here keeps the two in step.
             */
            private int productType;
            /**
             * Kept as the raw string the JSON sends, with no parsing, so its format is whatever
             * arrives.
             */
            private String localDateTime;
            /**
             * Null when the entry has no liveShare object, so share data must be null-checked per
             * entry.
             */
            private LiveShare liveShare;
            private boolean showFooter;
            public static TopLiveList objectFromData(String str) {
                return new Gson().fromJson(str, TopLiveList.class);
            }

            public int getProductId() {
                return productId;
            }
            public void setProductId(int productId) {
                this.productId = productId;
            }
            public String getProductName() {
                return productName;
            }
            public void setProductName(String productName) {
                this.productName = productName;
            }
            public int getIsLiving() {
                return isLiving;
            }
            public void setIsLiving(int isLiving) {
                this.isLiving = isLiving;
            }
            public String getLiveStsDesc() {
                return liveStsDesc;
            }
            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }
            public int getProductType() {
                return productType;
            }
            public void setProductType(int productType) {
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
            public boolean isShowFooter() {
                return showFooter;
            }
            public void setShowFooter(boolean showFooter) {
                this.showFooter = showFooter;
            }

            /**
             * Gson maps fields by name, not by declaration order, so the fields declared further
             * down are filled the same way as those at the top.
             */
            public static class LiveShare {
                private String shareTitleV3;
                private String shareContentV3;
                private String shareLogoV3;
                private int productType;
                private String errMsg;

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

                public String getShareLogoV3() {
                    return shareLogoV3;
                }

                public void setShareLogoV3(String shareLogoV3) {
                    this.shareLogoV3 = shareLogoV3;
                }

                public int getProductType() {
                    return productType;
                }

                public void setProductType(int productType) {
                    this.productType = productType;
                }

                public String getShareLinkV3() {
                    return shareLinkV3;
                }

                public void setShareLinkV3(String shareLinkV3) {
                    this.shareLinkV3 = shareLinkV3;
                }

                /**
                 * Declared after its accessors. Java lets methods use fields declared later, and
                 * Gson ignores position, so moving it changes nothing.
                 */
                private String shareLinkV3;
                private String linkUrlPoster;
                /**
                 * Parses a share object on its own. The same null and exception rules apply as for
                 * the top-level objectFromData.
                 */
                public static LiveShare objectFromData(String str) {
                    return new Gson().fromJson(str, LiveShare.class);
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

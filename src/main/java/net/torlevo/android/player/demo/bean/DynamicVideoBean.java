/*
 * Holds one server answer: a status code, a message and a data object with a video's ids,
 * counters, the viewer's flags, a record-info block and a buy-prompt block. All classes here have
 * getters only, so fields stay at Java defaults (0, false, null) unless filled by reflection, as
 * Gson does with VideoListBean in the feed activity.
 */
package net.torlevo.android.player.demo.bean;

public class DynamicVideoBean {
    private int code;
    private String msg;
    /**
     * Null when the answer has no data object, so check it before reaching into DataBean.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int goodsId;
        private int itemId;
        private int productId;
        /**
         * Counters read 0 when missing from the answer, which cannot be told apart from a real
         * zero.
         */
        private int agreeCount;
        private int collectCount;
        private int shareCount;
        private int reviewCount;
        private String showInfo;
        /**
         * Flags read false when missing, the same as an explicit false; for example a missing
         * hasLiked reads as not liked.
         */
        private boolean hasRight;
        private boolean hasLiked;
        private boolean hasCollected;
        /**
         * Both nested objects may be null, and their getters return them as stored.
         */
        private RecordInfo recordInfo;
        private BuyVideoInfoBean buyVideoInfo;

        public int getGoodsId() {
            return goodsId;
        }

        public int getItemId() {
            return itemId;
        }

        public int getProductId() {
            return productId;
        }

        public int getAgreeCount() {
            return agreeCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public int getReviewCount() {
            return reviewCount;
        }

        public String getShowInfo() {
            return showInfo;
        }

        public boolean isHasRight() {
            return hasRight;
        }

        public boolean isHasLiked() {
            return hasLiked;
        }

        public boolean isHasCollected() {
            return hasCollected;
        }

        public RecordInfo getRecordInfo() {
            return recordInfo;
        }

        public BuyVideoInfoBean getBuyVideoInfo() {
            return buyVideoInfo;
        }

        public static class RecordInfo {
            /**
             * Plain int, 0 when absent.
             */
            private int prevent;

            public int getPrevent() {
                return prevent;
            }
        }

        /**
         * Strings for a buy prompt: a main button with its route and a left and a right choice,
         * each with text and route; any of them is null when absent, and clickPopUp is false.
         */
        public static class BuyVideoInfoBean {
            private String buyButton;
            private String icon;
            private boolean clickPopUp;
            private String buyText;
            private String buyDesc;
            private String buyButtonRouteUrl;
            private String leftBuyText;
            private String leftBuyRouteUrl;
            private String rightBuyText;
            private String rightBuyRouteUrl;

            public String getBuyButton() {
                return buyButton;
            }

            public String getIcon() {
                return icon;
            }

            public boolean isClickPopUp() {
                return clickPopUp;
            }

            public String getBuyText() {
                return buyText;
            }

            public String getBuyDesc() {
                return buyDesc;
            }

            public String getBuyButtonRouteUrl() {
                return buyButtonRouteUrl;
            }

            public String getLeftBuyText() {
                return leftBuyText;
            }

            public String getLeftBuyRouteUrl() {
                return leftBuyRouteUrl;
            }

            public String getRightBuyText() {
                return rightBuyText;
            }

            public String getRightBuyRouteUrl() {
                return rightBuyRouteUrl;
            }
        }
    }
}

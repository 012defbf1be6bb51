/*
 * Response bean for live details: a code and a DataBean with live status, product and share
 * fields, a rights flag and lists of authors, description sections and rooms. Each room nests its
 * own goods list and a playback list. The playback element type comes from another package's
 * LiveDetailsBean, so this class depends on that type being present. Every field is read-only
 * through getters: unset ints read 0, booleans false and references null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class LiveDetailsBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AuthorListBean> authorList;
        private List<DescListBean> descList;
        /**
         * int status with no mapping in this file; an unset status reads 0, so 0 cannot be told
         * apart from a missing value.
         */
        private int liveStatus;
        private String logoUrl;
        private String notifyText;
        private String playCountDesc;
        private String productName;
        private List<RoomListBean> roomList;
        private String shareContent;
        private String shareLinkUrl;
        private String shareLogo;
        private String shareTitle;
        private int userId;
        /**
         * Primitive boolean, so a payload that omits it reads as false through isHasRights.
         */
        private boolean hasRights;

        public List<AuthorListBean> getAuthorList() {
            return authorList;
        }

        public List<DescListBean> getDescList() {
            return descList;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getNotifyText() {
            return notifyText;
        }

        public String getPlayCountDesc() {
            return playCountDesc;
        }

        public String getProductName() {
            return productName;
        }

        public List<RoomListBean> getRoomList() {
            return roomList;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareLinkUrl() {
            return shareLinkUrl;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isHasRights() {
            return hasRights;
        }

        public static class AuthorListBean {
            private String authorDesc;
            private String authorImg;
            private String authorName;

            public String getAuthorDesc() {
                return authorDesc;
            }

            public String getAuthorImg() {
                return authorImg;
            }

            public String getAuthorName() {
                return authorName;
            }
        }

        public static class DescListBean {
            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class RoomListBean {
            private String authorImg;
            private String authorName;
            private List<GoodsListBean> goodsList;
            /**
             * Fully qualified because the element type is nested in a different class also named
             * LiveDetailsBean; importing it would clash with this file's own class name.
             */
            private List<com.easefun.torlevo.livecloudclass.modules.data.LiveDetailsBean.DataBean.RoomListBean.PlayBackList> playBackList;
            private String playCountDesc;
            /**
             * productId is a String on the room but an int on GoodsListBean, so matching them
             * needs a conversion such as String.valueOf.
             */
            private String productId;
            private int roomId;
            private String roomName;
            /**
             * Numeric status with the text form held separately in roomStatusDesc; this class does
             * not derive one from the other.
             */
            private int roomStatus;
            private String roomStatusDesc;
            /**
             * Kept as text; no time parsing happens here.
             */
            private String showTime;

            public String getAuthorImg() {
                return authorImg;
            }

            public String getAuthorName() {
                return authorName;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public List<com.easefun.torlevo.livecloudclass.modules.data.LiveDetailsBean.DataBean.RoomListBean.PlayBackList> getPlayBackList() {
                return playBackList;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public String getProductId() {
                return productId;
            }

            public int getRoomId() {
                return roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public int getRoomStatus() {
                return roomStatus;
            }

            public String getRoomStatusDesc() {
                return roomStatusDesc;
            }

            public String getShowTime() {
                return showTime;
            }

            public static class GoodsListBean {
                private int goodsId;
                private String goodsName;
                /**
                 * int counterpart of RoomListBean.productId; after conversion, String.valueOf(12)
                 * equals "12" and the two match.
                 */
                private int productId;
                /**
                 * int type with no mapping in this file; reads 0 when unset.
                 */
                private int productType;

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public int getProductId() {
                    return productId;
                }

                public int getProductType() {
                    return productType;
                }
            }
        }
    }
}

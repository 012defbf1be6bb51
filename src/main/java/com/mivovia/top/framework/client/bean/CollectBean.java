/*
 * Gathers a user's liked items: code and msg wrap a DataBean with three parts. filterInfo nests
 * TypeListBean groups, and each group has a tip, an int type and a list of FilterListBean options
 * with a selected flag. myLikeProductList and myLikeSentenceList hold the liked products and
 * sentences. Every nested type is read-only, so selected only reflects the value the object was
 * filled with.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class CollectBean {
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
         * May be null; reaching one option goes through getFilterInfo, getTypeList, one
         * TypeListBean and then getFilterList, and each of these steps can return null.
         */
        private FilterInfoBean filterInfo;
        private List<MyLikeProductListBean> myLikeProductList;
        private List<MyLikeSentenceListBean> myLikeSentenceList;

        public FilterInfoBean getFilterInfo() {
            return filterInfo;
        }

        public List<MyLikeProductListBean> getMyLikeProductList() {
            return myLikeProductList;
        }

        public List<MyLikeSentenceListBean> getMyLikeSentenceList() {
            return myLikeSentenceList;
        }

        public static class FilterInfoBean {
            private List<TypeListBean> typeList;

            public List<TypeListBean> getTypeList() {
                return typeList;
            }

            public static class TypeListBean {
                private List<FilterListBean> filterList;
                private String tip;
                /**
                 * An int that tells this group apart from the others; this class defines no values
                 * for it.
                 */
                private int type;

                public List<FilterListBean> getFilterList() {
                    return filterList;
                }

                public String getTip() {
                    return tip;
                }

                public int getType() {
                    return type;
                }

                public static class FilterListBean {
                    private int filterId;
                    private String mark;
                    private String name;
                    /**
                     * Defaults to false; with no setter, a new selection cannot be recorded on
                     * this object.
                     */
                    private boolean selected;

                    public int getFilterId() {
                        return filterId;
                    }

                    public String getMark() {
                        return mark;
                    }

                    public String getName() {
                        return name;
                    }

                    public boolean isSelected() {
                        return selected;
                    }
                }
            }
        }

        public static class MyLikeProductListBean {
            /**
             * goodsId and productId are separate ints, both 0 when unset, so the caller decides
             * which one identifies the item.
             */
            private int goodsId;
            private String intro;
            private String logoUrl;
            private String mark;
            private int productId;
            private String productName;
            private String routeUrl;

            public int getGoodsId() {
                return goodsId;
            }

            public String getIntro() {
                return intro;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getRouteUrl() {
                return routeUrl;
            }
        }

        public static class MyLikeSentenceListBean {
            private String content;
            /**
             * The only numeric field in a sentence entry; content and title are free text and may
             * be null.
             */
            private int sentenceId;
            private String title;

            public String getContent() {
                return content;
            }

            public int getSentenceId() {
                return sentenceId;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}

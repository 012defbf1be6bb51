/*
 * Holds a status record with five top-level values (code, msg, success, timeStamp and data). Its
 * DataBean carries several ints, its own msg, one FilterInfoBean and two lists. The FilterInfoBean
 * holds a list of TypeListBean groups, each owning FilterListBean entries, and the second list
 * holds MyLikeSentenceListBean items. Every level is a plain getter/setter holder built from
 * static nested classes. Values go in only through setters and come out only through getters, with
 * no validation, copying or cross-field rules.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Its top-level fields match those of ddd except that data is a DataBean, yet the two classes
 * share no supertype, so code handling both must treat them as separate types.
 */
public class gg {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    /**
     * A long, so values above the int limit of 2147483647 fit without wrapping.
     */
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

    /**
     * Carries its own msg, and its filterInfo carries its own success, independent of the outer
     * msg and success. Setting one level never updates another, so the values may disagree.
     */
    public static class DataBean {

        /**
         * current and size are plain ints with no bounds check, so negatives, or a current larger
         * than any list length, are stored as given. Both read 0 when unset.
         */
        private int current;
        /**
         * Nothing here ties this filterId to the FilterListBean whose selected flag is true. The
         * two are set separately and can point at different entries.
         */
        private int filterId;
        private FilterInfoBean filterInfo;
        private String msg;
        private int size;
        private int type;
        private int userId;
        /**
         * Elements come back only as Object through the wildcard type, and the field stays null
         * until setMyLikeProductList is called.
         */
        private List<?> myLikeProductList;
        /**
         * Starts null rather than empty, and the getter returns the stored list itself, so caller
         * changes show up here.
         */
        private List<MyLikeSentenceListBean> myLikeSentenceList;

        public int getCurrent() {
            return current;
        }

        public int getFilterId() {
            return filterId;
        }

        public FilterInfoBean getFilterInfo() {
            return filterInfo;
        }

        public String getMsg() {
            return msg;
        }

        public int getSize() {
            return size;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public List<?> getMyLikeProductList() {
            return myLikeProductList;
        }

        public List<MyLikeSentenceListBean> getMyLikeSentenceList() {
            return myLikeSentenceList;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setFilterId(int filterId) {
            this.filterId = filterId;
        }

        public void setFilterInfo(FilterInfoBean filterInfo) {
            this.filterInfo = filterInfo;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setMyLikeProductList(List<?> myLikeProductList) {
            this.myLikeProductList = myLikeProductList;
        }

        public void setMyLikeSentenceList(List<MyLikeSentenceListBean> myLikeSentenceList) {
            this.myLikeSentenceList = myLikeSentenceList;
        }

        /**
         * Its success flag is separate from the outer success and from DataBean.msg; a false here
         * does not clear typeList or change any other field.
         */
        public static class FilterInfoBean {

            private boolean success;
            private List<TypeListBean> typeList;

            public boolean isSuccess() {
                return success;
            }

            public List<TypeListBean> getTypeList() {
                return typeList;
            }

            public void setSuccess(boolean success) {
                this.success = success;
            }

            public void setTypeList(List<TypeListBean> typeList) {
                this.typeList = typeList;
            }

            /**
             * Groups a list of FilterListBean entries under a title and tip. Its productIds and
             * productTypes Strings repeat names found on each FilterListBean, but no code here
             * merges or compares the two levels.
             */
            public static class TypeListBean {

                /**
                 * Held as a single String rather than a list of ints. This class neither splits
                 * nor parses it, so its format is whatever the setter was given.
                 */
                private String productIds;
                private String productTypes;
                private String tip;
                private String title;
                private int type;
                private List<FilterListBean> filterList;

                public String getProductIds() {
                    return productIds;
                }

                public String getProductTypes() {
                    return productTypes;
                }

                public String getTip() {
                    return tip;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public List<FilterListBean> getFilterList() {
                    return filterList;
                }

                public void setProductIds(String productIds) {
                    this.productIds = productIds;
                }

                public void setProductTypes(String productTypes) {
                    this.productTypes = productTypes;
                }

                public void setTip(String tip) {
                    this.tip = tip;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setFilterList(List<FilterListBean> filterList) {
                    this.filterList = filterList;
                }

                public static class FilterListBean {

                    private int filterId;
                    private String mark;
                    private String name;
                    private String productIds;
                    private String productTypes;
                    /**
                     * Each entry keeps its own flag. No method enforces that at most one entry in
                     * a list is selected, so several or none may be true.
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

                    public String getProductIds() {
                        return productIds;
                    }

                    public String getProductTypes() {
                        return productTypes;
                    }

                    public boolean isSelected() {
                        return selected;
                    }

                    public void setFilterId(int filterId) {
                        this.filterId = filterId;
                    }

                    public void setMark(String mark) {
                        this.mark = mark;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setProductIds(String productIds) {
                        this.productIds = productIds;
                    }

                    public void setProductTypes(String productTypes) {
                        this.productTypes = productTypes;
                    }

                    /**
                     * Changing this flag does not touch other FilterListBean entries or
                     * DataBean.filterId, so any single-selection rule must be kept by the code
                     * that calls it.
                     */
                    public void setSelected(boolean selected) {
                        this.selected = selected;
                    }
                }
            }
        }

        public static class MyLikeSentenceListBean {

            private String content;
            /**
             * Kept as an unparsed String; no date or time check is made.
             */
            private String effTime;
            /**
             * likeCount and shareCount are plain ints that read 0 when unset, and nothing here
             * changes them except their setters.
             */
            private int likeCount;
            private int sentenceId;
            private int shareCount;
            private String title;

            public String getContent() {
                return content;
            }

            public String getEffTime() {
                return effTime;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getSentenceId() {
                return sentenceId;
            }

            public int getShareCount() {
                return shareCount;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setSentenceId(int sentenceId) {
                this.sentenceId = sentenceId;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}

/*
 * Models a three-level tree: an envelope with code, msg, timeStamp, success and data; Data with a
 * title, a note text and a list of stages; and each StageList with its own price fields, selection
 * flags and a list of goods. Every level is a plain mutable holder, so walking from data to
 * stageList to goodsList needs a null check at each step, because unset references and lists stay
 * null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class CourseListBean {

    private int code;
    private String msg;
    private long timeStamp;
    private boolean success;
    /**
     * Null until set; getData returns this same instance, not a copy.
     */
    private Data data;

    public int getCode() {
        return code;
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

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * title and noteText are plain strings with no length or format check.
         */
        private String title;
        private String noteText;
        /**
         * Stage list reference held as given; getStageList returns it directly, so adding or
         * removing stages through the returned list changes this Data.
         */
        private List<StageList> stageList;

        public String getTitle() {
            return title;
        }

        public String getNoteText() {
            return noteText;
        }

        public List<StageList> getStageList() {
            return stageList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNoteText(String noteText) {
            this.noteText = noteText;
        }

        public void setStageList(List<StageList> stageList) {
            this.stageList = stageList;
        }

        /**
         * One stage; goodsCount is a stored int that nothing here keeps equal to goodsList.size(),
         * so the two can differ.
         */
        public static class StageList {

            private int stageId;
            private String stageName;
            private int goodsCount;
            /**
             * price is an int while sourcePriceDesc and priceDesc are separate display strings;
             * none is derived from another here.
             */
            private int price;
            private String sourcePriceDesc;
            private String priceDesc;
            private String stageMark;
            /**
             * selectable and isChosed are independent flags; setChosed does not consult
             * selectable, so a stage can be marked chosen while not selectable.
             */
            private boolean selectable;
            /**
             * The field is named isChosed while its accessors are isChosed and setChosed; a mapper
             * working from field names sees the key isChosed, one working from bean accessors sees
             * chosed.
             */
            private boolean isChosed;
            /**
             * Goods for this stage; null when unset and shared by reference with whoever set it.
             */
            private List<GoodsList> goodsList;

            public int getStageId() {
                return stageId;
            }

            public String getStageName() {
                return stageName;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public int getPrice() {
                return price;
            }

            public String getSourcePriceDesc() {
                return sourcePriceDesc;
            }

            public String getPriceDesc() {
                return priceDesc;
            }

            public String getStageMark() {
                return stageMark;
            }

            public boolean isSelectable() {
                return selectable;
            }

            public boolean isChosed() {
                return isChosed;
            }

            public List<GoodsList> getGoodsList() {
                return goodsList;
            }

            public void setStageId(int stageId) {
                this.stageId = stageId;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setSourcePriceDesc(String sourcePriceDesc) {
                this.sourcePriceDesc = sourcePriceDesc;
            }

            public void setPriceDesc(String priceDesc) {
                this.priceDesc = priceDesc;
            }

            public void setStageMark(String stageMark) {
                this.stageMark = stageMark;
            }

            public void setSelectable(boolean selectable) {
                this.selectable = selectable;
            }

            public void setChosed(boolean chosed) {
                isChosed = chosed;
            }

            public void setGoodsList(List<GoodsList> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * One goods entry in a stage; itemCount is stored as given and is not tied to any list
             * in this class.
             */
            public static class GoodsList {

                /**
                 * Defaults to 0 when unset, so 0 cannot be told apart from a missing id.
                 */
                private int goodsId;
                private String goodsName;
                private String goodsMark;
                private String logoUrl;
                private int itemCount;
                private String author;

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsMark() {
                    return goodsMark;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public int getItemCount() {
                    return itemCount;
                }

                public String getAuthor() {
                    return author;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsMark(String goodsMark) {
                    this.goodsMark = goodsMark;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }

                public void setItemCount(int itemCount) {
                    this.itemCount = itemCount;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }
            }
        }
    }
}

/*
 * Reply bean with the same envelope layout as the others: code, data, msg, success and timeStamp.
 * The payload in DataBean holds a limit flag, a size, a user id, a route string and two lists:
 * goods entries and subject id-name pairs. The class has no parse method of its own. It is a plain
 * getter and setter bean with an implicit no-argument constructor, so a reflection-based binder
 * can fill it by field name. The two lists are linked only by their shared int subjectId, and no
 * lookup between them happens here.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyBuyCourseBean {

    /**
     * Absent or null keys leave code at 0 and success at false, the same as in the other
     * envelopes.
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

    /**
     * Payload node. Both lists are null when their keys are missing, and empty only when the JSON
     * sends an empty array.
     */
    public static class DataBean {

        private boolean limit;
        private String productRouteUrl;
        /**
         * Stored as given. It is not computed from goodsList, so it can differ from that list's
         * length.
         */
        private int size;
        private int userId;
        private List<GoodsListBean> goodsList;
        private List<SubjectListBean> subjectList;

        public boolean isLimit() {
            return limit;
        }

        public String getProductRouteUrl() {
            return productRouteUrl;
        }

        public int getSize() {
            return size;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Returns the live list, so changes through it alter this bean.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public void setLimit(boolean limit) {
            this.limit = limit;
        }

        public void setProductRouteUrl(String productRouteUrl) {
            this.productRouteUrl = productRouteUrl;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public void setSubjectList(List<SubjectListBean> subjectList) {
            this.subjectList = subjectList;
        }

        /**
         * Goods entry with eighteen fields, all copied straight from the reply with no derivation
         * between them.
         */
        public static class GoodsListBean {

            private int goodsId;
            private String intro;
            private String introColor;
            private String logoUrl;
            private String mark;
            private boolean moreAction;
            private String packageMark;
            private String packageRouteUrl;
            /**
             * An int kept next to the text in processDesc. Neither is computed from the other
             * here.
             */
            private int process;
            private String processDesc;
            private int productId;
            private String productName;
            private int productType;
            private String routeUrl;
            private String sourceDesc;
            private int status;
            /**
             * Matches SubjectListBean.subjectId by value only, and no grouping by subject is done
             * in this class.
             */
            private int subjectId;
            private boolean top;

            public int getGoodsId() {
                return goodsId;
            }

            public String getIntro() {
                return intro;
            }

            public String getIntroColor() {
                return introColor;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getPackageMark() {
                return packageMark;
            }

            public String getPackageRouteUrl() {
                return packageRouteUrl;
            }

            public int getProcess() {
                return process;
            }

            public String getProcessDesc() {
                return processDesc;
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

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getSourceDesc() {
                return sourceDesc;
            }

            public int getStatus() {
                return status;
            }

            public int getSubjectId() {
                return subjectId;
            }

            /**
             * The boolean getters isMoreAction and isTop follow the JavaBeans naming rule, so
             * property-based tools see them as moreAction and top.
             */
            public boolean isMoreAction() {
                return moreAction;
            }

            public boolean isTop() {
                return top;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setIntroColor(String introColor) {
                this.introColor = introColor;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setMoreAction(boolean moreAction) {
                this.moreAction = moreAction;
            }

            public void setPackageMark(String packageMark) {
                this.packageMark = packageMark;
            }

            public void setPackageRouteUrl(String packageRouteUrl) {
                this.packageRouteUrl = packageRouteUrl;
            }

            public void setProcess(int process) {
                this.process = process;
            }

            public void setProcessDesc(String processDesc) {
                this.processDesc = processDesc;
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

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setSourceDesc(String sourceDesc) {
                this.sourceDesc = sourceDesc;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public void setTop(boolean top) {
                this.top = top;
            }
        }

        /**
         * Pair of subject id and name. Duplicate ids in the list are kept as they come.
         */
        public static class SubjectListBean {

            private int subjectId;
            private String subjectName;

            public int getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
    }
}

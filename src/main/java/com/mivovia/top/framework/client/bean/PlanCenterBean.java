/*
 * Mutable value objects arranged as a tree: a top-level result with a status code, message text,
 * success flag and timestamp owns one DataBean, which in turn owns a teacher record, a single
 * ticket record, share details and two lists of filter groups, each group holding its own list of
 * ticket records. Every type has only the implicit no-argument constructor, and every accessor is
 * a plain read or write of one field, so an object is built empty and then filled by setters in
 * any order, with nothing checked, derived or defaulted beyond Java's own field defaults. Objects
 * and lists are linked by reference only: a getter hands back the very instance its setter stored,
 * so a change made through one holder is seen by every other holder of that reference.
 */
package com.mivovia.top.framework.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder for one result. The code, success and msg fields are independent, and nothing
 * here keeps success consistent with code, so the reader of the object decides which one to test.
 */
public class PlanCenterBean {

    /**
     * Defaults to 0 until setCode runs, so by this field alone an unset code cannot be told apart
     * from a real 0.
     */
    private int code;
    /**
     * Null until setMsg runs; getMsg then returns null, not an empty string.
     */
    private String msg;
    /**
     * False by default, so a holder created but never filled reads as unsuccessful.
     */
    private boolean success;
    /**
     * Null until setData runs, so chained reads such as getData().getShare() need a null check on
     * each step first.
     */
    private DataBean data;
    /**
     * A long, so a value such as 1,700,000,000,000 fits even though it exceeds int's maximum of
     * 2,147,483,647; the value is stored as given and no unit is assumed here.
     */
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored DataBean itself, so setters called on the result change this holder's
     * data too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference only; the previously held DataBean is left untouched and stays valid
     * for anyone else holding it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Static nested, so an instance needs no enclosing PlanCenterBean and is created with new
     * PlanCenterBean.DataBean(). Its fields are counts, text, flags, links and nested records, and
     * none is computed from another.
     */
    public static class DataBean {

        /**
         * Stored beside signStatusDesc and signRejectText, but nothing here ties the int to either
         * text, so setting one leaves the others as they were.
         */
        private int signStatus;
        /**
         * Not computed from onFilterList, so this count and the size of that list can disagree;
         * any int, including a negative one, is accepted.
         */
        private int onLineCount;
        /**
         * Likewise independent of offFilterList and its contents.
         */
        private int offLineCount;
        /**
         * Stored as given; it is not a sum of onLineCount and offLineCount.
         */
        private int historyCount;
        private String onLineGoodsTitle;
        private String offLineTicketTitle;
        /**
         * The titleNote and title fields are separate strings, each null until set; an unset one
         * is read back as null.
         */
        private String titleNote1;
        private String titleNote2;
        /**
         * Declared before title1; field order has no effect on what the accessors return.
         */
        private String title2;
        private String title1;
        private String planLinkTitle;
        /**
         * Default false; its reader is isPlanEditChangeable, the boolean form, so the bean
         * property name is planEditChangeable.
         */
        private boolean planEditChangeable;
        /**
         * Stored as given, with no check that keeps it between 0 and planEditMaxCount;
         * planEditChangeable is not derived from it, so a left count of 0 with the flag true can
         * be held.
         */
        private int planEditLeftCount;
        /**
         * Accepts any int, so a value of 0 or below is held without complaint.
         */
        private int planEditMaxCount;
        private String editPlanDesc;
        /**
         * Kept as a plain string; nothing parses or validates it as a link.
         */
        private String planLinkUrl;
        private String showName;
        /**
         * alertText and alertLink are set separately, so one may be filled while the other stays
         * null.
         */
        private String alertText;
        private String alertLink;
        /**
         * Null until setTeacher runs; readers must check before calling getRealName or getUsername
         * on it.
         */
        private TeacherBean teacher;
        private String signStatusDesc;
        private String userSignedLinkUrl;
        private String signRejectText;
        /**
         * Default false; read through isAgreeIdCard.
         */
        private boolean agreeIdCard;
        /**
         * agreeLinkUrl and agreeTitle are unrelated to agreeIdCard in this class; setting the flag
         * does not fill them.
         */
        private String agreeLinkUrl;
        private String agreeTitle;
        /**
         * One ticket record of type NearlyTicketBean, a different type from the ticket entries
         * inside the filter lists even though the fields match.
         */
        private NearlyTicketBean nearlyTicket;
        /**
         * Null until setShare runs.
         */
        private ShareBean share;
        /**
         * Null until set; a null list and an empty list are both possible, so callers handle the
         * two cases separately.
         */
        private List<OnFilterListBean> onFilterList;
        /**
         * Its elements are OffFilterListBean, whose nested ticket type is distinct from the one
         * inside OnFilterListBean.
         */
        private List<OffFilterListBean> offFilterList;

        public int getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public int getOnLineCount() {
            return onLineCount;
        }

        public void setOnLineCount(int onLineCount) {
            this.onLineCount = onLineCount;
        }

        public int getOffLineCount() {
            return offLineCount;
        }

        public void setOffLineCount(int offLineCount) {
            this.offLineCount = offLineCount;
        }

        public int getHistoryCount() {
            return historyCount;
        }

        public void setHistoryCount(int historyCount) {
            this.historyCount = historyCount;
        }

        public String getOnLineGoodsTitle() {
            return onLineGoodsTitle;
        }

        public void setOnLineGoodsTitle(String onLineGoodsTitle) {
            this.onLineGoodsTitle = onLineGoodsTitle;
        }

        public String getOffLineTicketTitle() {
            return offLineTicketTitle;
        }

        public void setOffLineTicketTitle(String offLineTicketTitle) {
            this.offLineTicketTitle = offLineTicketTitle;
        }

        public String getTitleNote1() {
            return titleNote1;
        }

        public void setTitleNote1(String titleNote1) {
            this.titleNote1 = titleNote1;
        }

        public String getTitleNote2() {
            return titleNote2;
        }

        public void setTitleNote2(String titleNote2) {
            this.titleNote2 = titleNote2;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getPlanLinkTitle() {
            return planLinkTitle;
        }

        public void setPlanLinkTitle(String planLinkTitle) {
            this.planLinkTitle = planLinkTitle;
        }

        public boolean isPlanEditChangeable() {
            return planEditChangeable;
        }

        public void setPlanEditChangeable(boolean planEditChangeable) {
            this.planEditChangeable = planEditChangeable;
        }

        public int getPlanEditLeftCount() {
            return planEditLeftCount;
        }

        public void setPlanEditLeftCount(int planEditLeftCount) {
            this.planEditLeftCount = planEditLeftCount;
        }

        public int getPlanEditMaxCount() {
            return planEditMaxCount;
        }

        public void setPlanEditMaxCount(int planEditMaxCount) {
            this.planEditMaxCount = planEditMaxCount;
        }

        public String getEditPlanDesc() {
            return editPlanDesc;
        }

        public void setEditPlanDesc(String editPlanDesc) {
            this.editPlanDesc = editPlanDesc;
        }

        public String getPlanLinkUrl() {
            return planLinkUrl;
        }

        public void setPlanLinkUrl(String planLinkUrl) {
            this.planLinkUrl = planLinkUrl;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getAlertText() {
            return alertText;
        }

        public void setAlertText(String alertText) {
            this.alertText = alertText;
        }

        public String getAlertLink() {
            return alertLink;
        }

        public void setAlertLink(String alertLink) {
            this.alertLink = alertLink;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public String getSignStatusDesc() {
            return signStatusDesc;
        }

        public void setSignStatusDesc(String signStatusDesc) {
            this.signStatusDesc = signStatusDesc;
        }

        public String getUserSignedLinkUrl() {
            return userSignedLinkUrl;
        }

        public void setUserSignedLinkUrl(String userSignedLinkUrl) {
            this.userSignedLinkUrl = userSignedLinkUrl;
        }

        public String getSignRejectText() {
            return signRejectText;
        }

        public void setSignRejectText(String signRejectText) {
            this.signRejectText = signRejectText;
        }

        public boolean isAgreeIdCard() {
            return agreeIdCard;
        }

        public void setAgreeIdCard(boolean agreeIdCard) {
            this.agreeIdCard = agreeIdCard;
        }

        public String getAgreeLinkUrl() {
            return agreeLinkUrl;
        }

        public void setAgreeLinkUrl(String agreeLinkUrl) {
            this.agreeLinkUrl = agreeLinkUrl;
        }

        public String getAgreeTitle() {
            return agreeTitle;
        }

        public void setAgreeTitle(String agreeTitle) {
            this.agreeTitle = agreeTitle;
        }

        public NearlyTicketBean getNearlyTicket() {
            return nearlyTicket;
        }

        public void setNearlyTicket(NearlyTicketBean nearlyTicket) {
            this.nearlyTicket = nearlyTicket;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean's list.
         */
        public List<OnFilterListBean> getOnFilterList() {
            return onFilterList;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list show up
         * here.
         */
        public void setOnFilterList(List<OnFilterListBean> onFilterList) {
            this.onFilterList = onFilterList;
        }

        /**
         * Returns the stored list itself, so changes through the result alter this bean.
         */
        public List<OffFilterListBean> getOffFilterList() {
            return offFilterList;
        }

        /**
         * Stores the reference as passed, null included.
         */
        public void setOffFilterList(List<OffFilterListBean> offFilterList) {
            this.offFilterList = offFilterList;
        }

        /**
         * Two independent strings; either may be null when the other is set.
         */
        public static class TeacherBean {

            private String realName;
            private String username;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Holds the same nineteen fields as both OffLineTicketListBean types, but is an unrelated
         * class and does not implement Serializable, so moving a record between these types means
         * copying field by field.
         */
        public static class NearlyTicketBean {

            /**
             * Stored beside liveSts; nothing links the text to the int, so each must be set on its
             * own.
             */
            private String liveStsDesc;
            /**
             * userId and buyerUserId are separate fields and may hold different values.
             */
            private int userId;
            private int buyerUserId;
            /**
             * The only long among the ids, so order numbers above 2,147,483,647 still fit; the
             * others are int.
             */
            private long orderId;
            private int orderDetailsId;
            private String city;
            private int ticketId;
            /**
             * Kept apart from ticketStsDesc, which is not derived from it.
             */
            private int ticketSts;
            private String ticketStsDesc;
            private int liveSts;
            /**
             * Held as text, so showTime, effTime and expTime are neither parsed nor checked for
             * order; comparing them needs parsing by the caller.
             */
            private String showTime;
            private int goodsId;
            private String goodsName;
            private String liveAddress;
            private String effTime;
            /**
             * A plain string; it is not validated as a link.
             */
            private String routeUrl;
            private int productId;
            private String expTime;
            /**
             * A string rather than a number, so a value such as 00123 keeps its leading zeros.
             */
            private String seriesNumber;

            public String getLiveStsDesc() {
                return liveStsDesc;
            }

            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getBuyerUserId() {
                return buyerUserId;
            }

            public void setBuyerUserId(int buyerUserId) {
                this.buyerUserId = buyerUserId;
            }

            public long getOrderId() {
                return orderId;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public int getOrderDetailsId() {
                return orderDetailsId;
            }

            public void setOrderDetailsId(int orderDetailsId) {
                this.orderDetailsId = orderDetailsId;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getTicketId() {
                return ticketId;
            }

            public void setTicketId(int ticketId) {
                this.ticketId = ticketId;
            }

            public int getTicketSts() {
                return ticketSts;
            }

            public void setTicketSts(int ticketSts) {
                this.ticketSts = ticketSts;
            }

            public String getTicketStsDesc() {
                return ticketStsDesc;
            }

            public void setTicketStsDesc(String ticketStsDesc) {
                this.ticketStsDesc = ticketStsDesc;
            }

            public int getLiveSts() {
                return liveSts;
            }

            public void setLiveSts(int liveSts) {
                this.liveSts = liveSts;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getLiveAddress() {
                return liveAddress;
            }

            public void setLiveAddress(String liveAddress) {
                this.liveAddress = liveAddress;
            }

            public String getEffTime() {
                return effTime;
            }

            public void setEffTime(String effTime) {
                this.effTime = effTime;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getExpTime() {
                return expTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public String getSeriesNumber() {
                return seriesNumber;
            }

            public void setSeriesNumber(String seriesNumber) {
                this.seriesNumber = seriesNumber;
            }
        }

        /**
         * Seven independent strings, each null until its setter runs.
         */
        public static class ShareBean {

            private String img;
            private String title;
            private String linkUrl;
            private String content;
            private String shareRealName;
            /**
             * posterPicture and img are separate fields, so setting one leaves the other
             * unchanged.
             */
            private String posterPicture;
            private String posterContent;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getShareRealName() {
                return shareRealName;
            }

            public void setShareRealName(String shareRealName) {
                this.shareRealName = shareRealName;
            }

            public String getPosterPicture() {
                return posterPicture;
            }

            public void setPosterPicture(String posterPicture) {
                this.posterPicture = posterPicture;
            }

            public String getPosterContent() {
                return posterContent;
            }

            public void setPosterContent(String posterContent) {
                this.posterContent = posterContent;
            }
        }

        /**
         * Implements Serializable, so Java serialization writes filterName and the list; that
         * succeeds when the list implementation is serializable, as ArrayList is, and its entries
         * are too, which the nested ticket type below provides.
         */
        public static class OnFilterListBean implements Serializable{

            /**
             * Null until set.
             */
            private String filterName;
            /**
             * Typed to the nested OnFilterListBean.OffLineTicketListBean, so a list of the
             * like-named type in OffFilterListBean cannot be stored here.
             */
            private List<OffLineTicketListBean> offLineTicketList;

            public String getFilterName() {
                return filterName;
            }

            public void setFilterName(String filterName) {
                this.filterName = filterName;
            }

            /**
             * Returns the stored list itself, so changes made through it reach this group.
             */
            public List<OffLineTicketListBean> getOffLineTicketList() {
                return offLineTicketList;
            }

            public void setOffLineTicketList(List<OffLineTicketListBean> offLineTicketList) {
                this.offLineTicketList = offLineTicketList;
            }

            /**
             * Must be Serializable for the enclosing group to serialize with entries present. It
             * shares its simple name with the type nested in OffFilterListBean, so code using both
             * must qualify one of them.
             */
            public static class OffLineTicketListBean implements Serializable{

                private String liveStsDesc;
                private int userId;
                private int buyerUserId;
                /**
                 * A long, unlike the other ids in this record, so larger order numbers fit.
                 */
                private long orderId;
                private int orderDetailsId;
                private String city;
                private int ticketId;
                private int ticketSts;
                private String ticketStsDesc;
                private int liveSts;
                /**
                 * Kept as text with effTime and expTime; no parsing or ordering check happens
                 * here.
                 */
                private String showTime;
                private int goodsId;
                private String goodsName;
                private String liveAddress;
                private String effTime;
                private String routeUrl;
                private int productId;
                private String expTime;
                /**
                 * A string, so leading zeros in a value like 00123 survive.
                 */
                private String seriesNumber;

                public String getLiveStsDesc() {
                    return liveStsDesc;
                }

                public void setLiveStsDesc(String liveStsDesc) {
                    this.liveStsDesc = liveStsDesc;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public int getBuyerUserId() {
                    return buyerUserId;
                }

                public void setBuyerUserId(int buyerUserId) {
                    this.buyerUserId = buyerUserId;
                }

                public long getOrderId() {
                    return orderId;
                }

                public void setOrderId(long orderId) {
                    this.orderId = orderId;
                }

                public int getOrderDetailsId() {
                    return orderDetailsId;
                }

                public void setOrderDetailsId(int orderDetailsId) {
                    this.orderDetailsId = orderDetailsId;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public int getTicketId() {
                    return ticketId;
                }

                public void setTicketId(int ticketId) {
                    this.ticketId = ticketId;
                }

                public int getTicketSts() {
                    return ticketSts;
                }

                public void setTicketSts(int ticketSts) {
                    this.ticketSts = ticketSts;
                }

                public String getTicketStsDesc() {
                    return ticketStsDesc;
                }

                public void setTicketStsDesc(String ticketStsDesc) {
                    this.ticketStsDesc = ticketStsDesc;
                }

                public int getLiveSts() {
                    return liveSts;
                }

                public void setLiveSts(int liveSts) {
                    this.liveSts = liveSts;
                }

                public String getShowTime() {
                    return showTime;
                }

                public void setShowTime(String showTime) {
                    this.showTime = showTime;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getLiveAddress() {
                    return liveAddress;
                }

                public void setLiveAddress(String liveAddress) {
                    this.liveAddress = liveAddress;
                }

                public String getEffTime() {
                    return effTime;
                }

                public void setEffTime(String effTime) {
                    this.effTime = effTime;
                }

                public String getRouteUrl() {
                    return routeUrl;
                }

                public void setRouteUrl(String routeUrl) {
                    this.routeUrl = routeUrl;
                }

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public String getExpTime() {
                    return expTime;
                }

                public void setExpTime(String expTime) {
                    this.expTime = expTime;
                }

                public String getSeriesNumber() {
                    return seriesNumber;
                }

                public void setSeriesNumber(String seriesNumber) {
                    this.seriesNumber = seriesNumber;
                }
            }
        }

        /**
         * Same shape as OnFilterListBean, field for field, yet a distinct type, so an instance of
         * one cannot be put into a list typed for the other.
         */
        public static class OffFilterListBean implements Serializable{

            /**
             * Null until set.
             */
            private String filterName;
            /**
             * Typed to this class's own nested ticket type, not OnFilterListBean's.
             */
            private List<OffLineTicketListBean> offLineTicketList;

            public String getFilterName() {
                return filterName;
            }

            public void setFilterName(String filterName) {
                this.filterName = filterName;
            }

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<OffLineTicketListBean> getOffLineTicketList() {
                return offLineTicketList;
            }

            public void setOffLineTicketList(List<OffLineTicketListBean> offLineTicketList) {
                this.offLineTicketList = offLineTicketList;
            }

            /**
             * Serializable like its twin in OnFilterListBean, so a group holding entries of this
             * type can be serialized.
             */
            public static class OffLineTicketListBean implements Serializable{

                private String liveStsDesc;
                private int userId;
                private int buyerUserId;
                /**
                 * A long, so order numbers above int's range still fit.
                 */
                private long orderId;
                private int orderDetailsId;
                private String city;
                private int ticketId;
                private int ticketSts;
                private String ticketStsDesc;
                private int liveSts;
                private String showTime;
                private int goodsId;
                private String goodsName;
                private String liveAddress;
                /**
                 * Stored as text; the class does not check that it falls before or after expTime.
                 */
                private String effTime;
                private String routeUrl;
                private int productId;
                private String expTime;
                /**
                 * Kept as a string, preserving any leading zeros.
                 */
                private String seriesNumber;

                public String getLiveStsDesc() {
                    return liveStsDesc;
                }

                public void setLiveStsDesc(String liveStsDesc) {
                    this.liveStsDesc = liveStsDesc;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public int getBuyerUserId() {
                    return buyerUserId;
                }

                public void setBuyerUserId(int buyerUserId) {
                    this.buyerUserId = buyerUserId;
                }

                public long getOrderId() {
                    return orderId;
                }

                public void setOrderId(long orderId) {
                    this.orderId = orderId;
                }

                public int getOrderDetailsId() {
                    return orderDetailsId;
                }

                public void setOrderDetailsId(int orderDetailsId) {
                    this.orderDetailsId = orderDetailsId;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public int getTicketId() {
                    return ticketId;
                }

                public void setTicketId(int ticketId) {
                    this.ticketId = ticketId;
                }

                public int getTicketSts() {
                    return ticketSts;
                }

                public void setTicketSts(int ticketSts) {
                    this.ticketSts = ticketSts;
                }

                public String getTicketStsDesc() {
                    return ticketStsDesc;
                }

                public void setTicketStsDesc(String ticketStsDesc) {
                    this.ticketStsDesc = ticketStsDesc;
                }

                public int getLiveSts() {
                    return liveSts;
                }

                public void setLiveSts(int liveSts) {
                    this.liveSts = liveSts;
                }

                public String getShowTime() {
                    return showTime;
                }

                public void setShowTime(String showTime) {
                    this.showTime = showTime;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getLiveAddress() {
                    return liveAddress;
                }

                public void setLiveAddress(String liveAddress) {
                    this.liveAddress = liveAddress;
                }

                public String getEffTime() {
                    return effTime;
                }

                public void setEffTime(String effTime) {
                    this.effTime = effTime;
                }

                public String getRouteUrl() {
                    return routeUrl;
                }

                public void setRouteUrl(String routeUrl) {
                    this.routeUrl = routeUrl;
                }

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public String getExpTime() {
                    return expTime;
                }

                public void setExpTime(String expTime) {
                    this.expTime = expTime;
                }

                public String getSeriesNumber() {
                    return seriesNumber;
                }

                public void setSeriesNumber(String seriesNumber) {
                    this.seriesNumber = seriesNumber;
                }
            }
        }
    }
}

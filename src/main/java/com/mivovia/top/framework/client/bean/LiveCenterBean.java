/*
 * Holds the parsed form of one JSON response: a status envelope of code, message, success flag and
 * timestamp wraps a data object. That data object nests certificate display info, the nearest
 * ticket with its booking, an agreement record and a list of menu entries. Each objectFromData
 * factory passes its string to a fresh Gson instance. Gson fills the private fields by reflection,
 * matching each JSON key to a field name exactly; the getters and setters play no part in parsing.
 * A key missing from the JSON leaves its field at the Java default, so callers must null-check
 * nested objects before reading them.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The field names in this class and its nested classes are the JSON keys. The default Gson used
 * here has no naming policy or annotations, so renaming a field quietly stops that key from being
 * read.
 */
public class LiveCenterBean {

    /**
     * Because code is an int, a JSON value such as 200 parses. A fractional value such as 1.5, or
     * a number past the int range, makes Gson throw a JsonSyntaxException instead of truncating
     * it.
     */
    private int code;
    private String msg;
    private Data data;
    /**
     * Held as a long, so a value past the int range, such as 5000000000, still fits. A missing key
     * leaves 0L.
     */
    private long timeStamp;
    /**
     * success and code are read independently, and nothing here checks that they agree; a response
     * can carry success false alongside any code.
     */
    private boolean success;

    /**
     * Parses a whole response, envelope and payload together. A null string yields null, and
     * malformed JSON throws JsonSyntaxException. Each call builds a new Gson, so no state carries
     * between calls. Example: {"code":0,"success":true} gives an object whose data is null, msg is
     * null and timeStamp is 0.
     */
    public static LiveCenterBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveCenterBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload of the response. It is static because Gson cannot build a non-static inner class on
     * its own: that class's constructor would need a reference to an enclosing LiveCenterBean.
     */
    public static class Data {

        private String alertLink;
        private CertInfo certInfo;
        /**
         * This userId and productId are separate from the fields of the same names inside
         * NearlyTicket. Gson fills each from its own level of the JSON, and nothing copies or
         * compares them.
         */
        private int userId;
        private int productId;
        private NearlyTicket nearlyTicket;
        private Agreement agreement;
        private String alertText;
        /**
         * Gson takes the element type from this declared generic field, so it builds MenuList
         * objects rather than maps. Entries keep the JSON array order, and nothing in these
         * classes sorts them. A missing key leaves null, not an empty list.
         */
        private List<MenuList> menuList;

        /**
         * Parses JSON that holds only the payload object, without the envelope. Null input and
         * malformed input behave as in the outer factory.
         */
        public static Data objectFromData(String str) {
            return new Gson().fromJson(str, Data.class);
        }

        public String getAlertLink() {
            return alertLink;
        }

        public CertInfo getCertInfo() {
            return certInfo;
        }

        public int getUserId() {
            return userId;
        }

        public int getProductId() {
            return productId;
        }

        public NearlyTicket getNearlyTicket() {
            return nearlyTicket;
        }

        public Agreement getAgreement() {
            return agreement;
        }

        public String getAlertText() {
            return alertText;
        }

        public void setAlertLink(String alertLink) {
            this.alertLink = alertLink;
        }

        public void setCertInfo(CertInfo certInfo) {
            this.certInfo = certInfo;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setNearlyTicket(NearlyTicket nearlyTicket) {
            this.nearlyTicket = nearlyTicket;
        }

        public void setAgreement(Agreement agreement) {
            this.agreement = agreement;
        }

        public void setAlertText(String alertText) {
            this.alertText = alertText;
        }

        /**
         * Returns the stored list itself, so changes made through the returned reference alter
         * this object.
         */
        public List<MenuList> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<MenuList> menuList) {
            this.menuList = menuList;
        }

        /**
         * Unlike its siblings, CertInfo has no factory, so it is only built while an enclosing
         * Data is parsed. show is a primitive boolean, so a response that omits it reads as false.
         */
        public static class CertInfo {

            private boolean show;
            private String imgUrl;
            private String title;
            private String subTitle;
            private String linkUrl;

            public boolean isShow() {
                return show;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }
        }

        /**
         * Groups one ticket's fields with a nested booking. It can be parsed alone through its own
         * factory or as part of a full response under the nearlyTicket key.
         */
        public static class NearlyTicket {

            private boolean hasNext;
            /**
             * The raw int liveSts sits beside the text in liveStsDesc. This class does not map one
             * to the other; both come straight from the JSON and can disagree.
             */
            private int liveSts;
            private String seriesNumber;
            private String titleNote;
            private int goodsId;
            private String logMark;
            private String liveAddress;
            /**
             * showTime stays a string, and no date parsing happens here, so whatever format the
             * JSON sends is kept unchanged.
             */
            private String showTime;
            private String title;
            private int ticketId;
            private String goodsName;
            private String liveStsDesc;
            private int productId;
            private int userId;
            /**
             * booking is null when its key is absent or JSON null, even if hasNext or the other
             * ticket fields are set.
             */
            private Booking booking;

            public static NearlyTicket objectFromData(String str) {
                return new Gson().fromJson(str, NearlyTicket.class);
            }

            public boolean isHasNext() {
                return hasNext;
            }

            public int getLiveSts() {
                return liveSts;
            }

            public String getSeriesNumber() {
                return seriesNumber;
            }

            public String getTitleNote() {
                return titleNote;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getLogMark() {
                return logMark;
            }

            public String getLiveAddress() {
                return liveAddress;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getTitle() {
                return title;
            }

            public int getTicketId() {
                return ticketId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getLiveStsDesc() {
                return liveStsDesc;
            }

            public int getProductId() {
                return productId;
            }

            public int getUserId() {
                return userId;
            }

            public Booking getBooking() {
                return booking;
            }

            public void setHasNext(boolean hasNext) {
                this.hasNext = hasNext;
            }

            public void setLiveSts(int liveSts) {
                this.liveSts = liveSts;
            }

            public void setSeriesNumber(String seriesNumber) {
                this.seriesNumber = seriesNumber;
            }

            public void setTitleNote(String titleNote) {
                this.titleNote = titleNote;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setLogMark(String logMark) {
                this.logMark = logMark;
            }

            public void setLiveAddress(String liveAddress) {
                this.liveAddress = liveAddress;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTicketId(int ticketId) {
                this.ticketId = ticketId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setBooking(Booking booking) {
                this.booking = booking;
            }

            /**
             * Pairs several numeric amounts with string descriptions, such as orderAmount with
             * orderAmountDesc. Each arrives separately in the JSON, and nothing here derives one
             * from the other.
             */
            public static class Booking {

                private String bookingTypeDesc;
                private String currentBookingFontColor;
                private String seatColor;
                private boolean startBooking;
                private int bookingType;
                private String bookingExpTime;
                /**
                 * The amounts are doubles, so a JSON value such as 99.9 is stored as the nearest
                 * binary double. Arithmetic on these fields can show rounding, for example 0.1 +
                 * 0.2 giving 0.30000000000000004.
                 */
                private double hotelAmount;
                private int roomType;
                /**
                 * This signStatus is independent of Agreement.signStatus; each is read from its
                 * own nested JSON object.
                 */
                private int signStatus;
                private String roomTypeDesc;
                private double leftAmount;
                private String seatInfo;
                private boolean hasBooked;
                private String leftAmountDesc;
                private String currentBookingDesc;
                /**
                 * orderId is a long, unlike the int ids elsewhere, so a value above 2147483647
                 * parses here. The same value in an int field would make Gson throw.
                 */
                private long orderId;
                private double orderAmount;
                private String hotelAmountDesc;
                private String orderAmountDesc;

                /**
                 * Parses JSON holding a single booking object on its own. A null string yields
                 * null, and malformed JSON throws JsonSyntaxException.
                 */
                public static Booking objectFromData(String str) {
                    return new Gson().fromJson(str, Booking.class);
                }

                public String getBookingTypeDesc() {
                    return bookingTypeDesc;
                }

                public String getCurrentBookingFontColor() {
                    return currentBookingFontColor;
                }

                public String getSeatColor() {
                    return seatColor;
                }

                public boolean isStartBooking() {
                    return startBooking;
                }

                public int getBookingType() {
                    return bookingType;
                }

                public String getBookingExpTime() {
                    return bookingExpTime;
                }

                public double getHotelAmount() {
                    return hotelAmount;
                }

                public int getRoomType() {
                    return roomType;
                }

                public int getSignStatus() {
                    return signStatus;
                }

                public String getRoomTypeDesc() {
                    return roomTypeDesc;
                }

                public double getLeftAmount() {
                    return leftAmount;
                }

                public String getSeatInfo() {
                    return seatInfo;
                }

                public boolean isHasBooked() {
                    return hasBooked;
                }

                public String getLeftAmountDesc() {
                    return leftAmountDesc;
                }

                public String getCurrentBookingDesc() {
                    return currentBookingDesc;
                }

                public long getOrderId() {
                    return orderId;
                }

                public double getOrderAmount() {
                    return orderAmount;
                }

                public String getHotelAmountDesc() {
                    return hotelAmountDesc;
                }

                public String getOrderAmountDesc() {
                    return orderAmountDesc;
                }

                public void setBookingTypeDesc(String bookingTypeDesc) {
                    this.bookingTypeDesc = bookingTypeDesc;
                }

                public void setCurrentBookingFontColor(String currentBookingFontColor) {
                    this.currentBookingFontColor = currentBookingFontColor;
                }

                public void setSeatColor(String seatColor) {
                    this.seatColor = seatColor;
                }

                public void setStartBooking(boolean startBooking) {
                    this.startBooking = startBooking;
                }

                public void setBookingType(int bookingType) {
                    this.bookingType = bookingType;
                }

                public void setBookingExpTime(String bookingExpTime) {
                    this.bookingExpTime = bookingExpTime;
                }

                public void setHotelAmount(double hotelAmount) {
                    this.hotelAmount = hotelAmount;
                }

                public void setRoomType(int roomType) {
                    this.roomType = roomType;
                }

                public void setSignStatus(int signStatus) {
                    this.signStatus = signStatus;
                }

                public void setRoomTypeDesc(String roomTypeDesc) {
                    this.roomTypeDesc = roomTypeDesc;
                }

                public void setLeftAmount(double leftAmount) {
                    this.leftAmount = leftAmount;
                }

                public void setSeatInfo(String seatInfo) {
                    this.seatInfo = seatInfo;
                }

                public void setHasBooked(boolean hasBooked) {
                    this.hasBooked = hasBooked;
                }

                public void setLeftAmountDesc(String leftAmountDesc) {
                    this.leftAmountDesc = leftAmountDesc;
                }

                public void setCurrentBookingDesc(String currentBookingDesc) {
                    this.currentBookingDesc = currentBookingDesc;
                }

                public void setOrderId(long orderId) {
                    this.orderId = orderId;
                }

                public void setOrderAmount(double orderAmount) {
                    this.orderAmount = orderAmount;
                }

                public void setHotelAmountDesc(String hotelAmountDesc) {
                    this.hotelAmountDesc = hotelAmountDesc;
                }

                public void setOrderAmountDesc(String orderAmountDesc) {
                    this.orderAmountDesc = orderAmountDesc;
                }
            }
        }

        /**
         * Filled from the agreement key of the payload, or parsed alone through the factory below.
         * It carries a numeric signStatus beside the text in signStatusDesc, with no mapping
         * between the two.
         */
        public static class Agreement {

            private int signStatus;
            private String userSignedLinkUrl;
            private String agreeLinkUrl;
            private String signStatusDesc;
            private String agreeTitle;
            /**
             * A primitive boolean, so a response without this key reads as false rather than
             * unknown.
             */
            private boolean agreeIdCard;
            private String signRejectText;

            /**
             * Parses a standalone agreement object. A null string gives null, and malformed input
             * throws JsonSyntaxException.
             */
            public static Agreement objectFromData(String str) {
                return new Gson().fromJson(str, Agreement.class);
            }

            public int getSignStatus() {
                return signStatus;
            }

            public String getUserSignedLinkUrl() {
                return userSignedLinkUrl;
            }

            public String getAgreeLinkUrl() {
                return agreeLinkUrl;
            }

            public String getSignStatusDesc() {
                return signStatusDesc;
            }

            public String getAgreeTitle() {
                return agreeTitle;
            }

            public boolean isAgreeIdCard() {
                return agreeIdCard;
            }

            public String getSignRejectText() {
                return signRejectText;
            }

            public void setSignStatus(int signStatus) {
                this.signStatus = signStatus;
            }

            public void setUserSignedLinkUrl(String userSignedLinkUrl) {
                this.userSignedLinkUrl = userSignedLinkUrl;
            }

            public void setAgreeLinkUrl(String agreeLinkUrl) {
                this.agreeLinkUrl = agreeLinkUrl;
            }

            public void setSignStatusDesc(String signStatusDesc) {
                this.signStatusDesc = signStatusDesc;
            }

            public void setAgreeTitle(String agreeTitle) {
                this.agreeTitle = agreeTitle;
            }

            public void setAgreeIdCard(boolean agreeIdCard) {
                this.agreeIdCard = agreeIdCard;
            }

            public void setSignRejectText(String signRejectText) {
                this.signRejectText = signRejectText;
            }
        }

        /**
         * Each instance is one element of Data.menuList, not a list itself. Gson builds one of
         * these for every object in the JSON array.
         */
        public static class MenuList {

            private String badgeBackgroundColor;
            private String badge;
            private String icon;
            /**
             * sortCode is carried only as an int. Any ordering of menu entries by it happens
             * outside these classes, since the list keeps the JSON order.
             */
            private int sortCode;
            private String menuTitle;
            /**
             * Read from the JSON key "clickAble" with exactly that spelling. A key spelled any
             * other way is ignored and leaves this false.
             */
            private boolean clickAble;
            /**
             * clickType stays a raw int beside toastMsg and linkUrl. No code here uses clickType
             * to choose between showing the message and following the link.
             */
            private int clickType;
            private String toastMsg;
            private String linkUrl;
            private String badgeFontColor;

            /**
             * Parses one menu entry from a JSON object. A JSON array given here makes Gson throw a
             * JsonSyntaxException, because it expects an object for MenuList.class; whole lists
             * are parsed only through the enclosing Data.
             */
            public static MenuList objectFromData(String str) {
                return new Gson().fromJson(str, MenuList.class);
            }

            public String getBadgeBackgroundColor() {
                return badgeBackgroundColor;
            }

            public String getBadge() {
                return badge;
            }

            public String getIcon() {
                return icon;
            }

            public int getSortCode() {
                return sortCode;
            }

            public String getMenuTitle() {
                return menuTitle;
            }

            public boolean isClickAble() {
                return clickAble;
            }

            public int getClickType() {
                return clickType;
            }

            public String getToastMsg() {
                return toastMsg;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getBadgeFontColor() {
                return badgeFontColor;
            }

            public void setBadgeBackgroundColor(String badgeBackgroundColor) {
                this.badgeBackgroundColor = badgeBackgroundColor;
            }

            public void setBadge(String badge) {
                this.badge = badge;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setMenuTitle(String menuTitle) {
                this.menuTitle = menuTitle;
            }

            public void setClickAble(boolean clickAble) {
                this.clickAble = clickAble;
            }

            public void setClickType(int clickType) {
                this.clickType = clickType;
            }

            public void setToastMsg(String toastMsg) {
                this.toastMsg = toastMsg;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setBadgeFontColor(String badgeFontColor) {
                this.badgeFontColor = badgeFontColor;
            }
        }
    }
}

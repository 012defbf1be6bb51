/*
 * Maps a JSON response into a tree of plain objects using Gson: the outer bean holds a status
 * envelope (code, success flag, message, timestamp) and a Data payload. Data in turn holds an
 * optional NearlyTicket with its Booking, an Agreement, and a list of MenuList entries. Each level
 * has a static objectFromData that builds a fresh Gson and parses a string whose root is that
 * level's object, so a caller may parse a whole response or one fragment alone. Gson fills the
 * private fields by reflection, matching JSON keys to field names, so the getters and setters play
 * no part in parsing. Nothing is validated, sorted or derived, and absent keys leave Java
 * defaults.
 */
package com.mivovia.top.framework.client.minefragment;

import com.google.gson.Gson;

import java.util.List;

/**
 * Root of the tree; every nested type is reached through data, which is null when the JSON lacks a
 * "data" key or carries JSON null, so callers must check it before descending.
 */
public class LiveCenterBean {

    /**
     * Field names double as the JSON keys Gson reads, since no naming annotation or policy is set;
     * renaming any field here or below silently stops that value from being filled.
     */
    private int code;
    private boolean success;
    private Data data;
    private String msg;
    /**
     * Held as long so that values beyond int range parse; an int field receiving such a number
     * makes Gson throw rather than truncate.
     */
    private long timeStamp;

    /**
     * Parses a full response. A null argument returns null; malformed JSON or a value that cannot
     * be read as a field's type throws JsonSyntaxException, and keys with no matching field are
     * skipped. For example {"code":1,"data":{"userId":7}} yields code 1, success false, msg null,
     * data.userId 7, data.productId 0 and data.menuList null. A new Gson is built on each call, so
     * no parser state is shared between calls.
     */
    public static LiveCenterBean objectFromData(String str) {

        return new Gson().fromJson(str, LiveCenterBean.class);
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

    /**
     * Returns the stored reference itself, so changes made through it are seen by this bean; the
     * same holds for every object and list getter below.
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

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Declared static so Gson, or any caller, can create it without an enclosing LiveCenterBean
     * instance; the same applies to every nested type.
     */
    public static class Data {

        /**
         * Independent of NearlyTicket.userId and productId: each is filled only from its own JSON
         * object, and nothing here checks that the pairs agree.
         */
        private int userId;
        private int productId;
        private NearlyTicket nearlyTicket;
        private String alertLink;
        private String alertText;
        private Agreement agreement;
        /**
         * Gson reads the element type from this field's generic signature, which is what lets each
         * array element become a MenuList rather than a generic map. A missing key leaves the
         * field null, not an empty list, so loops over it need a null check.
         */
        private List<MenuList> menuList;

        /**
         * Parses a string whose root is the payload object itself, such as the inner value of
         * "data", not the full envelope; passing the whole response yields a Data with every field
         * at its default, since none of the envelope keys match these fields.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public NearlyTicket getNearlyTicket() {
            return nearlyTicket;
        }

        public void setNearlyTicket(NearlyTicket nearlyTicket) {
            this.nearlyTicket = nearlyTicket;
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

        public Agreement getAgreement() {
            return agreement;
        }

        public void setAgreement(Agreement agreement) {
            this.agreement = agreement;
        }

        public List<MenuList> getMenuList() {
            return menuList;
        }

        /**
         * Stores the given list as is, with no copy and no null check, so later changes to the
         * caller's list show through this bean.
         */
        public void setMenuList(List<MenuList> menuList) {
            this.menuList = menuList;
        }

        /**
         * Optional block; it is null whenever the JSON omits it, so every read of its fields needs
         * that guard first.
         */
        public static class NearlyTicket {

            private int userId;
            private int goodsId;
            private String goodsName;
            private int productId;
            private String title;
            private String titleNote;
            private String showTime;
            private String liveAddress;
            /**
             * Kept as the raw integer beside liveStsDesc; nothing here maps one to the other, so
             * both come straight from the JSON and can disagree only if the JSON does.
             */
            private int liveSts;
            private String liveStsDesc;
            private int ticketId;
            private String seriesNumber;
            private Booking booking;
            private String logMark;
            /**
             * For a primitive field such as this, an explicit JSON null leaves the default false
             * in place rather than failing, so a null and a missing key read the same.
             */
            private boolean hasNext;

            /**
             * Parses a string whose root is the ticket object; it returns a new instance and
             * shares nothing with any bean parsed earlier.
             */
            public static NearlyTicket objectFromData(String str) {

                return new Gson().fromJson(str, NearlyTicket.class);
            }

            public boolean isHasNext() {
                return hasNext;
            }

            public void setHasNext(boolean hasNext) {
                this.hasNext = hasNext;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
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

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitleNote() {
                return titleNote;
            }

            public void setTitleNote(String titleNote) {
                this.titleNote = titleNote;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public String getLiveAddress() {
                return liveAddress;
            }

            public void setLiveAddress(String liveAddress) {
                this.liveAddress = liveAddress;
            }

            public int getLiveSts() {
                return liveSts;
            }

            public void setLiveSts(int liveSts) {
                this.liveSts = liveSts;
            }

            public String getLiveStsDesc() {
                return liveStsDesc;
            }

            public void setLiveStsDesc(String liveStsDesc) {
                this.liveStsDesc = liveStsDesc;
            }

            public int getTicketId() {
                return ticketId;
            }

            public void setTicketId(int ticketId) {
                this.ticketId = ticketId;
            }

            public String getSeriesNumber() {
                return seriesNumber;
            }

            public void setSeriesNumber(String seriesNumber) {
                this.seriesNumber = seriesNumber;
            }

            public Booking getBooking() {
                return booking;
            }

            public void setBooking(Booking booking) {
                this.booking = booking;
            }

            public String getLogMark() {
                return logMark;
            }

            public void setLogMark(String logMark) {
                this.logMark = logMark;
            }

            /**
             * Nested under the ticket, so a caller reaches it through two links that can each be
             * null: data.getNearlyTicket() and then getBooking().
             */
            public static class Booking {

                /**
                 * Unlike the int ids elsewhere, this is a long, so order numbers above int range
                 * still parse.
                 */
                private long orderId;
                private int bookingType;
                private String bookingTypeDesc;
                private String bookingExpTime;
                private String seatColor;
                private String seatInfo;
                /**
                 * Amounts arrive as doubles and their display forms arrive separately in the
                 * matching Desc fields; no code here formats one from the other, so a display
                 * should use the Desc string when it must match what the JSON sent.
                 */
                private double hotelAmount;
                private double orderAmount;
                private double leftAmount;
                private int roomType;
                private String roomTypeDesc;
                private String currentBookingDesc;
                private String currentBookingFontColor;
                private boolean startBooking;
                private boolean hasBooked;
                /**
                 * Separate from Agreement.signStatus; both carry the same name, but each is filled
                 * only from its own JSON object.
                 */
                private int signStatus;
                private String hotelAmountDesc;
                private String orderAmountDesc;
                private String leftAmountDesc;

                public String getHotelAmountDesc() {
                    return hotelAmountDesc;
                }

                public void setHotelAmountDesc(String hotelAmountDesc) {
                    this.hotelAmountDesc = hotelAmountDesc;
                }

                public String getOrderAmountDesc() {
                    return orderAmountDesc;
                }

                public void setOrderAmountDesc(String orderAmountDesc) {
                    this.orderAmountDesc = orderAmountDesc;
                }

                public String getLeftAmountDesc() {
                    return leftAmountDesc;
                }

                public void setLeftAmountDesc(String leftAmountDesc) {
                    this.leftAmountDesc = leftAmountDesc;
                }

                /**
                 * Parses a root-level booking object; as with the other parsers, a value that
                 * cannot be read as its field's type, such as non-numeric text for an amount,
                 * throws JsonSyntaxException instead of leaving a default.
                 */
                public static Booking objectFromData(String str) {

                    return new Gson().fromJson(str, Booking.class);
                }

                public boolean isStartBooking() {
                    return startBooking;
                }

                public void setStartBooking(boolean startBooking) {
                    this.startBooking = startBooking;
                }

                public String getBookingExpTime() {
                    return bookingExpTime;
                }

                public void setBookingExpTime(String bookingExpTime) {
                    this.bookingExpTime = bookingExpTime;
                }

                public boolean isHasBooked() {
                    return hasBooked;
                }

                public void setHasBooked(boolean hasBooked) {
                    this.hasBooked = hasBooked;
                }

                public int getSignStatus() {
                    return signStatus;
                }

                public void setSignStatus(int signStatus) {
                    this.signStatus = signStatus;
                }

                public long getOrderId() {
                    return orderId;
                }

                public void setOrderId(long orderId) {
                    this.orderId = orderId;
                }

                public int getBookingType() {
                    return bookingType;
                }

                public void setBookingType(int bookingType) {
                    this.bookingType = bookingType;
                }

                public String getBookingTypeDesc() {
                    return bookingTypeDesc;
                }

                public void setBookingTypeDesc(String bookingTypeDesc) {
                    this.bookingTypeDesc = bookingTypeDesc;
                }

                public String getSeatColor() {
                    return seatColor;
                }

                public void setSeatColor(String seatColor) {
                    this.seatColor = seatColor;
                }

                public String getSeatInfo() {
                    return seatInfo;
                }

                public void setSeatInfo(String seatInfo) {
                    this.seatInfo = seatInfo;
                }

                public double getHotelAmount() {
                    return hotelAmount;
                }

                public void setHotelAmount(double hotelAmount) {
                    this.hotelAmount = hotelAmount;
                }

                public double getOrderAmount() {
                    return orderAmount;
                }

                public void setOrderAmount(double orderAmount) {
                    this.orderAmount = orderAmount;
                }

                public double getLeftAmount() {
                    return leftAmount;
                }

                public void setLeftAmount(double leftAmount) {
                    this.leftAmount = leftAmount;
                }

                public int getRoomType() {
                    return roomType;
                }

                public void setRoomType(int roomType) {
                    this.roomType = roomType;
                }

                public String getRoomTypeDesc() {
                    return roomTypeDesc;
                }

                public void setRoomTypeDesc(String roomTypeDesc) {
                    this.roomTypeDesc = roomTypeDesc;
                }

                public String getCurrentBookingDesc() {
                    return currentBookingDesc;
                }

                public void setCurrentBookingDesc(String currentBookingDesc) {
                    this.currentBookingDesc = currentBookingDesc;
                }

                public String getCurrentBookingFontColor() {
                    return currentBookingFontColor;
                }

                public void setCurrentBookingFontColor(String currentBookingFontColor) {
                    this.currentBookingFontColor = currentBookingFontColor;
                }
            }
        }

        /**
         * Agreement values are passed through untouched; agreeIdCard defaults to false when the
         * key is absent, which callers cannot tell apart from an explicit false.
         */
        public static class Agreement {

            private boolean agreeIdCard;
            private String agreeLinkUrl;
            private String agreeTitle;
            /**
             * An int status kept beside its text form in signStatusDesc; nothing here keeps the
             * two in step.
             */
            private int signStatus;
            private String signStatusDesc;
            private String userSignedLinkUrl;
            private String signRejectText;

            public static Agreement objectFromData(String str) {

                return new Gson().fromJson(str, Agreement.class);
            }

            public String getAgreeTitle() {
                return agreeTitle;
            }

            public void setAgreeTitle(String agreeTitle) {
                this.agreeTitle = agreeTitle;
            }

            public String getAgreeLinkUrl() {
                return agreeLinkUrl;
            }

            public void setAgreeLinkUrl(String agreeLinkUrl) {
                this.agreeLinkUrl = agreeLinkUrl;
            }

            public boolean isAgreeIdCard() {
                return agreeIdCard;
            }

            public void setAgreeIdCard(boolean agreeIdCard) {
                this.agreeIdCard = agreeIdCard;
            }

            public int getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(int signStatus) {
                this.signStatus = signStatus;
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
        }

        /**
         * One entry of menuList; entries keep the order of the JSON array.
         */
        public static class MenuList {

            private int clickType;
            private String menuTitle;
            private String badge;
            private String badgeFontColor;
            private String badgeBackgroundColor;
            private String icon;
            /**
             * Stored as received; nothing here orders menuList by it, so any sorting has to happen
             * where the list is used.
             */
            private int sortCode;
            private String linkUrl;
            /**
             * Defaults to false when the key is missing, so a menu entry sent without it reads as
             * not clickable.
             */
            private boolean clickAble;
            private String toastMsg;

            /**
             * Parses one menu entry given as a root object; a JSON array passed here throws, so a
             * list of entries is parsed through Data, whose field supplies the element type.
             */
            public static MenuList objectFromData(String str) {

                return new Gson().fromJson(str, MenuList.class);
            }

            public int getClickType() {
                return clickType;
            }

            public void setClickType(int clickType) {
                this.clickType = clickType;
            }

            public String getMenuTitle() {
                return menuTitle;
            }

            public void setMenuTitle(String menuTitle) {
                this.menuTitle = menuTitle;
            }

            public String getBadge() {
                return badge;
            }

            public void setBadge(String badge) {
                this.badge = badge;
            }

            public String getBadgeFontColor() {
                return badgeFontColor;
            }

            public void setBadgeFontColor(String badgeFontColor) {
                this.badgeFontColor = badgeFontColor;
            }

            public String getBadgeBackgroundColor() {
                return badgeBackgroundColor;
            }

            public void setBadgeBackgroundColor(String badgeBackgroundColor) {
                this.badgeBackgroundColor = badgeBackgroundColor;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getSortCode() {
                return sortCode;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public boolean isClickAble() {
                return clickAble;
            }

            public void setClickAble(boolean clickAble) {
                this.clickAble = clickAble;
            }

            public String getToastMsg() {
                return toastMsg;
            }

            /**
             * Like every setter here, stores the value as given with no check, so a null is kept
             * and later reads return it.
             */
            public void setToastMsg(String toastMsg) {
                this.toastMsg = toastMsg;
            }
        }
    }
}

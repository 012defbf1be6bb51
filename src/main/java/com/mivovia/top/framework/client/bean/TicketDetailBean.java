/*
 * Turns a JSON response into a tree of plain holders: the top-level envelope carries code, msg,
 * success and timeStamp around one Data object, and Data in turn holds a BookingInfo (which holds
 * a SeatInfo) and a TimeStatus. Each level has a static objectFromData that hands the string to a
 * default Gson, which fills fields by reflection, matching each JSON key to the field of the same
 * name. Because every level has this method, any level can be parsed on its own from a JSON
 * fragment of the right shape. The getters and setters only read and write fields: nothing is
 * computed, validated or cached. Every field is a boxed or reference type, so it stays null when
 * its key is absent.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

/**
 * Gson builds this class through the implicit no-arg constructor and writes the private fields
 * directly, so the getter and setter names play no part in the mapping. Renaming a field changes
 * the JSON key it expects.
 */
public class TicketDetailBean {

    /**
     * Stays null when the key is missing or is JSON null, so check for null before unboxing or
     * comparing with ==. A fractional or out-of-int-range number makes parsing throw instead of
     * truncating.
     */
    private Integer code;
    private Data data;
    private String msg;
    /**
     * Boxed, so unboxing it directly (for example in if (bean.isSuccess())) throws
     * NullPointerException when the response lacks the key. Boolean.TRUE.equals(bean.isSuccess())
     * avoids that.
     */
    private Boolean success;
    /**
     * Long rather than Integer so that values beyond 2147483647 parse. The number is stored as
     * received, with no unit conversion.
     */
    private Long timeStamp;

    /**
     * Creates a fresh default Gson on each call, so calls share no parser state. Null input
     * returns null, malformed JSON throws JsonSyntaxException, and unknown keys are ignored. For
     * example, {"code":0} yields code 0 with data, msg, success and timeStamp all null.
     */
    public static TicketDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, TicketDetailBean.class);
    }

    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Returns the boxed field as is, which is null when the key was absent; callers must not
     * assume true or false.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Static nested, so Gson can create it without an outer TicketDetailBean instance. It is
     * reached through getData() or parsed directly with its own objectFromData.
     */
    public static class Data {

        /**
         * alertButton, giftButton and isGift are kept as the raw integers received; nothing here
         * maps them to booleans, so callers compare the values themselves.
         */
        private Integer alertButton;
        private BookingInfo bookingInfo;
        private String city;
        /**
         * expTime, effTime and showTime stay strings and are never parsed as dates here. Gson also
         * accepts a JSON number for a String field and stores its text, so 5 becomes "5".
         */
        private String expTime;
        private String effTime;
        private Integer giftButton;
        private String giftRealName;
        private String giftText;
        private Integer goodsId;
        private String goodsName;
        /**
         * The count and its text arrive independently in the response; nothing here derives one
         * from the other or keeps them in agreement.
         */
        private Integer historyCheckCount;
        private String historyCheckText;
        private Integer isGift;
        private String liveAddress;
        private String seriesNumber;
        private String showName;
        private String showTime;
        private Integer ticketId;
        /**
         * ticketSts is the raw integer and ticketStsDesc the accompanying text, both stored as
         * received with no lookup between them.
         */
        private Integer ticketSts;
        private String ticketStsDesc;
        /**
         * Null when the response has no timeStatus object or sends JSON null, so check before
         * reading its counters.
         */
        private TimeStatus timeStatus;
        private Integer userId;
        private String giftUsername;
        private Integer productId;
        private String productIntroLink;

        /**
         * Expects the object found under the envelope's "data" key, not the whole envelope. Given
         * the full envelope, its keys (code, msg, success, timeStamp, data) match no Data field
         * and are ignored, so every field comes back null.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public Integer getAlertButton() {
            return alertButton;
        }

        public BookingInfo getBookingInfo() {
            return bookingInfo;
        }

        public String getCity() {
            return city;
        }

        public String getExpTime() {
            return expTime;
        }

        public String getEffTime() {
            return effTime;
        }

        public Integer getGiftButton() {
            return giftButton;
        }

        public String getGiftRealName() {
            return giftRealName;
        }

        public String getGiftText() {
            return giftText;
        }

        public Integer getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public Integer getHistoryCheckCount() {
            return historyCheckCount;
        }

        public String getHistoryCheckText() {
            return historyCheckText;
        }

        public Integer getIsGift() {
            return isGift;
        }

        public String getLiveAddress() {
            return liveAddress;
        }

        public String getSeriesNumber() {
            return seriesNumber;
        }

        public String getShowName() {
            return showName;
        }

        public String getShowTime() {
            return showTime;
        }

        public Integer getTicketId() {
            return ticketId;
        }

        public Integer getTicketSts() {
            return ticketSts;
        }

        public String getTicketStsDesc() {
            return ticketStsDesc;
        }

        public TimeStatus getTimeStatus() {
            return timeStatus;
        }

        public Integer getUserId() {
            return userId;
        }

        public String getGiftUsername() {
            return giftUsername;
        }

        public Integer getProductId() {
            return productId;
        }

        public String getProductIntroLink() {
            return productIntroLink;
        }

        public void setAlertButton(Integer alertButton) {
            this.alertButton = alertButton;
        }

        public void setBookingInfo(BookingInfo bookingInfo) {
            this.bookingInfo = bookingInfo;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public void setEffTime(String effTime) {
            this.effTime = effTime;
        }

        public void setGiftButton(Integer giftButton) {
            this.giftButton = giftButton;
        }

        public void setGiftRealName(String giftRealName) {
            this.giftRealName = giftRealName;
        }

        public void setGiftText(String giftText) {
            this.giftText = giftText;
        }

        public void setGiftUsername(String giftUsername) {
            this.giftUsername = giftUsername;
        }

        public void setGoodsId(Integer goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setHistoryCheckCount(Integer historyCheckCount) {
            this.historyCheckCount = historyCheckCount;
        }

        public void setHistoryCheckText(String historyCheckText) {
            this.historyCheckText = historyCheckText;
        }

        public void setIsGift(Integer isGift) {
            this.isGift = isGift;
        }

        public void setLiveAddress(String liveAddress) {
            this.liveAddress = liveAddress;
        }

        public void setSeriesNumber(String seriesNumber) {
            this.seriesNumber = seriesNumber;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public void setTicketId(Integer ticketId) {
            this.ticketId = ticketId;
        }

        public void setTicketSts(Integer ticketSts) {
            this.ticketSts = ticketSts;
        }

        public void setTicketStsDesc(String ticketStsDesc) {
            this.ticketStsDesc = ticketStsDesc;
        }

        public void setTimeStatus(TimeStatus timeStatus) {
            this.timeStatus = timeStatus;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setProductIntroLink(String productIntroLink) {
            this.productIntroLink = productIntroLink;
        }

        /**
         * Holds the object under Data's bookingInfo key and can also be parsed alone from that
         * fragment; the parent's getBookingInfo() returns null when the key is missing.
         */
        public static class BookingInfo {

            /**
             * The only identifier here typed Long. The Integer ids elsewhere make parsing throw if
             * the response sends a value above 2147483647.
             */
            private Long bookingOrderId;
            private Integer bookingType;
            private String bookingTypeDesc;
            private Integer checkinStatus;
            private String checkinStatusDesc;
            private String classAddress;
            /**
             * No other field is gated on this flag; everything present in the JSON is filled
             * whatever its value.
             */
            private Boolean hasInfo;
            private String hotelAddress;
            private String hotelName;
            private String inTime;
            /**
             * Must be an integral JSON number: 12.5 makes parsing throw because the field is
             * Integer. orderAmountDesc is separate text, and no formatting links the two here.
             */
            private Integer orderAmount;
            private String orderAmountDesc;
            private String outTime;
            private Integer refundStatus;
            private String refundStatusDesc;
            private String roomName;
            /**
             * This SeatInfo type is distinct from the one nested in TicketStatusBean even though
             * it has the same fields, so an instance of one cannot be passed to the other's
             * setter.
             */
            private SeatInfo seatInfo;
            private Integer signStatus;
            private String signStatusDesc;
            private String title;


            public static BookingInfo objectFromData(String str) {

                return new Gson().fromJson(str, BookingInfo.class);
            }

            public Long getBookingOrderId() {
                return bookingOrderId;
            }

            public Integer getBookingType() {
                return bookingType;
            }

            public String getBookingTypeDesc() {
                return bookingTypeDesc;
            }

            public Integer getCheckinStatus() {
                return checkinStatus;
            }

            public String getCheckinStatusDesc() {
                return checkinStatusDesc;
            }

            public String getClassAddress() {
                return classAddress;
            }

            public String getHotelAddress() {
                return hotelAddress;
            }

            public String getHotelName() {
                return hotelName;
            }

            public String getInTime() {
                return inTime;
            }

            public Integer getOrderAmount() {
                return orderAmount;
            }

            public String getOrderAmountDesc() {
                return orderAmountDesc;
            }

            public String getOutTime() {
                return outTime;
            }

            public Integer getRefundStatus() {
                return refundStatus;
            }

            public String getRefundStatusDesc() {
                return refundStatusDesc;
            }

            public String getRoomName() {
                return roomName;
            }

            public SeatInfo getSeatInfo() {
                return seatInfo;
            }

            public Integer getSignStatus() {
                return signStatus;
            }

            public String getSignStatusDesc() {
                return signStatusDesc;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Boxed like success on the envelope; it returns null when the key is absent, so
             * unboxing it directly can throw.
             */
            public Boolean isHasInfo() {
                return hasInfo;
            }

            public void setBookingOrderId(Long bookingOrderId) {
                this.bookingOrderId = bookingOrderId;
            }

            public void setBookingType(Integer bookingType) {
                this.bookingType = bookingType;
            }

            public void setBookingTypeDesc(String bookingTypeDesc) {
                this.bookingTypeDesc = bookingTypeDesc;
            }

            public void setCheckinStatus(Integer checkinStatus) {
                this.checkinStatus = checkinStatus;
            }

            public void setCheckinStatusDesc(String checkinStatusDesc) {
                this.checkinStatusDesc = checkinStatusDesc;
            }

            public void setClassAddress(String classAddress) {
                this.classAddress = classAddress;
            }

            public void setHasInfo(Boolean hasInfo) {
                this.hasInfo = hasInfo;
            }

            public void setHotelAddress(String hotelAddress) {
                this.hotelAddress = hotelAddress;
            }

            public void setHotelName(String hotelName) {
                this.hotelName = hotelName;
            }

            public void setInTime(String inTime) {
                this.inTime = inTime;
            }

            public void setOrderAmount(Integer orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setOrderAmountDesc(String orderAmountDesc) {
                this.orderAmountDesc = orderAmountDesc;
            }

            public void setOutTime(String outTime) {
                this.outTime = outTime;
            }

            public void setRefundStatus(Integer refundStatus) {
                this.refundStatus = refundStatus;
            }

            public void setRefundStatusDesc(String refundStatusDesc) {
                this.refundStatusDesc = refundStatusDesc;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public void setSeatInfo(SeatInfo seatInfo) {
                this.seatInfo = seatInfo;
            }

            public void setSignStatus(Integer signStatus) {
                this.signStatus = signStatus;
            }

            public void setSignStatusDesc(String signStatusDesc) {
                this.signStatusDesc = signStatusDesc;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Maps an object with color and seatInfo strings. The inner field shares its key with
             * the parent, so the text sits at bookingInfo.seatInfo.seatInfo in the full JSON.
             */
            public static class SeatInfo {

                private String color;
                private String seatInfo;

                public static SeatInfo objectFromData(String str) {

                    return new Gson().fromJson(str, SeatInfo.class);
                }

                public String getColor() {
                    return color;
                }

                public String getSeatInfo() {
                    return seatInfo;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setSeatInfo(String seatInfo) {
                    this.seatInfo = seatInfo;
                }
            }
        }

        /**
         * All counters and flags are stored as received. None is derived here from the others or
         * from the time strings in Data.
         */
        public static class TimeStatus {

            private Boolean afterEndDay;
            private Boolean beforeStartDay;
            /**
             * The day, hour and minute counters are separate Integers with no normalisation: a
             * hoursLeft of 30 stays 30 and is not carried into daysLeft.
             */
            private Integer daysBefore;
            private Integer daysLeft;
            private Integer hoursBefore;
            private Integer hoursLeft;
            private String liveDesc;
            private Integer minuteBefore;
            private Integer minuteLeft;
            private String playCountDesc;
            private Integer sts;
            private String stsDesc;

            public static TimeStatus objectFromData(String str) {

                return new Gson().fromJson(str, TimeStatus.class);
            }

            public Integer getDaysBefore() {
                return daysBefore;
            }

            public Integer getDaysLeft() {
                return daysLeft;
            }

            public Integer getHoursBefore() {
                return hoursBefore;
            }

            public Integer getHoursLeft() {
                return hoursLeft;
            }

            public String getLiveDesc() {
                return liveDesc;
            }

            public Integer getMinuteBefore() {
                return minuteBefore;
            }

            public Integer getMinuteLeft() {
                return minuteLeft;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public Integer getSts() {
                return sts;
            }

            public String getStsDesc() {
                return stsDesc;
            }

            /**
             * Both flags are boxed and may each be null, and nothing here stops both from being
             * true at once, so check each one independently.
             */
            public Boolean isAfterEndDay() {
                return afterEndDay;
            }

            public Boolean isBeforeStartDay() {
                return beforeStartDay;
            }

            public void setAfterEndDay(Boolean afterEndDay) {
                this.afterEndDay = afterEndDay;
            }

            public void setBeforeStartDay(Boolean beforeStartDay) {
                this.beforeStartDay = beforeStartDay;
            }

            public void setDaysBefore(Integer daysBefore) {
                this.daysBefore = daysBefore;
            }

            public void setDaysLeft(Integer daysLeft) {
                this.daysLeft = daysLeft;
            }

            public void setHoursBefore(Integer hoursBefore) {
                this.hoursBefore = hoursBefore;
            }

            public void setHoursLeft(Integer hoursLeft) {
                this.hoursLeft = hoursLeft;
            }

            public void setLiveDesc(String liveDesc) {
                this.liveDesc = liveDesc;
            }

            public void setMinuteBefore(Integer minuteBefore) {
                this.minuteBefore = minuteBefore;
            }

            public void setMinuteLeft(Integer minuteLeft) {
                this.minuteLeft = minuteLeft;
            }

            public void setPlayCountDesc(String playCountDesc) {
                this.playCountDesc = playCountDesc;
            }

            public void setSts(Integer sts) {
                this.sts = sts;
            }

            public void setStsDesc(String stsDesc) {
                this.stsDesc = stsDesc;
            }
        }
    }
}

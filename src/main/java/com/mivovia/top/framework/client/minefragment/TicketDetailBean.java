/*
 * Holds the parsed form of a JSON response. An envelope carries code, msg, success and timeStamp
 * around a Data payload, Data nests TimeStatus and BookingInfo, and BookingInfo nests SeatInfo.
 * Each of the five classes has a static objectFromData that hands a JSON string to a fresh Gson
 * instance. Gson fills fields by matching JSON keys to field names through reflection, so the
 * setters play no part in parsing. Parsing the top class builds the whole tree in one pass, while
 * the nested factories parse one fragment on its own. Every field is a boxed or reference type, so
 * any key missing from the JSON leaves that field null.
 */
package com.mivovia.top.framework.client.minefragment;

import com.google.gson.Gson;

/**
 * Carries the payload in data, with code, msg and success beside it; nothing here checks that
 * success agrees with code, so each caller decides which one to trust.
 */
public class TicketDetailBean {

    /**
     * Because code is an Integer, a response without the key leaves it null, and comparing it with
     * == against an int literal unboxes it and throws NullPointerException; use equals or a null
     * check instead.
     */
    private Integer code;
    private Data data;
    private String msg;
    private Boolean success;
    private Long timeStamp;

    /**
     * A null argument gives back null rather than an object, so the result needs a null check.
     * Malformed JSON, or a value of the wrong kind for a field such as text where a number is
     * expected, makes Gson throw the unchecked JsonSyntaxException, which is not caught here. JSON
     * keys that match no field are ignored without error.
     */
    public static TicketDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, TicketDetailBean.class);
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Setters do no validation, and Gson never calls them; they serve only code that builds or
     * edits an instance by hand.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Returns Boolean, not boolean, so the result is null when the response omits success; if
     * (bean.isSuccess()) then throws NullPointerException, while
     * Boolean.TRUE.equals(bean.isSuccess()) treats a missing value as false.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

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

    /**
     * Long rather than Integer, so a 13-digit value such as 1700000000000, which overflows
     * Integer, still fits; the unit is not fixed by this code.
     */
    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Filled from the JSON object under the key data when the envelope is parsed, and left null if
     * that key is missing or null, so check getData() before reading from it.
     */
    public static class Data {

        /**
         * alertButton, giftButton, isGift and historyCheckCount hold whatever number the server
         * sends; no range or allowed value is checked here, and each is null when absent.
         */
        private Integer alertButton;
        private BookingInfo bookingInfo;
        private String city;
        /**
         * effTime, expTime and showTime stay raw strings; no date parsing or ordering check
         * happens here, so a caller that compares them must parse them first.
         */
        private String effTime;
        private String expTime;
        private Integer giftButton;
        private String giftText;
        private Integer goodsId;
        private String goodsName;
        private Integer historyCheckCount;
        private String historyCheckText;
        private Integer isGift;
        private String liveAddress;
        private Integer productId;
        private String productIntroLink;
        private String seriesNumber;
        private String showName;
        private String showTime;
        private TimeStatus timeStatus;

        /**
         * Integer ids cannot hold a number above 2147483647; Gson throws JsonSyntaxException when
         * a JSON number does not fit, unlike bookingOrderId, which is a Long.
         */
        private Integer ticketId;



        /**
         * Placed after ticketId with no effect on parsing, since Gson matches JSON keys by field
         * name, not by declaration order.
         */
        private Integer userId;
        private String giftUsername;
        private String giftRealName;

        /**
         * Parses a JSON object shaped like the payload alone, without the envelope; null input and
         * malformed input behave as in the top-level objectFromData.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public BookingInfo getBookingInfo() {
            return bookingInfo;
        }

        public void setBookingInfo(BookingInfo bookingInfo) {
            this.bookingInfo = bookingInfo;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getProductIntroLink() {
            return productIntroLink;
        }

        public void setProductIntroLink(String productIntroLink) {
            this.productIntroLink = productIntroLink;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public Integer getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Integer goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public String getExpTime() {
            return expTime;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public Integer getTicketId() {
            return ticketId;
        }

        public void setTicketId(Integer ticketId) {
            this.ticketId = ticketId;
        }

        public String getSeriesNumber() {
            return seriesNumber;
        }

        public void setSeriesNumber(String seriesNumber) {
            this.seriesNumber = seriesNumber;
        }

        /**
         * Declared among the accessors rather than with the other fields, yet Gson still fills
         * them, because it reflects over every declared instance field wherever it sits in the
         * source.
         */
        private Integer ticketSts;


        private String ticketStsDesc;

        public Integer getTicketSts() {
            return ticketSts;
        }

        public void setTicketSts(Integer ticketSts) {
            this.ticketSts = ticketSts;
        }

        public String getTicketStsDesc() {
            return ticketStsDesc;
        }

        public void setTicketStsDesc(String ticketStsDesc) {
            this.ticketStsDesc = ticketStsDesc;
        }

        public TimeStatus getTimeStatus() {
            return timeStatus;
        }

        public void setTimeStatus(TimeStatus timeStatus) {
            this.timeStatus = timeStatus;
        }

        /**
         * Static, so it can be created and parsed without an enclosing Data instance. Its
         * countdown numbers and flags are stored exactly as sent, and nothing here keeps them
         * consistent with each other.
         */
        public static class TimeStatus {

            private Integer sts;
            private String stsDesc;
            private String liveDesc;
            private String playCountDesc;
            /**
             * beforeStartDay and afterEndDay are separate Booleans; nothing here prevents both
             * being true, and either may be null.
             */
            private Boolean beforeStartDay;
            private Boolean afterEndDay;
            /**
             * The Left and Before trios are separate JSON values and are not derived from one
             * another; a response with daysLeft 1 and hoursLeft 0 is stored as exactly that,
             * without recomputing.
             */
            private Integer minuteLeft;
            private Integer hoursLeft;
            private Integer daysLeft;
            private Integer minuteBefore;
            private Integer hoursBefore;
            private Integer daysBefore;

            /**
             * Parses a lone time-status object, with the same null and exception behaviour as the
             * other factories.
             */
            public static TimeStatus objectFromData(String str) {

                return new Gson().fromJson(str, TimeStatus.class);
            }

            public Integer getSts() {
                return sts;
            }

            public void setSts(Integer sts) {
                this.sts = sts;
            }

            public String getStsDesc() {
                return stsDesc;
            }

            public void setStsDesc(String stsDesc) {
                this.stsDesc = stsDesc;
            }

            public String getLiveDesc() {
                return liveDesc;
            }

            public void setLiveDesc(String liveDesc) {
                this.liveDesc = liveDesc;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public void setPlayCountDesc(String playCountDesc) {
                this.playCountDesc = playCountDesc;
            }

            /**
             * May return null, as may isAfterEndDay; unboxing either in a condition throws
             * NullPointerException when the key was absent.
             */
            public Boolean isBeforeStartDay() {
                return beforeStartDay;
            }

            public void setBeforeStartDay(Boolean beforeStartDay) {
                this.beforeStartDay = beforeStartDay;
            }

            public Boolean isAfterEndDay() {
                return afterEndDay;
            }

            public void setAfterEndDay(Boolean afterEndDay) {
                this.afterEndDay = afterEndDay;
            }

            public Integer getMinuteLeft() {
                return minuteLeft;
            }

            public void setMinuteLeft(Integer minuteLeft) {
                this.minuteLeft = minuteLeft;
            }

            public Integer getHoursLeft() {
                return hoursLeft;
            }

            public void setHoursLeft(Integer hoursLeft) {
                this.hoursLeft = hoursLeft;
            }

            public Integer getDaysLeft() {
                return daysLeft;
            }

            public void setDaysLeft(Integer daysLeft) {
                this.daysLeft = daysLeft;
            }

            public Integer getMinuteBefore() {
                return minuteBefore;
            }

            public void setMinuteBefore(Integer minuteBefore) {
                this.minuteBefore = minuteBefore;
            }

            public Integer getHoursBefore() {
                return hoursBefore;
            }

            public void setHoursBefore(Integer hoursBefore) {
                this.hoursBefore = hoursBefore;
            }

            public Integer getDaysBefore() {
                return daysBefore;
            }

            public void setDaysBefore(Integer daysBefore) {
                this.daysBefore = daysBefore;
            }
        }

        /**
         * The JSON key read is isGift because Gson uses the field name, not this getter's name;
         * renaming the field without a SerializedName annotation would stop it being filled.
         */
        public Integer getIsGift() {
            return isGift;
        }

        public void setIsGift(Integer isGift) {
            this.isGift = isGift;
        }

        public String getGiftUsername() {
            return giftUsername;
        }

        public void setGiftUsername(String giftUsername) {
            this.giftUsername = giftUsername;
        }

        public String getGiftRealName() {
            return giftRealName;
        }

        public void setGiftRealName(String giftRealName) {
            this.giftRealName = giftRealName;
        }

        public String getGiftText() {
            return giftText;
        }

        public void setGiftText(String giftText) {
            this.giftText = giftText;
        }

        public Integer getGiftButton() {
            return giftButton;
        }

        public void setGiftButton(Integer giftButton) {
            this.giftButton = giftButton;
        }


        public Integer getAlertButton() {
            return alertButton;
        }

        public void setAlertButton(Integer alertButton) {
            this.alertButton = alertButton;
        }

        public Integer getHistoryCheckCount() {
            return historyCheckCount;
        }

        public void setHistoryCheckCount(Integer historyCheckCount) {
            this.historyCheckCount = historyCheckCount;
        }

        public String getHistoryCheckText() {
            return historyCheckText;
        }

        public void setHistoryCheckText(String historyCheckText) {
            this.historyCheckText = historyCheckText;
        }


        /**
         * Static like TimeStatus. No code here requires the other fields to be empty when hasInfo
         * is false, so read each one with a null check.
         */
        public static class BookingInfo {

            /**
             * Long, unlike the Integer ids in Data, so booking order ids above the Integer range
             * parse without error.
             */
            private Long bookingOrderId;
            private String classAddress;
            private Boolean hasInfo;
            private String hotelAddress;
            private String inTime;
            private String outTime;
            private String roomName;
            private String title;

            private String hotelName;
            private String checkinStatusDesc;
            /**
             * Each Integer status comes paired with a Desc string; the two are independent fields,
             * so setting one leaves the other unchanged.
             */
            private Integer checkinStatus;
            private Integer signStatus;
            private String signStatusDesc;
            private Integer bookingType;
            private String bookingTypeDesc;

            private String orderAmountDesc;
            /**
             * orderAmount and orderAmountDesc are independent; no formatting links them here, and
             * the unit of the number is not fixed by this code.
             */
            private Integer orderAmount;
            private Integer refundStatus;
            private String refundStatusDesc;

            public Integer getRefundStatus() {
                return refundStatus;
            }

            public void setRefundStatus(Integer refundStatus) {
                this.refundStatus = refundStatus;
            }

            public String getRefundStatusDesc() {
                return refundStatusDesc;
            }

            public void setRefundStatusDesc(String refundStatusDesc) {
                this.refundStatusDesc = refundStatusDesc;
            }

            public Integer getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(Integer orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getOrderAmountDesc() {
                return orderAmountDesc;
            }

            public void setOrderAmountDesc(String orderAmountDesc) {
                this.orderAmountDesc = orderAmountDesc;
            }

            public Integer getBookingType() {
                return bookingType;
            }

            public void setBookingType(Integer bookingType) {
                this.bookingType = bookingType;
            }

            public String getBookingTypeDesc() {
                return bookingTypeDesc;
            }

            public void setBookingTypeDesc(String bookingTypeDesc) {
                this.bookingTypeDesc = bookingTypeDesc;
            }

            public Integer getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(Integer signStatus) {
                this.signStatus = signStatus;
            }

            public String getSignStatusDesc() {
                return signStatusDesc;
            }

            public void setSignStatusDesc(String signStatusDesc) {
                this.signStatusDesc = signStatusDesc;
            }

            public Integer getCheckinStatus() {
                return checkinStatus;
            }

            public void setCheckinStatus(Integer checkinStatus) {
                this.checkinStatus = checkinStatus;
            }

            public String getCheckinStatusDesc() {
                return checkinStatusDesc;
            }

            public void setCheckinStatusDesc(String checkinStatusDesc) {
                this.checkinStatusDesc = checkinStatusDesc;
            }

            public String getHotelName() {
                return hotelName;
            }

            public void setHotelName(String hotelName) {
                this.hotelName = hotelName;
            }

            /**
             * The key seatInfo here holds an object, while the SeatInfo class has its own seatInfo
             * field holding a string, so the text is reached through getSeatInfo().getSeatInfo().
             */
            private SeatInfo seatInfo;


            /**
             * Parses a lone booking object, nested SeatInfo included, with the same null and
             * exception behaviour as the other factories.
             */
            public static BookingInfo objectFromData(String str) {

                return new Gson().fromJson(str, BookingInfo.class);
            }

            /**
             * May return null when hasInfo is missing from the JSON, so unbox it with care.
             */
            public Boolean isHasInfo() {
                return hasInfo;
            }

            public void setHasInfo(Boolean hasInfo) {
                this.hasInfo = hasInfo;
            }

            public Long getBookingOrderId() {
                return bookingOrderId;
            }

            public void setBookingOrderId(Long bookingOrderId) {
                this.bookingOrderId = bookingOrderId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public SeatInfo getSeatInfo() {
                return seatInfo;
            }

            public void setSeatInfo(SeatInfo seatInfo) {
                this.seatInfo = seatInfo;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public String getInTime() {
                return inTime;
            }

            public void setInTime(String inTime) {
                this.inTime = inTime;
            }

            public String getOutTime() {
                return outTime;
            }

            public void setOutTime(String outTime) {
                this.outTime = outTime;
            }

            public String getClassAddress() {
                return classAddress;
            }

            public void setClassAddress(String classAddress) {
                this.classAddress = classAddress;
            }

            public String getHotelAddress() {
                return hotelAddress;
            }

            public void setHotelAddress(String hotelAddress) {
                this.hotelAddress = hotelAddress;
            }

            /**
             * Two plain strings; color is kept as raw text, with no format check.
             */
            public static class SeatInfo {

                private String color;
                private String seatInfo;

                /**
                 * Parses a lone seat object, with the same null and exception behaviour as the
                 * other factories.
                 */
                public static SeatInfo objectFromData(String str) {

                    return new Gson().fromJson(str, SeatInfo.class);
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getSeatInfo() {
                    return seatInfo;
                }

                public void setSeatInfo(String seatInfo) {
                    this.seatInfo = seatInfo;
                }
            }
        }
    }
}

/*
 * Maps a JSON document onto three nested mutable classes: an outer envelope with status code,
 * message, timestamp, success flag and a data object; Data with order, hotel, room, booking and
 * user fields; and Rule with three named string lists. Each level has a static objectFromData that
 * builds a new Gson and reads the string into that level's class, so a caller can parse the whole
 * document or just one fragment. Gson matches JSON keys to the Java field names as written, so
 * renaming a field changes which key fills it. Accessors read or write one field each and do no
 * checking.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Outer envelope; code, success and msg are stored side by side and nothing here ties one to
 * another, so a caller has to decide which of them to test.
 */
public class ConfirmOrderBean1 {

    private int code;
    private String msg;
    /**
     * Kept as whatever long the JSON carries; no unit conversion or range check happens in this
     * class.
     */
    private long timeStamp;
    private boolean success;
    /**
     * Stays null when the JSON has no data key or it is null, so check it before reading nested
     * fields.
     */
    private Data data;

    /**
     * Creates a fresh Gson per call, so no parser state is shared between calls; malformed JSON
     * makes Gson throw JsonSyntaxException, and keys absent from the input leave fields at Java
     * defaults, 0, false or null.
     */
    public static ConfirmOrderBean1 objectFromData(String str) {

        return new Gson().fromJson(str, ConfirmOrderBean1.class);
    }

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
        // Returns the same Data instance held here, so edits made through it change this
        // envelope's content.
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

    /**
     * Replaces the whole Data object; passing null clears it.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Order detail block; int fields read as 0 and String or object fields as null when their keys
     * are missing, so a 0 id cannot be told apart from an absent one.
     */
    public static class Data {

        private int hotelId;
        private String hotelName;
        private int goodsId;
        private String className;
        private String logoUrl;
        private String classTime;
        private String showTime;
        private int bookingType;
        private String hotelAddress;
        private String roomName;
        private String roomDesc;
        private String checkinTypeDesc;
        private int classId;
        /**
         * hotelAmount is an int paired with hotelAmountDesc, a separate display string; the two
         * are set independently, so updating one leaves the other as it was.
         */
        private int hotelAmount;
        private String hotelAmountDesc;
        private String inTime;
        private String outTime;
        private String username;
        private int hotelBooking;
        private int roomId;
        private int roomStock;
        /**
         * Same pairing as the hotel amount: bookingAmount holds the number and bookingAmountDesc
         * the text, with no conversion between them in this class.
         */
        private int bookingAmount;
        private String bookingAmountDesc;
        private String classCity;
        private String openId;
        private String classAddress;
        /**
         * roomCount and roomStock are independent ints with no bound between them in this class.
         */
        private int roomCount;
        /**
         * effTime and expTime, like inTime, outTime, classTime and showTime, are raw strings; no
         * date parsing or ordering check happens here, so any format in the JSON passes through
         * unchanged.
         */
        private String effTime;
        private String expTime;
        private int userId;
        private String userMark;
        private String shareUsername;
        private int payCode;
        /**
         * Nested rule object; null when the rule key is absent.
         */
        private Rule rule;
        private String realName;
        private String orderAmountDesc;
        /**
         * orderAmount pairs with orderAmountDesc the same way as the hotel and booking amounts.
         */
        private int orderAmount;

        /**
         * Parses a JSON fragment holding only the inner data object, without the envelope; Gson
         * behaves as in the outer objectFromData.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public int getHotelId() {
            return hotelId;
        }

        public String getHotelName() {
            return hotelName;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getClassName() {
            return className;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getClassTime() {
            return classTime;
        }

        public String getShowTime() {
            return showTime;
        }

        public int getBookingType() {
            return bookingType;
        }

        public String getHotelAddress() {
            return hotelAddress;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomDesc() {
            return roomDesc;
        }

        public String getCheckinTypeDesc() {
            return checkinTypeDesc;
        }

        public int getClassId() {
            return classId;
        }

        public int getHotelAmount() {
            return hotelAmount;
        }

        public String getHotelAmountDesc() {
            return hotelAmountDesc;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getUsername() {
            return username;
        }

        public int getHotelBooking() {
            return hotelBooking;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getRoomStock() {
            return roomStock;
        }

        public int getBookingAmount() {
            return bookingAmount;
        }

        public String getBookingAmountDesc() {
            return bookingAmountDesc;
        }

        public String getClassCity() {
            return classCity;
        }

        public String getOpenId() {
            return openId;
        }

        public String getClassAddress() {
            return classAddress;
        }

        public int getRoomCount() {
            return roomCount;
        }

        public String getEffTime() {
            return effTime;
        }

        public String getExpTime() {
            return expTime;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserMark() {
            return userMark;
        }

        public String getShareUsername() {
            return shareUsername;
        }

        public int getPayCode() {
            return payCode;
        }

        public Rule getRule() {
            return rule;
        }

        public String getRealName() {
            return realName;
        }

        public String getOrderAmountDesc() {
            return orderAmountDesc;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public void setHotelId(int hotelId) {
            this.hotelId = hotelId;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setClassTime(String classTime) {
            this.classTime = classTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public void setBookingType(int bookingType) {
            this.bookingType = bookingType;
        }

        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setRoomDesc(String roomDesc) {
            this.roomDesc = roomDesc;
        }

        public void setCheckinTypeDesc(String checkinTypeDesc) {
            this.checkinTypeDesc = checkinTypeDesc;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setHotelAmount(int hotelAmount) {
            this.hotelAmount = hotelAmount;
        }

        public void setHotelAmountDesc(String hotelAmountDesc) {
            this.hotelAmountDesc = hotelAmountDesc;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setHotelBooking(int hotelBooking) {
            this.hotelBooking = hotelBooking;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setRoomStock(int roomStock) {
            this.roomStock = roomStock;
        }

        public void setBookingAmount(int bookingAmount) {
            this.bookingAmount = bookingAmount;
        }

        public void setBookingAmountDesc(String bookingAmountDesc) {
            this.bookingAmountDesc = bookingAmountDesc;
        }

        public void setClassCity(String classCity) {
            this.classCity = classCity;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setClassAddress(String classAddress) {
            this.classAddress = classAddress;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }

        public void setEffTime(String effTime) {
            this.effTime = effTime;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserMark(String userMark) {
            this.userMark = userMark;
        }

        public void setShareUsername(String shareUsername) {
            this.shareUsername = shareUsername;
        }

        public void setPayCode(int payCode) {
            this.payCode = payCode;
        }

        public void setRule(Rule rule) {
            this.rule = rule;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setOrderAmountDesc(String orderAmountDesc) {
            this.orderAmountDesc = orderAmountDesc;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        /**
         * Holds three rule groups, each a name string plus a list of strings matched by the digit
         * in the field names; the declaration order 1, 3, 2 has no effect on parsing because Gson
         * matches by name.
         */
        public static class Rule {

            private String rule1Name;
            private String rule3Name;
            private String rule2Name;
            /**
             * Lists are null, not empty, when their keys are missing, so iterate only after a null
             * check.
             */
            private List<String> rule1;
            private List<String> rule3;
            private List<String> rule2;

            /**
             * Parses a fragment that holds just the rule object.
             */
            public static Rule objectFromData(String str) {

                return new Gson().fromJson(str, Rule.class);
            }

            public String getRule1Name() {
                return rule1Name;
            }

            public String getRule3Name() {
                return rule3Name;
            }

            public String getRule2Name() {
                return rule2Name;
            }

            /**
             * Returns the stored list itself, so changes a caller makes to it are visible through
             * this Rule.
             */
            public List<String> getRule1() {
                return rule1;
            }

            public List<String> getRule3() {
                return rule3;
            }

            public List<String> getRule2() {
                return rule2;
            }

            public void setRule1Name(String rule1Name) {
                this.rule1Name = rule1Name;
            }

            public void setRule3Name(String rule3Name) {
                this.rule3Name = rule3Name;
            }

            public void setRule2Name(String rule2Name) {
                this.rule2Name = rule2Name;
            }

            /**
             * Stores the caller's list reference without copying; later changes to that list show
             * up here.
             */
            public void setRule1(List<String> rule1) {
                this.rule1 = rule1;
            }

            public void setRule3(List<String> rule3) {
                this.rule3 = rule3;
            }

            public void setRule2(List<String> rule2) {
                this.rule2 = rule2;
            }
        }
    }
}

/*
 * Holds the parsed form of a JSON reply whose data object carries one record: ids, amounts, times,
 * int status codes with their Desc texts, and a list of RefundResponseList entries. Calling
 * objectFromData on the outer type runs a new default Gson that fills fields by reflection under
 * their exact names, so the envelope, Data and every refund entry come out of one call. Missing
 * keys leave 0, false or null, and extra keys are ignored. Any value that does not fit its Java
 * field type makes the whole parse throw. Beyond that, the classes only store and hand back what
 * was parsed.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

public class YuDingDetailBean {

    /**
     * code and success are separate fields, and nothing here checks that they agree. Absent keys
     * read as 0 and false.
     */
    private int code;
    /**
     * A single object, not a list. It is null when the key is absent or holds JSON null.
     */
    private Data data;
    private String msg;
    private boolean success;
    /**
     * A long holds values past the int range. A value that is not a whole number makes the parse
     * throw.
     */
    private long timeStamp;

    /**
     * Returns null for a null or empty string. It throws JsonSyntaxException on malformed JSON or
     * on a value that cannot fit its field, so one bad nested field fails the whole result.
     */
    public static YuDingDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, YuDingDetailBean.class);
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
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

    public void setData(Data data) {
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
     * Static nested so Gson can build it with no outer instance. Each int code sits beside a
     * String with a Desc suffix, for example payStatus and payStatusDesc. The two are filled
     * independently from their own keys, so one can be set while the other is null or 0.
     */
    public static class Data {
        /**
         * Amounts are ints. A JSON number with a fraction such as 12.5 fails to parse, and a value
         * beyond 2147483647 raises an exception rather than wrapping.
         */
        private int bookingAmount;
        private String bookingAmountDesc;
        private int bookingType;
        private String bookingTypeDesc;
        private int checkinStatus;
        private String checkinStatusDesc;
        /**
         * Unlike its neighbours, this Desc text has no int field beside it, so only the text is
         * kept.
         */
        private String checkinTypeDesc;
        private String classAddress;
        private String classCity;
        private int classId;
        private String className;
        /**
         * All time fields in Data are raw strings and nothing here parses or compares them. For
         * example, nothing checks that inTime comes before outTime.
         */
        private String classTime;
        private String createTime;
        private String effTime;
        private String expTime;
        private String hotelAddress;
        /**
         * With no hotel values in the reply, the hotel fields stay 0 and null, and a default 0
         * cannot be told apart from a 0 that was sent.
         */
        private int hotelAmount;
        private String hotelAmountDesc;
        private int hotelId;
        private String hotelName;
        private String inTime;
        private String logoUrl;
        /**
         * Stored as sent and not summed from bookingAmount and hotelAmount. For example, 100 and
         * 50 with an orderAmount of 120 are kept unchanged.
         */
        private int orderAmount;
        private String orderAmountDesc;
        /**
         * A String here, unlike the long orderId in the ticket entries. Gson's string reading also
         * accepts a JSON number and keeps its text, so the number 123 is stored as the text 123.
         */
        private String orderId;
        private String orderName;
        private int orderType;
        private String outTime;
        /**
         * payId is an int and payNo a String. They come from separate keys, and nothing links them
         * here.
         */
        private int payId;
        private String payNo;
        private int payStatus;
        private String payStatusDesc;
        private String payTime;
        private int payType;
        private String payTypeDesc;
        private String realName;
        /**
         * A single total kept apart from refundResponseList and not summed from it. A total of 30
         * with entries of 10 and 10 stays 30.
         */
        private int refundAmount;
        private String refundAmountDesc;
        private String refundMark;
        /**
         * Null when the key is absent. When the key holds an array, Gson builds an ArrayList, and
         * an empty array gives an empty list.
         */
        private List<RefundResponseList> refundResponseList;
        private int refundStatus;
        private String refundStatusDesc;
        /**
         * roomCount and roomStock are copied separately, and nothing checks one against the other.
         */
        private int roomCount;
        private String roomDesc;
        private int roomId;
        private String roomName;
        private int roomStock;
        private String shareUsername;
        private String showTime;
        private int signStatus;
        private String signStatusDesc;
        private int userId;
        private String userMark;
        private String username;

        /**
         * Parses a bare data object with the same Gson rules, for a string that has no outer
         * envelope.
         */
        public static Data objectFromData(String str) {
            return new Gson().fromJson(str, Data.class);
        }

        public int getBookingAmount() {
            return bookingAmount;
        }

        public String getBookingAmountDesc() {
            return bookingAmountDesc;
        }

        public int getBookingType() {
            return bookingType;
        }

        public String getBookingTypeDesc() {
            return bookingTypeDesc;
        }

        public int getCheckinStatus() {
            return checkinStatus;
        }

        public String getCheckinStatusDesc() {
            return checkinStatusDesc;
        }

        public String getCheckinTypeDesc() {
            return checkinTypeDesc;
        }

        public String getClassAddress() {
            return classAddress;
        }

        public String getClassCity() {
            return classCity;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getClassTime() {
            return classTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEffTime() {
            return effTime;
        }

        public String getExpTime() {
            return expTime;
        }

        public String getHotelAddress() {
            return hotelAddress;
        }

        public int getHotelAmount() {
            return hotelAmount;
        }

        public String getHotelAmountDesc() {
            return hotelAmountDesc;
        }

        public int getHotelId() {
            return hotelId;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getInTime() {
            return inTime;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public String getOrderAmountDesc() {
            return orderAmountDesc;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderName() {
            return orderName;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOutTime() {
            return outTime;
        }

        public int getPayId() {
            return payId;
        }

        public String getPayNo() {
            return payNo;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getPayStatusDesc() {
            return payStatusDesc;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public String getPayTypeDesc() {
            return payTypeDesc;
        }

        public String getRealName() {
            return realName;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public String getRefundAmountDesc() {
            return refundAmountDesc;
        }

        public String getRefundMark() {
            return refundMark;
        }

        /**
         * Returns the stored list, not a copy, so edits by the caller change this bean. A null
         * return means the key was absent or null, not that there were no refunds.
         */
        public List<RefundResponseList> getRefundResponseList() {
            return refundResponseList;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getRefundStatusDesc() {
            return refundStatusDesc;
        }

        public int getRoomCount() {
            return roomCount;
        }

        public String getRoomDesc() {
            return roomDesc;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getRoomStock() {
            return roomStock;
        }

        public String getShareUsername() {
            return shareUsername;
        }

        public String getShowTime() {
            return showTime;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public String getSignStatusDesc() {
            return signStatusDesc;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserMark() {
            return userMark;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Setters store values with no range or null checks, so a negative amount such as -5 is
         * kept as is.
         */
        public void setBookingAmount(int bookingAmount) {
            this.bookingAmount = bookingAmount;
        }

        public void setBookingAmountDesc(String bookingAmountDesc) {
            this.bookingAmountDesc = bookingAmountDesc;
        }

        public void setBookingType(int bookingType) {
            this.bookingType = bookingType;
        }

        public void setBookingTypeDesc(String bookingTypeDesc) {
            this.bookingTypeDesc = bookingTypeDesc;
        }

        public void setCheckinStatus(int checkinStatus) {
            this.checkinStatus = checkinStatus;
        }

        public void setCheckinStatusDesc(String checkinStatusDesc) {
            this.checkinStatusDesc = checkinStatusDesc;
        }

        public void setCheckinTypeDesc(String checkinTypeDesc) {
            this.checkinTypeDesc = checkinTypeDesc;
        }

        public void setClassAddress(String classAddress) {
            this.classAddress = classAddress;
        }

        public void setClassCity(String classCity) {
            this.classCity = classCity;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setClassTime(String classTime) {
            this.classTime = classTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEffTime(String effTime) {
            this.effTime = effTime;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public void setHotelAmount(int hotelAmount) {
            this.hotelAmount = hotelAmount;
        }

        public void setHotelAmountDesc(String hotelAmountDesc) {
            this.hotelAmountDesc = hotelAmountDesc;
        }

        public void setHotelId(int hotelId) {
            this.hotelId = hotelId;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderAmountDesc(String orderAmountDesc) {
            this.orderAmountDesc = orderAmountDesc;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setPayStatusDesc(String payStatusDesc) {
            this.payStatusDesc = payStatusDesc;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPayTypeDesc(String payTypeDesc) {
            this.payTypeDesc = payTypeDesc;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRefundAmount(int refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundAmountDesc(String refundAmountDesc) {
            this.refundAmountDesc = refundAmountDesc;
        }

        public void setRefundMark(String refundMark) {
            this.refundMark = refundMark;
        }

        /**
         * Stores the given list reference as is. A null is accepted and later read back as null.
         */
        public void setRefundResponseList(List<RefundResponseList> refundResponseList) {
            this.refundResponseList = refundResponseList;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundStatusDesc(String refundStatusDesc) {
            this.refundStatusDesc = refundStatusDesc;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }

        public void setRoomDesc(String roomDesc) {
            this.roomDesc = roomDesc;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setRoomStock(int roomStock) {
            this.roomStock = roomStock;
        }

        public void setShareUsername(String shareUsername) {
            this.shareUsername = shareUsername;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public void setSignStatusDesc(String signStatusDesc) {
            this.signStatusDesc = signStatusDesc;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserMark(String userMark) {
            this.userMark = userMark;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * One refund entry, static nested so Gson can create it with no enclosing Data. Only
         * refundAmount is numeric; status and type arrive only as Desc texts with no int code
         * beside them.
         */
        public static class RefundResponseList {
            /**
             * An int amount. A fraction such as 9.5, or a value past the int range, makes the
             * whole reply fail to parse, not just this entry.
             */
            private int refundAmount;
            private String refundAmountDesc;
            private String refundNo;
            private String refundStatusDesc;
            /**
             * A raw string. Entries keep their JSON array order and are never sorted by time here.
             */
            private String refundTime;
            private String refundTypeDesc;

            /**
             * Parses one refund entry string alone; inside a full reply, the outer objectFromData
             * builds these.
             */
            public static RefundResponseList objectFromData(String str) {
                return new Gson().fromJson(str, RefundResponseList.class);
            }

            public int getRefundAmount() {
                return refundAmount;
            }

            public String getRefundAmountDesc() {
                return refundAmountDesc;
            }

            public String getRefundNo() {
                return refundNo;
            }

            public String getRefundStatusDesc() {
                return refundStatusDesc;
            }

            public String getRefundTime() {
                return refundTime;
            }

            public String getRefundTypeDesc() {
                return refundTypeDesc;
            }

            public void setRefundAmount(int refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setRefundAmountDesc(String refundAmountDesc) {
                this.refundAmountDesc = refundAmountDesc;
            }

            public void setRefundNo(String refundNo) {
                this.refundNo = refundNo;
            }

            public void setRefundStatusDesc(String refundStatusDesc) {
                this.refundStatusDesc = refundStatusDesc;
            }

            public void setRefundTime(String refundTime) {
                this.refundTime = refundTime;
            }

            public void setRefundTypeDesc(String refundTypeDesc) {
                this.refundTypeDesc = refundTypeDesc;
            }
        }
    }
}

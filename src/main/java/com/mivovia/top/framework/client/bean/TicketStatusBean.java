/*
 * Parses a second kind of JSON response into an envelope of code, msg, success and timeStamp
 * around a Data object, which nests an optional SeatInfo. Each level's static objectFromData
 * passes the string to a default Gson, which fills fields by reflection from matching JSON keys;
 * missing keys leave fields null. Accessors only read and write fields, with no validation or
 * derived values.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

public class TicketStatusBean {

    private Integer code;
    /**
     * Null when the response has no data key or sends JSON null, so check it before calling any
     * Data getter.
     */
    private Data data;
    private String msg;
    private Boolean success;
    private Long timeStamp;

    /**
     * A fresh default Gson parses the whole envelope: null input returns null, malformed JSON
     * throws JsonSyntaxException, and unknown keys are ignored.
     */
    public static TicketStatusBean objectFromData(String str) {

        return new Gson().fromJson(str, TicketStatusBean.class);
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
     * Returns the boxed flag, which is null if the key is missing, so direct unboxing can throw
     * NullPointerException.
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

    public static class Data {

        private Integer checkinStatus;
        private String checkinStatusDesc;
        /**
         * errMsg and the nested success are parsed separately from the envelope's msg and success.
         * The two levels can disagree, and nothing here reconciles them.
         */
        private String errMsg;
        private Integer historyCheckCount;
        private SeatInfo seatInfo;
        private Integer signStatus;
        private String signStatusDesc;
        private Boolean success;
        private Integer ticketSts;
        private String ticketStsDesc;

        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public Integer getCheckinStatus() {
            return checkinStatus;
        }

        public String getCheckinStatusDesc() {
            return checkinStatusDesc;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public Integer getHistoryCheckCount() {
            return historyCheckCount;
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

        public Integer getTicketSts() {
            return ticketSts;
        }

        public String getTicketStsDesc() {
            return ticketStsDesc;
        }

        public Boolean isSuccess() {
            return success;
        }

        public void setCheckinStatus(Integer checkinStatus) {
            this.checkinStatus = checkinStatus;
        }

        public void setCheckinStatusDesc(String checkinStatusDesc) {
            this.checkinStatusDesc = checkinStatusDesc;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setHistoryCheckCount(Integer historyCheckCount) {
            this.historyCheckCount = historyCheckCount;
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

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public void setTicketSts(Integer ticketSts) {
            this.ticketSts = ticketSts;
        }

        public void setTicketStsDesc(String ticketStsDesc) {
            this.ticketStsDesc = ticketStsDesc;
        }

        /**
         * Same shape as TicketDetailBean's BookingInfo.SeatInfo but a separate type, so values
         * must be copied field by field to move between the two.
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
}

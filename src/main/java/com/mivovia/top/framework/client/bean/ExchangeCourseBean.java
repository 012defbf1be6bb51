/*
 * Holds the result of an exchange in a response envelope. The outer level has a code, message and
 * success flag. The DataBean has point figures, balances, validity times kept as strings, type
 * names, a quantity, identifiers, and its own errorCode and errorMsg. Every member is a plain
 * getter or setter, so no field is computed from another.
 */
package com.mivovia.top.framework.client.bean;

public class ExchangeCourseBean {

    /**
     * The outer status is stored apart from DataBean's errorCode and errorMsg, so a caller reading
     * the result may need to check both levels.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public static class DataBean {

        /**
         * The four point figures are independent ints. Nothing here checks, for example, that
         * remainingBalance equals currentBalance minus consumedPoints, so 500, 200 and 300 are
         * kept exactly as set even if they disagree.
         */
        private int consumedPoints;
        private String courseName;
        private int currentBalance;
        /**
         * Times are kept as raw strings with no parsing, so comparing effTime with expTime needs
         * conversion by the caller.
         */
        private String effTime;
        /**
         * The string fields stay null until set, while the int fields default to 0.
         */
        private String errorCode;
        private String errorMsg;
        private int exchangeRecordId;
        /**
         * exchangeType and exchangeTypeName are stored separately, and the class never derives one
         * from the other.
         */
        private int exchangeType;
        private String exchangeTypeName;
        private String expTime;
        private String productTypeName;
        /**
         * No range is enforced on quantity, so zero or negative values are accepted as given.
         */
        private int quantity;
        private int remainingBalance;
        private int requiredPoints;
        private int serialId;

        public int getConsumedPoints() {
            return consumedPoints;
        }

        public void setConsumedPoints(int consumedPoints) {
            this.consumedPoints = consumedPoints;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(int currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getEffTime() {
            return effTime;
        }

        public void setEffTime(String effTime) {
            this.effTime = effTime;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public int getExchangeRecordId() {
            return exchangeRecordId;
        }

        public void setExchangeRecordId(int exchangeRecordId) {
            this.exchangeRecordId = exchangeRecordId;
        }

        public int getExchangeType() {
            return exchangeType;
        }

        public void setExchangeType(int exchangeType) {
            this.exchangeType = exchangeType;
        }

        public String getExchangeTypeName() {
            return exchangeTypeName;
        }

        public void setExchangeTypeName(String exchangeTypeName) {
            this.exchangeTypeName = exchangeTypeName;
        }

        public String getExpTime() {
            return expTime;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getRemainingBalance() {
            return remainingBalance;
        }

        public void setRemainingBalance(int remainingBalance) {
            this.remainingBalance = remainingBalance;
        }

        public int getRequiredPoints() {
            return requiredPoints;
        }

        public void setRequiredPoints(int requiredPoints) {
            this.requiredPoints = requiredPoints;
        }

        public int getSerialId() {
            return serialId;
        }

        public void setSerialId(int serialId) {
            this.serialId = serialId;
        }
    }
}

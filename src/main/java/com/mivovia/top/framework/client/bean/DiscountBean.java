/*
 * Stores a response envelope whose Data carries pricing for a selection: source and current
 * totals, unit prices, a discount amount, a selected count, two note texts and two flags. Several
 * amounts appear twice, once as an int and once as a string. The class keeps no link between the
 * two forms, or between totals and unit prices, so whoever fills the object must keep them
 * consistent.
 */
package com.mivovia.top.framework.client.bean;

public class DiscountBean {

    /**
     * These primitive envelope fields default to 0 or false when unset, so a missing success flag
     * reads the same as false.
     */
    private int code;
    private Data data;
    private String msg;
    private boolean success;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public static class Data {

        private String markOnPrice;
        private String markOnDetails;
        private String noteText;
        /**
         * The string forms are never derived from the int fields here, and setting one does not
         * update the other.
         */
        private String discountPriceStr;
        private String sourceTotalPriceStr;
        private String currentTotalPriceStr;
        /**
         * No unit is defined here for these int amounts, and nothing is computed. For example, a
         * currentUnitPrice of 500 with a selectedCount of 3 does not set currentTotalPrice to
         * 1500; a caller wanting that total must set it.
         */
        private int discountPrice;
        private int sourceTotalPrice;
        private int currentTotalPrice;
        private int sourceUnitPrice;
        private int currentUnitPrice;
        /**
         * This field is separate from DateGroupVedio's selectedCount, and nothing shown copies one
         * into the other.
         */
        private int selectedCount;
        /**
         * useDiscount and showDetails default to false until set.
         */
        private boolean useDiscount;
        /**
         * currentNoteText is stored apart from noteText, and the class never chooses between them.
         */
        private String currentNoteText;
        private boolean showDetails;


        public String getMarkOnPrice() {
            return markOnPrice;
        }

        public void setMarkOnPrice(String markOnPrice) {
            this.markOnPrice = markOnPrice;
        }

        public String getMarkOnDetails() {
            return markOnDetails;
        }

        public void setMarkOnDetails(String markOnDetails) {
            this.markOnDetails = markOnDetails;
        }

        public String getNoteText() {
            return noteText;
        }

        public void setNoteText(String noteText) {
            this.noteText = noteText;
        }

        public String getDiscountPriceStr() {
            return discountPriceStr;
        }

        public void setDiscountPriceStr(String discountPriceStr) {
            this.discountPriceStr = discountPriceStr;
        }

        public String getSourceTotalPriceStr() {
            return sourceTotalPriceStr;
        }

        public void setSourceTotalPriceStr(String sourceTotalPriceStr) {
            this.sourceTotalPriceStr = sourceTotalPriceStr;
        }

        public String getCurrentTotalPriceStr() {
            return currentTotalPriceStr;
        }

        public void setCurrentTotalPriceStr(String currentTotalPriceStr) {
            this.currentTotalPriceStr = currentTotalPriceStr;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getSourceTotalPrice() {
            return sourceTotalPrice;
        }

        public void setSourceTotalPrice(int sourceTotalPrice) {
            this.sourceTotalPrice = sourceTotalPrice;
        }

        public int getCurrentTotalPrice() {
            return currentTotalPrice;
        }

        public void setCurrentTotalPrice(int currentTotalPrice) {
            this.currentTotalPrice = currentTotalPrice;
        }

        public int getSourceUnitPrice() {
            return sourceUnitPrice;
        }

        public void setSourceUnitPrice(int sourceUnitPrice) {
            this.sourceUnitPrice = sourceUnitPrice;
        }

        public int getCurrentUnitPrice() {
            return currentUnitPrice;
        }

        public void setCurrentUnitPrice(int currentUnitPrice) {
            this.currentUnitPrice = currentUnitPrice;
        }

        public int getSelectedCount() {
            return selectedCount;
        }

        public void setSelectedCount(int selectedCount) {
            this.selectedCount = selectedCount;
        }

        public boolean isUseDiscount() {
            return useDiscount;
        }

        public void setUseDiscount(boolean useDiscount) {
            this.useDiscount = useDiscount;
        }

        public String getCurrentNoteText() {
            return currentNoteText;
        }

        public void setCurrentNoteText(String currentNoteText) {
            this.currentNoteText = currentNoteText;
        }

        public boolean isShowDetails() {
            return showDetails;
        }

        public void setShowDetails(boolean showDetails) {
            this.showDetails = showDetails;
        }
    }
}

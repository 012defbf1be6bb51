/*
 * Maps a check response: code, msg and a data object with a realName and username, a seatNo, a
 * SeatInfoBean giving a color and seat text, a signInfo and a stsDesc. All fields are read-only.
 */
package com.mivovia.top.framework.client.bean;

public class OffLineCheckBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String realName;
        private SeatInfoBean seatInfo;
        /**
         * seatNo is an int, so an absent seat reads as 0, whereas seatInfo is null when absent and
         * must be checked before reading its color.
         */
        private int seatNo;
        private String signInfo;
        private String stsDesc;
        private String username;

        public String getRealName() {
            return realName;
        }

        public SeatInfoBean getSeatInfo() {
            return seatInfo;
        }

        public int getSeatNo() {
            return seatNo;
        }

        public String getSignInfo() {
            return signInfo;
        }

        public String getStsDesc() {
            return stsDesc;
        }

        public String getUsername() {
            return username;
        }

        public static class SeatInfoBean {
            private String color;
            private String seatInfo;

            public String getColor() {
                return color;
            }

            public String getSeatInfo() {
                return seatInfo;
            }
        }
    }
}

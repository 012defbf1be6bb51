/*
 * Holds a response whose payload is a single list of DetailsListDTO entries, each pairing an
 * integer rankDetailsId with duration and showTime strings. The envelope uses primitive fields, so
 * code, success and timeStamp read 0, false and 0L until set, while data and the list read null.
 * Values are stored and returned unchanged, with no parsing or checks.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class RankTimesBean {

    private int code;
    private DataDTO data;
    private String msg;
    private boolean success;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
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

    public static class DataDTO {
        private List<DetailsListDTO> detailsList;

        public List<DetailsListDTO> getDetailsList() {
            return detailsList;
        }

        public void setDetailsList(List<DetailsListDTO> detailsList) {
            this.detailsList = detailsList;
        }

        public static class DetailsListDTO {

            /**
             * Both duration and showTime are held as raw strings, so any conversion to numbers or
             * times happens outside this class.
             */
            private String duration;
            /**
             * Primitive int, so an unset id reads 0 rather than null, unlike the boxed
             * rankDetailsId in RankTabBean's rows.
             */
            private int rankDetailsId;
            private String showTime;

            public String getDuration() {
                return duration;
            }

            public int getRankDetailsId() {
                return rankDetailsId;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setRankDetailsId(int rankDetailsId) {
                this.rankDetailsId = rankDetailsId;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }
        }
    }
}

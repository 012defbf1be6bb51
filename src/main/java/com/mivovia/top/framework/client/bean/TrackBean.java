/*
 * Holds a response whose data carries three separate parts: a list of detail rows, one summary
 * object with left and right text, and a list of filters, plus a mark string. All fields are
 * read-only and keep Java defaults until filled from outside, so data and each list may be null.
 * Each filter pairs a shortName with an int stageId, and the other classes here don't refer to
 * that id.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class TrackBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ConferenceTrackDetailListBean> conferenceTrackDetailList;
        private ConferenceTrackResponseBean conferenceTrackResponse;
        private List<FiltersBean> filters;
        /**
         * A mark field appears both here and on each detail row. They are distinct fields, and
         * nothing copies one into the other.
         */
        private String mark;

        public List<ConferenceTrackDetailListBean> getConferenceTrackDetailList() {
            return conferenceTrackDetailList;
        }

        public ConferenceTrackResponseBean getConferenceTrackResponse() {
            return conferenceTrackResponse;
        }

        public List<FiltersBean> getFilters() {
            return filters;
        }

        public String getMark() {
            return mark;
        }

        public static class ConferenceTrackDetailListBean {
            private String className;
            private String mark;
            private String memberNames;
            private String realName;

            public String getClassName() {
                return className;
            }

            public String getMark() {
                return mark;
            }

            public String getMemberNames() {
                return memberNames;
            }

            public String getRealName() {
                return realName;
            }
        }

        public static class ConferenceTrackResponseBean {
            private String lastMemberNames;
            private String leftDesc;
            private String leftText;
            private String rightDesc;
            private String rightText;

            public String getLastMemberNames() {
                return lastMemberNames;
            }

            public String getLeftDesc() {
                return leftDesc;
            }

            public String getLeftText() {
                return leftText;
            }

            public String getRightDesc() {
                return rightDesc;
            }

            public String getRightText() {
                return rightText;
            }
        }

        public static class FiltersBean {
            private String shortName;
            /**
             * Defaults to 0 when the source sends no value, so 0 cannot be told apart from a
             * missing stage.
             */
            private int stageId;

            public String getShortName() {
                return shortName;
            }

            public int getStageId() {
                return stageId;
            }
        }
    }
}

/*
 * Response bean for a learning-details payload: a code, a message and a Data object. Data carries
 * two lists of label/value pairs with float values (Data1, Data2), several titles, share fields
 * and a date string. It also has eight single label/value holders whose values are Strings. No
 * nested class has a setter or constructor, so each object is read-only here. Any field not filled
 * from outside stays null or zero.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class LearnDetailsBean {
    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data {
        /**
         * Data1 and Data2 have identical shapes but are separate types, so a List<Data1> cannot be
         * passed where a List<Data2> is expected.
         */
        private List<Data1> data1;
        private List<Data2> data2;
        /**
         * From this field on, each holder (learningDays, monInfo, todayInfo, the three total
         * fields, weekInfo) has its own class with the same lable/value String pair, so they share
         * no common type.
         */
        private LearningDays learningDays;
        private String learningRulesLink;
        private MonInfo monInfo;
        private String proverb;
        private String shareBackgroundImgUrl;
        private String shareQrCode;
        private String shareText;
        private String title1;
        private String title2;
        private String title3;
        /**
         * Kept as text; no date parsing happens in this class.
         */
        private String todayDate;
        private TodayInfo todayInfo;
        private TotalDaysInfo totalDaysInfo;
        private TotalProductInfo totalProductInfo;
        private TotalTimeInfo totalTimeInfo;
        private WeekInfo weekInfo;

        public List<Data1> getData1() {
            return data1;
        }

        public List<Data2> getData2() {
            return data2;
        }

        public LearningDays getLearningDays() {
            return learningDays;
        }

        public String getLearningRulesLink() {
            return learningRulesLink;
        }

        public MonInfo getMonInfo() {
            return monInfo;
        }

        public String getProverb() {
            return proverb;
        }

        public String getShareBackgroundImgUrl() {
            return shareBackgroundImgUrl;
        }

        public String getShareQrCode() {
            return shareQrCode;
        }

        public String getShareText() {
            return shareText;
        }

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }

        public String getTitle3() {
            return title3;
        }

        public String getTodayDate() {
            return todayDate;
        }

        public TodayInfo getTodayInfo() {
            return todayInfo;
        }

        public TotalDaysInfo getTotalDaysInfo() {
            return totalDaysInfo;
        }

        public TotalProductInfo getTotalProductInfo() {
            return totalProductInfo;
        }

        public TotalTimeInfo getTotalTimeInfo() {
            return totalTimeInfo;
        }

        public WeekInfo getWeekInfo() {
            return weekInfo;
        }

        /**
         * Numeric counterpart of the holder classes below. Its float value defaults to 0.0f when
         * not populated, so a missing entry reads as zero rather than null.
         */
        public static class Data1 {
            private String lable;
            /**
             * A float can carry fractional amounts such as 1.5, unlike the String-valued holders
             * whose text must be parsed first.
             */
            private float value;

            public String getLable() {
                return lable;
            }

            public float getValue() {
                return value;
            }
        }

        public static class Data2 {
            private String lable;
            private float value;

            public String getLable() {
                return lable;
            }

            public float getValue() {
                return value;
            }
        }

        /**
         * String-valued label/value pair. The value stays as text, so a reading such as "12" must
         * be parsed before arithmetic.
         */
        public static class LearningDays {
            private String lable;
            private String value;

            public String getLable() {
                return lable;
            }

            public String getValue() {
                return value;
            }
        }

        public static class MonInfo {
            private String lable;
            private String value;

            public String getLable() {
                return lable;
            }

            public String getValue() {
                return value;
            }
        }

        public static class TodayInfo {
            private String lable;
            private String value;

            public String getLable() {
                return lable;
            }

            public String getValue() {
                return value;
            }
        }

        public static class TotalDaysInfo {
            private String lable;
            private String value;

            public String getLable() {
                return lable;
            }

            public String getValue() {
                return value;
            }
        }

        public static class TotalProductInfo {
            private String lable;
            private String value;

            public String getLable() {
                return lable;
            }

            public String getValue() {
                return value;
            }
        }

        public static class TotalTimeInfo {
            private String lable;
            private String value;

            public String getLable() {
                return lable;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Same String lable/value layout as the other holders, kept as its own type like them.
         */
        public static class WeekInfo {
            private String lable;
            private String value;

            public String getLable() {
                return lable;
            }

            public String getValue() {
                return value;
            }
        }
    }
}

/*
 * Groups two nested holder types under MyCourseBean and DataDTO, which hold no fields themselves:
 * one for goods entries with intro text, intro color, logo, mark and name, and one for a subject
 * name. Each field is private with only a getter, so values stay null unless written from outside
 * the class.
 */
package com.mivovia.top.framework.client.bean;

public class MyCourseBean {
    public static class DataDTO {
        public static class GoodsListDTO {
            private String intro;
            private String introColor;
            private String logoUrl;
            private String mark;
            private String productName;

            public String getIntro() {
                return intro;
            }

            public String getIntroColor() {
                return introColor;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getProductName() {
                return productName;
            }
        }

        public static class SubjectListDTO {
            private String subjectName;

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}

/*
 * Holds a code and msg around a list of top buttons. Each button row has a title, a subtitle,
 * matching left and right sides, and a toast block. Each side has its own badge colour and text,
 * background colour, route URL, label and label colour, so code that draws one side should read
 * only that side's six fields. The toast block holds dialog texts and a set of share strings whose
 * names end in V3. All fields are read-only and keep Java defaults until filled from outside, so
 * any of them may be null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class YuYueListBean {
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
        private List<TopButtonBean> topButton;

        public List<TopButtonBean> getTopButton() {
            return topButton;
        }

        public static class TopButtonBean {
            /**
             * The six left fields and the six right fields mirror each other name for name. Keep
             * them paired when adding or renaming a field so both sides stay readable the same
             * way.
             */
            private String leftBadgeColor;
            private String leftBadgeContent;
            private String leftButtonBjColor;
            private String leftButtonRouteUrl;
            private String leftButtonText;
            private String leftButtonTextColor;
            private String rightBadgeColor;
            private String rightBadgeContent;
            private String rightButtonBjColor;
            private String rightButtonRouteUrl;
            private String rightButtonText;
            private String rightButtonTextColor;
            private String subTitle;
            private String title;
            /**
             * Null when the source sends no toast, so check it before reading its fields.
             */
            private ToastInfoBean toastInfo;

            public String getLeftBadgeColor() {
                return leftBadgeColor;
            }

            public String getLeftBadgeContent() {
                return leftBadgeContent;
            }

            public String getLeftButtonBjColor() {
                return leftButtonBjColor;
            }

            public String getLeftButtonRouteUrl() {
                return leftButtonRouteUrl;
            }

            public String getLeftButtonText() {
                return leftButtonText;
            }

            public String getLeftButtonTextColor() {
                return leftButtonTextColor;
            }

            public String getRightBadgeColor() {
                return rightBadgeColor;
            }

            public String getRightBadgeContent() {
                return rightBadgeContent;
            }

            public String getRightButtonBjColor() {
                return rightButtonBjColor;
            }

            public String getRightButtonRouteUrl() {
                return rightButtonRouteUrl;
            }

            public String getRightButtonText() {
                return rightButtonText;
            }

            public String getRightButtonTextColor() {
                return rightButtonTextColor;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public ToastInfoBean getToastInfo() {
                return toastInfo;
            }

            public static class ToastInfoBean {
                /**
                 * The dialog texts (title, content, cancelText, confirmText) are independent
                 * strings, and any of them may be null.
                 */
                private String cancelText;
                private String confirmText;
                private String content;
                /**
                 * The four V3 share fields form their own group. They sit beside the dialog texts,
                 * but nothing in this class links the two groups.
                 */
                private String shareContentV3;
                private String shareLinkV3;
                private String shareLogoV3;
                private String shareTitleV3;
                private String title;

                public String getCancelText() {
                    return cancelText;
                }

                public String getConfirmText() {
                    return confirmText;
                }

                public String getContent() {
                    return content;
                }

                public String getShareContentV3() {
                    return shareContentV3;
                }

                public String getShareLinkV3() {
                    return shareLinkV3;
                }

                public String getShareLogoV3() {
                    return shareLogoV3;
                }

                public String getShareTitleV3() {
                    return shareTitleV3;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}

/*
 * Holds a response code and message and a data part with share content, link, title and logo
 * strings. With no setters, its fields stay 0 or null unless written by reflection, so getData can
 * return null.
 */
package net.torlevo.android.player.demo.bean;

public class DemoShareInfoBean {
    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String shareContentV3;
        private String shareLinkV3;
        private String shareTitleV3;
        private String shareLogoV3;

        public String getShareContentV3() {
            return shareContentV3;
        }

        public String getShareLinkV3() {
            return shareLinkV3;
        }

        public String getShareTitleV3() {
            return shareTitleV3;
        }

        public String getShareLogoV3() {
            return shareLogoV3;
        }
    }
}

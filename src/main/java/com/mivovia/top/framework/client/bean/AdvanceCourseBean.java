/*
 * Nests four static holder classes, the innermost being StageListBean, which keeps one stageName
 * string that is read through its getter and is null when absent.
 */
package com.mivovia.top.framework.client.bean;

public class AdvanceCourseBean {
    public static class DataBean {
        public static class PackageMapBean {
            public static class _$3Bean {
                public static class StageListBean {
                    private String stageName;

                    public String getStageName() {
                        return stageName;
                    }
                }
            }
        }
    }
}

/*
 * Holds a response in which each stage carries its own list of modules, stored as plain mutable
 * objects with getters, setters and no logic. The outer record stores code, msg, success and
 * timeStamp independently of one another. DataBean adds a class name, two upload flags and upload
 * instructions alongside the stage list. Modules are reached by walking data, then stageList, then
 * each stage's moduleList, and any step may be null because unset references start null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class PersonModulebean {

    private int code;
    /**
     * Null until set; the whole stage and module tree hangs off this reference.
     */
    private DataBean data;
    private String msg;
    private boolean success;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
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

    public static class DataBean {

        private String className;
        /**
         * imgUpload and videoUpload are separate flags, so both, neither or only one may be true,
         * and uploadInstructions is stored whatever they hold.
         */
        private boolean imgUpload;
        private String uploadInstructions;
        private boolean videoUpload;
        /**
         * The setter keeps the given list reference, not a copy, so later edits to that list are
         * visible here.
         */
        private List<StageListBean> stageList;

        public boolean isVideoUpload() {
            return videoUpload;
        }

        public void setVideoUpload(boolean videoUpload) {
            this.videoUpload = videoUpload;
        }

        public String getClassName() {
            return className;
        }

        public boolean isImgUpload() {
            return imgUpload;
        }

        public String getUploadInstructions() {
            return uploadInstructions;
        }

        public List<StageListBean> getStageList() {
            return stageList;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setImgUpload(boolean imgUpload) {
            this.imgUpload = imgUpload;
        }

        public void setUploadInstructions(String uploadInstructions) {
            this.uploadInstructions = uploadInstructions;
        }

        public void setStageList(List<StageListBean> stageList) {
            this.stageList = stageList;
        }

        /**
         * Unlike PersonCenterBean's stage type, this one nests its own moduleList, so modules are
         * grouped per stage rather than held in a single flat list.
         */
        public static class StageListBean {

            /**
             * Only stores the flag; selecting one stage or module does not unselect the others, so
             * single choice is left to the caller.
             */
            private boolean isSelected;
            private String mark;
            private int stageId;
            private String stageName;
            /**
             * Null for a stage whose modules were never set, so check it before iterating.
             */
            private List<ModuleListBean> moduleList;

            public boolean isIsSelected() {
                return isSelected;
            }

            public String getMark() {
                return mark;
            }

            public int getStageId() {
                return stageId;
            }

            public String getStageName() {
                return stageName;
            }

            public List<ModuleListBean> getModuleList() {
                return moduleList;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setStageId(int stageId) {
                this.stageId = stageId;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setModuleList(List<ModuleListBean> moduleList) {
                this.moduleList = moduleList;
            }

            /**
             * Has the same fields as PersonCenterBean's ModuleListBean but is a distinct class, so
             * code that moves modules between the two responses must copy each field.
             */
            public static class ModuleListBean {

                private boolean isSelected;
                private String mark;
                private int moduleId;
                /**
                 * moduleLayout and resourceType are kept exactly as given. No range is checked, so
                 * any int can appear, including 0 when never set.
                 */
                private int moduleLayout;
                private String moduleName;
                private int resourceType;
                private boolean showFileType;
                private boolean showGroup;

                public boolean isIsSelected() {
                    return isSelected;
                }

                public String getMark() {
                    return mark;
                }

                public int getModuleId() {
                    return moduleId;
                }

                public int getModuleLayout() {
                    return moduleLayout;
                }

                public String getModuleName() {
                    return moduleName;
                }

                public int getResourceType() {
                    return resourceType;
                }

                public boolean isShowFileType() {
                    return showFileType;
                }

                public boolean isShowGroup() {
                    return showGroup;
                }

                public void setIsSelected(boolean isSelected) {
                    this.isSelected = isSelected;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public void setModuleId(int moduleId) {
                    this.moduleId = moduleId;
                }

                public void setModuleLayout(int moduleLayout) {
                    this.moduleLayout = moduleLayout;
                }

                public void setModuleName(String moduleName) {
                    this.moduleName = moduleName;
                }

                public void setResourceType(int resourceType) {
                    this.resourceType = resourceType;
                }

                public void setShowFileType(boolean showFileType) {
                    this.showFileType = showFileType;
                }

                public void setShowGroup(boolean showGroup) {
                    this.showGroup = showGroup;
                }
            }
        }
    }
}

/*
 * Models a welfare detail reply: code and message, then a data block with banner and pop-up
 * images, a title, joined and has-welfare flags, and three parts: a pre-task goods choice, a
 * post-task task list with buy info, and share details. Every field but the goods' chosed flag is
 * read only through getters and stays at its default (null, 0 or false) until filled from outside;
 * that flag is the one state changed locally.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class welfareDetailBean {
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

    /**
     * hasJoined and hasWelfare are separate booleans that this class does not tie together, and
     * noWelfareText is a plain string held next to them whatever the flags say.
     */
    public static class Data {
        private String bannerImg;
        private String detailsTakePopImg;
        private String noWelfareText;
        private PostTask postTask;
        private PreTask preTask;
        private Share share;
        private String welfareTitle;
        private boolean hasJoined;
        private boolean hasWelfare;

        public String getBannerImg() {
            return bannerImg;
        }

        public String getDetailsTakePopImg() {
            return detailsTakePopImg;
        }

        public String getNoWelfareText() {
            return noWelfareText;
        }

        public PostTask getPostTask() {
            return postTask;
        }

        public PreTask getPreTask() {
            return preTask;
        }

        public Share getShare() {
            return share;
        }

        public String getWelfareTitle() {
            return welfareTitle;
        }

        public boolean isHasJoined() {
            return hasJoined;
        }

        public boolean isHasWelfare() {
            return hasWelfare;
        }

        /**
         * welfareStatus is a raw int whose values this class does not define; mark and buyInfo sit
         * beside the task list, and buyInfo may be null.
         */
        public static class PostTask {
            private BuyInfo buyInfo;
            private String mark;
            private List<TaskList> taskList;
            private int welfareStatus;

            public BuyInfo getBuyInfo() {
                return buyInfo;
            }

            public String getMark() {
                return mark;
            }

            public List<TaskList> getTaskList() {
                return taskList;
            }

            public int getWelfareStatus() {
                return welfareStatus;
            }

            public static class BuyInfo {
                private String bannerUrl;
                private String title;

                public String getBannerUrl() {
                    return bannerUrl;
                }

                public String getTitle() {
                    return title;
                }
            }

            /**
             * One task: id, type and status as ints, title, description and icon as text, and a
             * link in routeLinkUrl, spelled differently from the routeUrl fields elsewhere, so a
             * shared reader cannot treat them alike.
             */
            public static class TaskList {
                private String routeLinkUrl;
                private String taskDesc;
                private String taskIcon;
                private int taskId;
                private int taskStatus;
                private String taskTitle;
                private int taskType;

                public String getRouteLinkUrl() {
                    return routeLinkUrl;
                }

                public String getTaskDesc() {
                    return taskDesc;
                }

                public String getTaskIcon() {
                    return taskIcon;
                }

                public int getTaskId() {
                    return taskId;
                }

                public int getTaskStatus() {
                    return taskStatus;
                }

                public String getTaskTitle() {
                    return taskTitle;
                }

                public int getTaskType() {
                    return taskType;
                }
            }
        }

        /**
         * Goods offered before the task step, with a mark string; goodsList is null when absent.
         */
        public static class PreTask {
            private List<GoodsList> goodsList;
            private String mark;

            public List<GoodsList> getGoodsList() {
                return goodsList;
            }

            public String getMark() {
                return mark;
            }

            /**
             * One goods entry; productId and goodsId are ints here, unlike the String productId in
             * the video list beans.
             */
            public static class GoodsList {
                private String authorName;
                private int goodsId;
                private String goodsName;
                private String logoUrl;
                private int productId;
                private boolean chosed;

                public String getAuthorName() {
                    return authorName;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public int getProductId() {
                    return productId;
                }

                public boolean isChosed() {
                    return chosed;
                }

                /**
                 * Only setter in the file; nothing limits how many entries are chosed at once, so
                 * a single-choice list has to clear the previous one when marking a new one.
                 */
                public void setChosed(boolean chosed) {
                    this.chosed = chosed;
                }
            }
        }

        /**
         * Share details with shareUrl and shareLogoImg, named unlike shareInfo's shareLink and
         * shareLogo, so the two types cannot be read with one accessor.
         */
        public static class Share {
            private String shareContent;
            private String shareLogoImg;
            private String shareTitle;
            private String shareUrl;

            public String getShareContent() {
                return shareContent;
            }

            public String getShareLogoImg() {
                return shareLogoImg;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareUrl() {
                return shareUrl;
            }
        }
    }
}

/*
 * Models a profile page response whose data is split into sections: banners, a message entry,
 * account items, learning items, tool items, a setting entry, a space area and version details.
 * Most sections are read-only, but ItemListX and ItemListXX have constructors that take a title
 * and a link, so code can also build items locally and mix them with filled ones. A getter returns
 * the field as stored, so a list obtained from getItemList is the bean's own list object.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MyMianBean {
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
         * Each section is a separate object and any of them may be null; a caller reaching into
         * getMyTools().getItemList() needs both levels present.
         */
        private BannerInfo bannerInfo;
        private MyMessage message;
        private MyAccount myAccount;
        private MyLearning myLearning;
        private MyTools myTools;
        private MySetting setting;
        private SpaceArea spaceArea;
        private Version version;

        public BannerInfo getBannerInfo() {
            return bannerInfo;
        }

        public MyMessage getMessage() {
            return message;
        }

        public MyAccount getMyAccount() {
            return myAccount;
        }

        public MyLearning getMyLearning() {
            return myLearning;
        }

        public MyTools getMyTools() {
            return myTools;
        }

        public MySetting getSetting() {
            return setting;
        }

        public SpaceArea getSpaceArea() {
            return spaceArea;
        }

        public Version getVersion() {
            return version;
        }

        public static class BannerInfo {
            private List<BannerList> bannerList;

            public List<BannerList> getBannerList() {
                return bannerList;
            }

            public static class BannerList {
                private String icon;
                private String linkUrl;

                public String getIcon() {
                    return icon;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }
            }
        }

        public static class MyAccount {
            private List<ItemListX> itemList;

            public List<ItemListX> getItemList() {
                return itemList;
            }

            /**
             * ItemListX, ItemListXX and MyLearning.ItemList are three unrelated nested classes
             * with overlapping fields; none extends another, so moving values between them means
             * copying field by field.
             */
            public static class ItemListX {
                private String badge;
                private String icon;
                private String linkUrl;
                private String title;

                /**
                 * Declaring this constructor removes Java's implicit no-argument constructor, so
                 * new ItemListX() does not compile; every instance built in code starts with a
                 * title and link, while badge and icon stay null.
                 */
                public ItemListX(String title, String linkUrl) {
                    this.title = title;
                    this.linkUrl = linkUrl;
                }

                public String getBadge() {
                    return badge;
                }

                public String getIcon() {
                    return icon;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        /**
         * Pairs its own title and link with a list of items that have only a title and desc, with
         * no link per item.
         */
        public static class MyLearning {
            private List<ItemList> itemList;
            private String linkUrl;
            private String title;

            public List<ItemList> getItemList() {
                return itemList;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getTitle() {
                return title;
            }

            public static class ItemList {
                private String desc;
                private String title;

                public String getDesc() {
                    return desc;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class MyMessage {
            /**
             * badge and badgeFontColor are both strings, so a count badge arrives as text and a
             * color as a string, with no parsing done here.
             */
            private String badge;
            private String badgeFontColor;
            private String icon;
            private String linkUrl;

            public String getBadge() {
                return badge;
            }

            public String getBadgeFontColor() {
                return badgeFontColor;
            }

            public String getIcon() {
                return icon;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        public static class MySetting {
            private String icon;
            private String linkUrl;

            public String getIcon() {
                return icon;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        public static class MyTools {
            private List<ItemListXX> itemList;

            public List<ItemListXX> getItemList() {
                return itemList;
            }

            public static class ItemListXX {
                private String badge;
                private String desc;
                private String icon;
                private String linkUrl;
                private String title;

                /**
                 * As with ItemListX, this removes the implicit no-argument constructor; badge,
                 * desc and icon start null here.
                 */
                public ItemListXX(String title, String linkUrl) {
                    this.title = title;
                    this.linkUrl = linkUrl;
                }

                /**
                 * Chains to the two-argument constructor first, then sets desc, so both paths
                 * assign title and link the same way; new ItemListXX(t, u, d) ends with title t,
                 * linkUrl u and desc d, with badge and icon null.
                 */
                public ItemListXX(String title, String linkUrl, String desc) {
                    this(title, linkUrl);
                    this.desc = desc;
                }

                public String getBadge() {
                    return badge;
                }

                public String getDesc() {
                    return desc;
                }

                public String getIcon() {
                    return icon;
                }

                /**
                 * This is the only setter in the file, so icon is the only field of an ItemListXX
                 * that can change after construction; badge stays null for items built in code.
                 */
                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class SpaceArea {
            private String desc;
            private String linkUrl;
            private List<SpaceList> spaceList;
            private String title;

            public String getDesc() {
                return desc;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public List<SpaceList> getSpaceList() {
                return spaceList;
            }

            public String getTitle() {
                return title;
            }

            public static class SpaceList {
            }
        }

        /**
         * Groups update details that MyMainBean.DataBean stores as separate top-level fields, with
         * downloadUrl in place of newVersionDownload; hasUpdate and optional are again ints.
         */
        public static class Version {
            private String downloadUrl;
            private int hasUpdate;
            private int optional;
            private String version;
            private String versionDesc;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public int getHasUpdate() {
                return hasUpdate;
            }

            public int getOptional() {
                return optional;
            }

            public String getVersion() {
                return version;
            }

            public String getVersionDesc() {
                return versionDesc;
            }
        }
    }
}

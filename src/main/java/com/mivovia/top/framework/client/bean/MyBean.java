/*
 * Maps a JSON reply into a tree of plain objects. An envelope of code, msg, success and timeStamp
 * wraps a Data node, which holds a banner list, three titled item sections, a space section, a
 * version record and a user id. Every class in the tree has a static objectFromData that hands a
 * string to a new Gson. Gson fills private fields by name through reflection, so parsing never
 * calls the setters and JSON keys must match field names exactly. Unknown keys are skipped, and
 * absent or null keys leave null, 0 or false.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Top of the tree, and the type to pass the whole reply string to. Its objectFromData binds every
 * nested node and list in one pass, so the inner factories are needed only for a JSON fragment.
 */
public class MyBean {

    /**
     * Gson leaves this at 0 when the key is absent or null, so a real 0 can't be told apart from a
     * missing code.
     */
    private int code;
    private Data data;
    private String msg;
    /**
     * A reply without this key reads as false, so isSuccess reports failure for any body that
     * omits it.
     */
    private boolean success;
    /**
     * Kept as long because a number such as 3000000000 is above the int maximum of 2147483647, and
     * Gson would fail to read it into an int field.
     */
    private long timeStamp;

    /**
     * Builds a fresh Gson on every call and binds the full tree, nested lists included. Malformed
     * JSON raises Gson's JsonSyntaxException, and a null string returns null, so check the result
     * before calling getData.
     */
    public static MyBean objectFromData(String str) {

        return new Gson().fromJson(str, MyBean.class);
    }

    public int getCode() {
        return code;
    }

    /**
     * Null when the reply had no data key or data was JSON null, so guard before walking into the
     * nested sections.
     */
    public Data getData() {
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

    /**
     * Stores the given reference as is, so later changes to that Data object show through this
     * bean.
     */
    public void setData(Data data) {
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

    /**
     * Payload node with seven fields, each bound from a key of the same name. A section object
     * missing from the JSON stays null, while userId falls back to 0.
     */
    public static class Data {

        private BannerInfo bannerInfo;
        private MyAccount myAccount;
        private MyLearning myLearning;
        private MyTools myTools;
        private SpaceArea spaceArea;
        private int userId;
        private Version version;

        /**
         * Expects the data object itself as the root, not the envelope. Given the full reply, Gson
         * skips code, msg, success, timeStamp and data as unknown keys, so every field here stays
         * at its default.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public BannerInfo getBannerInfo() {
            return bannerInfo;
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

        public SpaceArea getSpaceArea() {
            return spaceArea;
        }

        public int getUserId() {
            return userId;
        }

        public Version getVersion() {
            return version;
        }

        public void setBannerInfo(BannerInfo bannerInfo) {
            this.bannerInfo = bannerInfo;
        }

        public void setMyAccount(MyAccount myAccount) {
            this.myAccount = myAccount;
        }

        public void setMyLearning(MyLearning myLearning) {
            this.myLearning = myLearning;
        }

        public void setMyTools(MyTools myTools) {
            this.myTools = myTools;
        }

        public void setSpaceArea(SpaceArea spaceArea) {
            this.spaceArea = spaceArea;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setVersion(Version version) {
            this.version = version;
        }

        /**
         * Wraps one array. The JSON must give bannerList as an array of objects; a single object
         * in that place makes Gson throw instead of yielding a one-element list.
         */
        public static class BannerInfo {
            private List<BannerList> bannerList;

            public static BannerInfo objectFromData(String str) {

                return new Gson().fromJson(str, BannerInfo.class);
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing through it changes
             * this bean. Null if the key was absent.
             */
            public List<BannerList> getBannerList() {
                return bannerList;
            }

            public void setBannerList(List<BannerList> bannerList) {
                this.bannerList = bannerList;
            }

            /**
             * One banner entry. Gson creates these in the order they appear in the JSON array and
             * does not reorder them.
             */
            public static class BannerList {

                private String desc;
                private String icon;
                private String linkUrl;
                /**
                 * Stored exactly as received. Nothing in this class sorts entries by it, and an
                 * absent key leaves 0, which ties with any real 0.
                 */
                private int sortCode;
                private String title;

                public static BannerList objectFromData(String str) {

                    return new Gson().fromJson(str, BannerList.class);
                }

                public String getDesc() {
                    return desc;
                }

                public String getIcon() {
                    return icon;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public String getTitle() {
                    return title;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * Section with a link, a title and an item list. Its element type ItemListX has the same
         * eleven fields as ItemList and ItemListXX, but the three are distinct types, so a
         * List<ItemList> can't be passed to setItemList here.
         */
        public static class MyAccount {

            private String linkUrl;
            private String title;
            private List<ItemListX> itemList;

            public static MyAccount objectFromData(String str) {

                return new Gson().fromJson(str, MyAccount.class);
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Hands back the live list, so edits through it reach this section, and it is null
             * when the JSON had no itemList key.
             */
            public List<ItemListX> getItemList() {
                return itemList;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setItemList(List<ItemListX> itemList) {
                this.itemList = itemList;
            }

            /**
             * One entry of the MyAccount itemList array, bound field by field. The string fields,
             * such as the badge colours and toastMsg, keep the raw JSON text with no checking or
             * conversion.
             */
            public static class ItemListX {

                private String badge;
                private String badgeBackgroundColor;
                private String badgeFontColor;
                /**
                 * badgeLocation, itemType and sortCode are ints. A JSON number with a fraction,
                 * such as 1.5, can't be read into them and fails the whole parse rather than being
                 * truncated.
                 */
                private int badgeLocation;
                private String desc;
                private String icon;
                private int itemType;
                private String linkUrl;
                private int sortCode;
                private String title;
                private String toastMsg;

                /**
                 * Parses a single item object. Passing the array text instead makes Gson throw,
                 * since the root must be an object.
                 */
                public static ItemListX objectFromData(String str) {

                    return new Gson().fromJson(str, ItemListX.class);
                }

                public String getBadge() {
                    return badge;
                }

                public String getBadgeBackgroundColor() {
                    return badgeBackgroundColor;
                }

                public String getBadgeFontColor() {
                    return badgeFontColor;
                }

                public int getBadgeLocation() {
                    return badgeLocation;
                }

                public String getDesc() {
                    return desc;
                }

                public String getIcon() {
                    return icon;
                }

                public int getItemType() {
                    return itemType;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public String getTitle() {
                    return title;
                }

                public String getToastMsg() {
                    return toastMsg;
                }

                public void setBadge(String badge) {
                    this.badge = badge;
                }

                public void setBadgeBackgroundColor(String badgeBackgroundColor) {
                    this.badgeBackgroundColor = badgeBackgroundColor;
                }

                public void setBadgeFontColor(String badgeFontColor) {
                    this.badgeFontColor = badgeFontColor;
                }

                public void setBadgeLocation(int badgeLocation) {
                    this.badgeLocation = badgeLocation;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setToastMsg(String toastMsg) {
                    this.toastMsg = toastMsg;
                }
            }
        }

        /**
         * Same shape as MyAccount and MyTools: linkUrl, title and itemList. Only the element type
         * differs, here ItemList, so code written for one section can't take another section's
         * list without converting it.
         */
        public static class MyLearning {

            private String linkUrl;
            private String title;
            private List<ItemList> itemList;

            public static MyLearning objectFromData(String str) {

                return new Gson().fromJson(str, MyLearning.class);
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getTitle() {
                return title;
            }

            public List<ItemList> getItemList() {
                return itemList;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setItemList(List<ItemList> itemList) {
                this.itemList = itemList;
            }

            /**
             * Element type of the MyLearning list, with field for field the same layout as
             * ItemListX and ItemListXX.
             */
            public static class ItemList {

                private String badge;
                private String badgeBackgroundColor;
                private String badgeFontColor;
                private int badgeLocation;
                private String desc;
                private String icon;
                private int itemType;
                private String linkUrl;
                private int sortCode;
                private String title;
                private String toastMsg;

                /**
                 * Each call creates its own Gson, so parsing many items one by one repeats that
                 * setup every time.
                 */
                public static ItemList objectFromData(String str) {

                    return new Gson().fromJson(str, ItemList.class);
                }

                public String getBadge() {
                    return badge;
                }

                public String getBadgeBackgroundColor() {
                    return badgeBackgroundColor;
                }

                public String getBadgeFontColor() {
                    return badgeFontColor;
                }

                public int getBadgeLocation() {
                    return badgeLocation;
                }

                public String getDesc() {
                    return desc;
                }

                public String getIcon() {
                    return icon;
                }

                public int getItemType() {
                    return itemType;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public String getTitle() {
                    return title;
                }

                public String getToastMsg() {
                    return toastMsg;
                }

                public void setBadge(String badge) {
                    this.badge = badge;
                }

                public void setBadgeBackgroundColor(String badgeBackgroundColor) {
                    this.badgeBackgroundColor = badgeBackgroundColor;
                }

                public void setBadgeFontColor(String badgeFontColor) {
                    this.badgeFontColor = badgeFontColor;
                }

                public void setBadgeLocation(int badgeLocation) {
                    this.badgeLocation = badgeLocation;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setToastMsg(String toastMsg) {
                    this.toastMsg = toastMsg;
                }
            }
        }

        /**
         * Third titled section. It is bound the same way as the other two, and its list elements
         * are ItemListXX.
         */
        public static class MyTools {

            private String linkUrl;
            private String title;
            private List<ItemListXX> itemList;

            public static MyTools objectFromData(String str) {

                return new Gson().fromJson(str, MyTools.class);
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getTitle() {
                return title;
            }

            public List<ItemListXX> getItemList() {
                return itemList;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setItemList(List<ItemListXX> itemList) {
                this.itemList = itemList;
            }

            /**
             * Element type of the MyTools list. Any field added to one of the three item types
             * must be added to the others by hand if the layouts are to stay the same.
             */
            public static class ItemListXX {

                private String badge;
                private String badgeBackgroundColor;
                private String badgeFontColor;
                private int badgeLocation;
                private String desc;
                private String icon;
                private int itemType;
                private String linkUrl;
                private int sortCode;
                private String title;
                private String toastMsg;

                public static ItemListXX objectFromData(String str) {

                    return new Gson().fromJson(str, ItemListXX.class);
                }

                public String getBadge() {
                    return badge;
                }

                public String getBadgeBackgroundColor() {
                    return badgeBackgroundColor;
                }

                public String getBadgeFontColor() {
                    return badgeFontColor;
                }

                public int getBadgeLocation() {
                    return badgeLocation;
                }

                public String getDesc() {
                    return desc;
                }

                public String getIcon() {
                    return icon;
                }

                public int getItemType() {
                    return itemType;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public String getTitle() {
                    return title;
                }

                public String getToastMsg() {
                    return toastMsg;
                }

                public void setBadge(String badge) {
                    this.badge = badge;
                }

                public void setBadgeBackgroundColor(String badgeBackgroundColor) {
                    this.badgeBackgroundColor = badgeBackgroundColor;
                }

                public void setBadgeFontColor(String badgeFontColor) {
                    this.badgeFontColor = badgeFontColor;
                }

                public void setBadgeLocation(int badgeLocation) {
                    this.badgeLocation = badgeLocation;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setToastMsg(String toastMsg) {
                    this.toastMsg = toastMsg;
                }
            }
        }

        /**
         * Section with desc, linkUrl and title strings plus a spaceList array. An empty JSON array
         * gives an empty list, while an absent key gives null.
         */
        public static class SpaceArea {

            private String desc;
            private String linkUrl;
            private String title;
            private List<SpaceList> spaceList;

            public static SpaceArea objectFromData(String str) {

                return new Gson().fromJson(str, SpaceArea.class);
            }

            public String getDesc() {
                return desc;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getTitle() {
                return title;
            }

            public List<SpaceList> getSpaceList() {
                return spaceList;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setSpaceList(List<SpaceList> spaceList) {
                this.spaceList = spaceList;
            }

            /**
             * Entry with ten fields: three strings, one boolean and six ints. Missing numbers read
             * as 0 and the missing boolean reads as false.
             */
            public static class SpaceList {

                private String className;
                private int courseCount;
                /**
                 * Bound from the JSON key hasRights, not from the getter name isHasRights, because
                 * Gson reads and writes the field directly.
                 */
                private boolean hasRights;
                private String logoUrl;
                /**
                 * Held as int, so a price with decimals such as 9.9 fails the parse instead of
                 * being rounded.
                 */
                private int price;
                private int productId;
                private String spaceName;
                private int spaceSts;
                private int stageCount;
                private int sts;

                public static SpaceList objectFromData(String str) {

                    return new Gson().fromJson(str, SpaceList.class);
                }

                public String getClassName() {
                    return className;
                }

                public int getCourseCount() {
                    return courseCount;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public int getPrice() {
                    return price;
                }

                public int getProductId() {
                    return productId;
                }

                public String getSpaceName() {
                    return spaceName;
                }

                public int getSpaceSts() {
                    return spaceSts;
                }

                public int getStageCount() {
                    return stageCount;
                }

                public int getSts() {
                    return sts;
                }

                /**
                 * Returns false both when the JSON says false and when the key is absent.
                 */
                public boolean isHasRights() {
                    return hasRights;
                }

                public void setClassName(String className) {
                    this.className = className;
                }

                public void setCourseCount(int courseCount) {
                    this.courseCount = courseCount;
                }

                public void setHasRights(boolean hasRights) {
                    this.hasRights = hasRights;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setSpaceName(String spaceName) {
                    this.spaceName = spaceName;
                }

                public void setSpaceSts(int spaceSts) {
                    this.spaceSts = spaceSts;
                }

                public void setStageCount(int stageCount) {
                    this.stageCount = stageCount;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }
            }
        }

        /**
         * Version record. hasUpdate and optional are ints, so the JSON must give numbers there; a
         * true or false value makes Gson throw. version is kept as text, and nothing here compares
         * it against anything.
         */
        public static class Version {

            private String downloadUrl;
            private int hasUpdate;
            private int optional;
            private String version;
            private String versionDesc;

            /**
             * Parses a fragment whose root is the version object; extra keys in it are skipped
             * without error.
             */
            public static Version objectFromData(String str) {

                return new Gson().fromJson(str, Version.class);
            }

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

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setHasUpdate(int hasUpdate) {
                this.hasUpdate = hasUpdate;
            }

            public void setOptional(int optional) {
                this.optional = optional;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setVersionDesc(String versionDesc) {
                this.versionDesc = versionDesc;
            }
        }
    }
}

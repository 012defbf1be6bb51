/*
 * Maps a response body onto nested objects through Gson. objectFromData on the outer class, or on
 * any nested class, passes a string to a new Gson instance with that class as the target and
 * returns the object it builds. Gson fills fields by name, so JSON keys must match the field names
 * exactly: keys with no matching field are skipped, and fields with no key keep their defaults (0,
 * false or null). The data node gathers a latest-info section, subject items, search guide
 * queries, a common-info node, a menu list, and user and subject ids. Gson writes the fields
 * directly, so the setters serve code that builds or changes objects by hand.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Top-level holder: code, msg, success and timeStamp sit beside the single data node, and nothing
 * here relates success to code.
 */
public class ceshi {

    private int code;
    private Data data;
    private String msg;
    private boolean success;
    private long timeStamp;

    /**
     * A new Gson is created on each call, so no parser state carries over between calls. A null
     * string gives null, malformed input makes fromJson throw JsonSyntaxException, and input
     * {"code":200,"success":true} gives code 200, success true, msg null, data null and timeStamp
     * 0.
     */
    public static ceshi objectFromData(String str) {
        return new Gson().fromJson(str, ceshi.class);
    }

    public int getCode() {
        return code;
    }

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
     * Static nested class, so Gson can create it without an enclosing ceshi instance.
     */
    public static class Data {

        private LatestInfo latestInfo;
        private SubjectInfo subjectInfo;
        private SearchGuide searchGuide;
        private CommonInfo commonInfo;
        private int userId;
        private int subjectId;
        /**
         * Gson reads the element type from this field's generic signature, so each entry of the
         * JSON array becomes a MenuList object.
         */
        private List<MenuList> menuList;

        /**
         * Parses the data object without the outer wrapper. The string must be that inner object
         * itself, because passing the whole response would leave every field at its default, since
         * its keys don't match.
         */
        public static Data objectFromData(String str) {
            return new Gson().fromJson(str, Data.class);
        }

        public LatestInfo getLatestInfo() {
            return latestInfo;
        }

        public SubjectInfo getSubjectInfo() {
            return subjectInfo;
        }

        public SearchGuide getSearchGuide() {
            return searchGuide;
        }

        public CommonInfo getCommonInfo() {
            return commonInfo;
        }

        public int getUserId() {
            return userId;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public List<MenuList> getMenuList() {
            return menuList;
        }

        public void setLatestInfo(LatestInfo latestInfo) {
            this.latestInfo = latestInfo;
        }

        public void setSubjectInfo(SubjectInfo subjectInfo) {
            this.subjectInfo = subjectInfo;
        }

        public void setSearchGuide(SearchGuide searchGuide) {
            this.searchGuide = searchGuide;
        }

        public void setCommonInfo(CommonInfo commonInfo) {
            this.commonInfo = commonInfo;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setMenuList(List<MenuList> menuList) {
            this.menuList = menuList;
        }

        public static class LatestInfo {

            private boolean closeable;
            private String backgroundColor;
            /**
             * Held as an int, so a JSON value with a fraction or beyond the int range doesn't fit.
             * Gson's reader throws in that case rather than truncating the value.
             */
            private int durationTime;
            private int layoutType;
            private String logoUrl;
            private boolean showInfo;
            private String showMoreBgColor;
            private String showMoreColor;
            private String showMoreRouteUrl;
            private String showMoreText;
            private String subTitle;
            private String subTitleColor;
            private String title;
            private String titleColor;

            /**
             * Builds a LatestInfo from just that object's JSON; for example, {"closeable":true}
             * gives closeable true, durationTime 0 and every string null.
             */
            public static LatestInfo objectFromData(String str) {
                return new Gson().fromJson(str, LatestInfo.class);
            }

            public boolean isCloseable() {
                return closeable;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public int getDurationTime() {
                return durationTime;
            }

            public int getLayoutType() {
                return layoutType;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public boolean isShowInfo() {
                return showInfo;
            }

            public String getShowMoreBgColor() {
                return showMoreBgColor;
            }

            public String getShowMoreColor() {
                return showMoreColor;
            }

            public String getShowMoreRouteUrl() {
                return showMoreRouteUrl;
            }

            public String getShowMoreText() {
                return showMoreText;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getSubTitleColor() {
                return subTitleColor;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleColor() {
                return titleColor;
            }

            public void setCloseable(boolean closeable) {
                this.closeable = closeable;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setDurationTime(int durationTime) {
                this.durationTime = durationTime;
            }

            public void setLayoutType(int layoutType) {
                this.layoutType = layoutType;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setShowInfo(boolean showInfo) {
                this.showInfo = showInfo;
            }

            public void setShowMoreBgColor(String showMoreBgColor) {
                this.showMoreBgColor = showMoreBgColor;
            }

            public void setShowMoreColor(String showMoreColor) {
                this.showMoreColor = showMoreColor;
            }

            public void setShowMoreRouteUrl(String showMoreRouteUrl) {
                this.showMoreRouteUrl = showMoreRouteUrl;
            }

            public void setShowMoreText(String showMoreText) {
                this.showMoreText = showMoreText;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setSubTitleColor(String subTitleColor) {
                this.subTitleColor = subTitleColor;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }
        }

        /**
         * Wraps only a list, so its JSON form is an object holding an itemList array, not a bare
         * array.
         */
        public static class SubjectInfo {
            private List<ItemList> itemList;

            /**
             * A JSON object without an itemList key leaves getItemList() returning null rather
             * than an empty list.
             */
            public static SubjectInfo objectFromData(String str) {
                return new Gson().fromJson(str, SubjectInfo.class);
            }

            public List<ItemList> getItemList() {
                return itemList;
            }

            public void setItemList(List<ItemList> itemList) {
                this.itemList = itemList;
            }

            /**
             * Each subject entry. It is a different type from the item classes in cc, even where
             * field names overlap, so the two can't be swapped.
             */
            public static class ItemList {

                /**
                 * The JSON key must be spelled bgColorChangeable. A missing key leaves false,
                 * which reads the same as an explicit false.
                 */
                private boolean bgColorChangeable;
                private String badgeBgColor;
                private String badgeColor;
                private String badgeContent;
                private String linkUrl;
                private int showType;
                private int sortCode;
                /**
                 * Per-item subjectId, separate from Data.subjectId; nothing here checks that the
                 * two match.
                 */
                private int subjectId;
                private String subjectLogo;
                private String subjectName;
                private int subjectType;

                public static ItemList objectFromData(String str) {
                    return new Gson().fromJson(str, ItemList.class);
                }

                public boolean isBgColorChangeable() {
                    return bgColorChangeable;
                }

                public String getBadgeBgColor() {
                    return badgeBgColor;
                }

                public String getBadgeColor() {
                    return badgeColor;
                }

                public String getBadgeContent() {
                    return badgeContent;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public int getShowType() {
                    return showType;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public int getSubjectId() {
                    return subjectId;
                }

                public String getSubjectLogo() {
                    return subjectLogo;
                }

                public String getSubjectName() {
                    return subjectName;
                }

                public int getSubjectType() {
                    return subjectType;
                }

                public void setBgColorChangeable(boolean bgColorChangeable) {
                    this.bgColorChangeable = bgColorChangeable;
                }

                public void setBadgeBgColor(String badgeBgColor) {
                    this.badgeBgColor = badgeBgColor;
                }

                public void setBadgeColor(String badgeColor) {
                    this.badgeColor = badgeColor;
                }

                public void setBadgeContent(String badgeContent) {
                    this.badgeContent = badgeContent;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setShowType(int showType) {
                    this.showType = showType;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public void setSubjectId(int subjectId) {
                    this.subjectId = subjectId;
                }

                public void setSubjectLogo(String subjectLogo) {
                    this.subjectLogo = subjectLogo;
                }

                public void setSubjectName(String subjectName) {
                    this.subjectName = subjectName;
                }

                public void setSubjectType(int subjectType) {
                    this.subjectType = subjectType;
                }
            }
        }

        public static class SearchGuide {
            /**
             * The JSON array's entries become SearchGuideQueries objects through the generic type
             * of this field.
             */
            private List<SearchGuideQueries> searchGuideQueries;

            public static SearchGuide objectFromData(String str) {
                return new Gson().fromJson(str, SearchGuide.class);
            }

            public List<SearchGuideQueries> getSearchGuideQueries() {
                return searchGuideQueries;
            }

            public void setSearchGuideQueries(List<SearchGuideQueries> searchGuideQueries) {
                this.searchGuideQueries = searchGuideQueries;
            }

            public static class SearchGuideQueries {
                /**
                 * pv is an int and query a String. An entry with only a query gets pv 0.
                 */
                private int pv;
                private String query;

                public static SearchGuideQueries objectFromData(String str) {
                    return new Gson().fromJson(str, SearchGuideQueries.class);
                }

                public int getPv() {
                    return pv;
                }

                public String getQuery() {
                    return query;
                }

                public void setPv(int pv) {
                    this.pv = pv;
                }

                public void setQuery(String query) {
                    this.query = query;
                }
            }
        }

        /**
         * Declares no fields, so Gson builds an empty instance and drops whatever keys the
         * commonInfo object holds. A JSON null there leaves Data.commonInfo as null instead.
         */
        public static class CommonInfo {
            public static CommonInfo objectFromData(String str) {
                return new Gson().fromJson(str, CommonInfo.class);
            }

        }

        /**
         * One menu entry with an id, a name, an icon, a link and a mark, all stored as read and
         * never checked against each other.
         */
        public static class MenuList {

            private String icon;
            private String linkUrl;
            private String mark;
            /**
             * menuId defaults to 0 when the key is absent. Nothing here rejects duplicate ids
             * across the list.
             */
            private int menuId;
            private String name;

            /**
             * Same pattern as the other objectFromData methods: a fresh Gson, with MenuList as the
             * target type.
             */
            public static MenuList objectFromData(String str) {
                return new Gson().fromJson(str, MenuList.class);
            }

            public String getIcon() {
                return icon;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getMark() {
                return mark;
            }

            public int getMenuId() {
                return menuId;
            }

            public String getName() {
                return name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setMenuId(int menuId) {
                this.menuId = menuId;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

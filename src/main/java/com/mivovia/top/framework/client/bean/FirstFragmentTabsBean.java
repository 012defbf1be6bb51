/*
 * Holds a response for a screen of tabs: an envelope with code, message, time stamp and success
 * flag, and a DataDTO with a latest-info card, a menu list, suggested search queries, a list of
 * subject items and timed greetings. Each getter and setter is a plain field access, and nested
 * objects and lists are null until set and shared by reference. The only logic is
 * MenuList.objectFromData, which parses a JSON string with Gson. No field is derived from or
 * checked against another.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Outer envelope; code and success are separate fields, so callers read both rather than infer one
 * from the other.
 */
public class FirstFragmentTabsBean {

    private int code;
    /**
     * Null until setData runs, so getData() must be null-checked before any nested list is
     * reached.
     */
    private DataDTO data;
    private String msg;
    private long timeStamp;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Gathers the pieces of one screen; subjectId and userId sit beside nested objects and lists,
     * and each list is held by reference exactly as set.
     */
    public static class DataDTO {

        private LatestInfoDTO latestInfo;
        /**
         * Null when never set, which is distinct from an empty list; callers iterating it must
         * handle both.
         */
        private List<MenuList> menuList;
        private SearchGuideDTO searchGuide;
        private int subjectId;
        private SubjectInfoDTO subjectInfo;
        private int userId;
        private List<SituationalGreetListBean> situationalGreetList;

        public LatestInfoDTO getLatestInfo() {
            return latestInfo;
        }

        public List<MenuList> getMenuList() {
            return menuList;
        }

        public SearchGuideDTO getSearchGuide() {
            return searchGuide;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public SubjectInfoDTO getSubjectInfo() {
            return subjectInfo;
        }

        public int getUserId() {
            return userId;
        }

        public List<SituationalGreetListBean> getSituationalGreetList() {
            return situationalGreetList;
        }

        public void setLatestInfo(LatestInfoDTO latestInfo) {
            this.latestInfo = latestInfo;
        }

        public void setMenuList(List<MenuList> menuList) {
            this.menuList = menuList;
        }

        public void setSearchGuide(SearchGuideDTO searchGuide) {
            this.searchGuide = searchGuide;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectInfo(SubjectInfoDTO subjectInfo) {
            this.subjectInfo = subjectInfo;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setSituationalGreetList(List<SituationalGreetListBean> situationalGreetList) {
            this.situationalGreetList = situationalGreetList;
        }

        /**
         * Display data for one card: colors, texts and a route URL for a show-more control, a
         * layout type, a duration, a logo, goods details and play info, none derived from another.
         */
        public static class LatestInfoDTO {

            /**
             * Colors are kept as plain strings and never parsed here, so a malformed value only
             * fails where a caller parses it.
             */
            private String backgroundColor;
            /**
             * Read through isCloseable(); like showInfo it defaults to false when never set.
             */
            private boolean closeable;
            /**
             * Int with no unit fixed here; 0 when unset, and the bean applies no bound.
             */
            private int durationTime;
            /**
             * Reuses ClassDetails.DataBean for the goods; null until setGoodsDetails stores one.
             */
            private ClassDetails.DataBean goodsDetails;
            /**
             * Numeric layout selector; the bean keeps whatever number it is given and maps it to
             * nothing.
             */
            private int layoutType;
            private String logoUrl;
            private PlayInfoBean playInfo;
            private boolean showInfo;
            private String showMoreBgColor;
            private String showMoreColor;
            private String showMoreRouteUrl;
            private String showMoreText;
            private String subTitle;
            private String subTitleColor;
            private String title;
            private String titleColor;

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public int getDurationTime() {
                return durationTime;
            }

            public ClassDetails.DataBean getGoodsDetails() {
                return goodsDetails;
            }

            public int getLayoutType() {
                return layoutType;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public PlayInfoBean getPlayInfo() {
                return playInfo;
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

            public boolean isCloseable() {
                return closeable;
            }

            public boolean isShowInfo() {
                return showInfo;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setCloseable(boolean closeable) {
                this.closeable = closeable;
            }

            public void setDurationTime(int durationTime) {
                this.durationTime = durationTime;
            }

            public void setGoodsDetails(ClassDetails.DataBean goodsDetails) {
                this.goodsDetails = goodsDetails;
            }

            public void setLayoutType(int layoutType) {
                this.layoutType = layoutType;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setPlayInfo(PlayInfoBean playInfo) {
                this.playInfo = playInfo;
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

            /**
             * Playback position data: ids for goods, product, stage, category and item, an item
             * index, a breakPoint value and audio and video URLs; both URLs can be set at once and
             * nothing here picks one.
             */
            public static class PlayInfoBean {
                private String audioUrl;
                /**
                 * Int with no unit fixed here; it reads 0 both when unset and when set to 0, so
                 * the two cases cannot be told apart.
                 */
                private int breakPoint;
                private int categoryId;
                private int goodsId;
                private int itemId;
                /**
                 * Held apart from itemId; the bean does not check that the index and the id name
                 * the same item.
                 */
                private int itemIndex;
                private int productId;
                private int productType;
                private int stageId;
                private String videoUrl;

                public String getAudioUrl() {
                    return audioUrl;
                }

                public int getBreakPoint() {
                    return breakPoint;
                }

                public int getCategoryId() {
                    return categoryId;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public int getItemId() {
                    return itemId;
                }

                public int getItemIndex() {
                    return itemIndex;
                }

                public int getProductId() {
                    return productId;
                }

                public int getProductType() {
                    return productType;
                }

                public int getStageId() {
                    return stageId;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setAudioUrl(String audioUrl) {
                    this.audioUrl = audioUrl;
                }

                public void setBreakPoint(int breakPoint) {
                    this.breakPoint = breakPoint;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setItemId(int itemId) {
                    this.itemId = itemId;
                }

                public void setItemIndex(int itemIndex) {
                    this.itemIndex = itemIndex;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductType(int productType) {
                    this.productType = productType;
                }

                public void setStageId(int stageId) {
                    this.stageId = stageId;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }
            }
        }

        /**
         * Wraps a single list of suggested queries; the list is null until set.
         */
        public static class SearchGuideDTO {
            private List<SearchGuideQueriesDTO> searchGuideQueries;

            public List<SearchGuideQueriesDTO> getSearchGuideQueries() {
                return searchGuideQueries;
            }

            public void setSearchGuideQueries(List<SearchGuideQueriesDTO> searchGuideQueries) {
                this.searchGuideQueries = searchGuideQueries;
            }

            public static class SearchGuideQueriesDTO {

                /**
                 * An int count stored as given; the enclosing list is not ordered by it here and
                 * keeps whatever order it was set in.
                 */
                private int pv;
                private String query;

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
         * Wraps the list of subject items; null until setItemList stores one.
         */
        public static class SubjectInfoDTO {
            private List<ItemListDTO> itemList;

            public List<ItemListDTO> getItemList() {
                return itemList;
            }

            public void setItemList(List<ItemListDTO> itemList) {
                this.itemList = itemList;
            }

            /**
             * One subject entry: badge colors and text, a link, a show type, a sort code, an id, a
             * logo, a name and a type, plus three public fields.
             */
            public static class ItemListDTO {

                private String badgeBgColor;
                private String badgeColor;
                private String badgeContent;
                /**
                 * Read through isBgColorChangeable(); false when never set.
                 */
                private boolean bgColorChangeable;
                /**
                 * isSelect, isTop and tvClo are public with no accessors, so code reads and writes
                 * them directly; they default to false, false and 0.
                 */
                public boolean isSelect;
                public boolean isTop;
                public int tvClo;

                private String linkUrl;
                private int showType;
                /**
                 * Stored only; nothing in this class sorts the item list by it.
                 */
                private int sortCode;
                private int subjectId;
                private String subjectLogo;
                private String subjectName;
                private int subjectType;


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

                public boolean isBgColorChangeable() {
                    return bgColorChangeable;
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

                public void setBgColorChangeable(boolean bgColorChangeable) {
                    this.bgColorChangeable = bgColorChangeable;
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

        /**
         * A timed greeting: start and end times as strings, two display times as ints, a gif URL,
         * a logo, a title and a list of greetings.
         */
        public static class SituationalGreetListBean {

            /**
             * displayTime and gifDisplayTime are separate ints with no unit fixed here, and the
             * bean does not relate one to the other.
             */
            private int displayTime;
            /**
             * Kept as raw strings; no parsing happens here and there is no check that endTime
             * follows startTime.
             */
            private String endTime;
            private int gifDisplayTime;
            private String gifUrl;
            private String logoUrl;
            private int situationalId;
            private String startTime;
            private String title;
            private List<GreetListBean> greetList;

            public int getDisplayTime() {
                return displayTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getGifDisplayTime() {
                return gifDisplayTime;
            }

            public String getGifUrl() {
                return gifUrl;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getSituationalId() {
                return situationalId;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTitle() {
                return title;
            }

            public List<GreetListBean> getGreetList() {
                return greetList;
            }

            public void setDisplayTime(int displayTime) {
                this.displayTime = displayTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setGifDisplayTime(int gifDisplayTime) {
                this.gifDisplayTime = gifDisplayTime;
            }

            public void setGifUrl(String gifUrl) {
                this.gifUrl = gifUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setSituationalId(int situationalId) {
                this.situationalId = situationalId;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setGreetList(List<GreetListBean> greetList) {
                this.greetList = greetList;
            }

            /**
             * One greeting text with its id; duplicate ids within greetList are neither detected
             * nor merged.
             */
            public static class GreetListBean {

                private String greet;
                private int greetId;

                public String getGreet() {
                    return greet;
                }

                public int getGreetId() {
                    return greetId;
                }

                public void setGreet(String greet) {
                    this.greet = greet;
                }

                public void setGreetId(int greetId) {
                    this.greetId = greetId;
                }
            }
        }
        /**
         * One menu entry: an icon code, a link URL, a mark, an id and a name.
         */
        public static class MenuList {

            /**
             * Int code with no mapping to an icon in this class.
             */
            private int iconCode;
            private String linkUrl;
            private String mark;
            private int menuId;
            private String name;

            /**
             * Parses str with a new Gson instance on each call and returns a ceshi.Data.MenuList,
             * a type other than this enclosing MenuList; a null str yields null and malformed JSON
             * makes Gson throw JsonSyntaxException.
             */
            public  static ceshi.Data.MenuList objectFromData(String str) {

                return new Gson().fromJson(str, ceshi.Data.MenuList.class);
            }

            public int getIconCode() {
                return iconCode;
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

            public void setIconCode(int iconCode) {
                this.iconCode = iconCode;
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

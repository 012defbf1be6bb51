/*
 * Defines a nested, mutable data model whose only behaviour is reading and writing fields. The
 * top-level object holds a code, a success flag, a timestamp, a message, one DataDTO and a flat
 * list of ItemListDTO1. DataDTO holds one banner block and an ordered list of SkeletonListDTO
 * sections, and each section holds its own ItemListDTO cards with nested tab, goods, review,
 * class, stage, module and resource lists. SkeletonListDTO and ModuleListBean implement the
 * BaseRecyclerViewAdapterHelper MultiItemEntity interface and report a layout field as their item
 * type, which a multi-type adapter uses to pick a view per entry. Every setter stores the
 * reference it receives and every getter returns the stored field, so lists are shared with
 * callers rather than copied, and unset objects, strings and boxed numbers stay null while unset
 * primitives stay 0 or false.
 */
package com.mivovia.top.framework.client.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页——数据实体类
 */
public class FirstChildFragmentBean<T> {

    /**
     * Primitive int, so it reads 0 both when 0 was set and when nothing was set. Nothing in this
     * class ties it to success, so a caller that checks one cannot assume the other agrees with
     * it.
     */
    private int code;
    /**
     * Null until setData is called. Callers must check it before reaching the banner or the
     * sections, because getData().getBannerInfo() throws a NullPointerException when this field
     * was never filled.
     */
    private DataDTO data;
    /**
     * Primitive boolean that defaults to false, so an object whose flag was never set reads as
     * unsuccessful. Its getter uses the is prefix, isSuccess, and there is no getSuccess.
     */
    private boolean success;
    /**
     * Held as a long with no unit enforced. No method in this class reads or compares it.
     */
    private long timeStamp;
    /**
     * Free text with no length or content checks; null when never set.
     */
    private String msg;
    /**
     * Top-level flat list of ItemListDTO1, the same element type that
     * SkeletonListDTO.ItemListDTO.itemList holds, so code that handles one of these lists can
     * handle the other. It is null when never set rather than empty.
     */
    private List<ItemListDTO1> itemList;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * what this object holds and what any other holder of the same list sees.
     */
    public List<ItemListDTO1> getItemList() {
        return itemList;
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

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up here,
     * and passing null clears the field.
     */
    public void setItemList(List<ItemListDTO1> itemList) {
        this.itemList = itemList;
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
     * Payload container grouping one banner block, the ordered skeleton sections and three plain
     * values. In this model it is reached only through the wrapper's data field.
     */
    public static class DataDTO {

        /**
         * A single banner block, not a list. It is null when absent, so callers must check it
         * before reading its title, colours or items.
         */
        private BannerInfoDTO bannerInfo;
        /**
         * Each element implements MultiItemEntity, so the list can go straight to a multi-type
         * adapter that picks a layout per element from getItemType. Elements keep the order in
         * which they were set. Each one carries a sortCode, but nothing in these classes sorts by
         * it.
         */
        private List<SkeletonListDTO> skeletonList;
        /**
         * subjectId and userId are primitive ints, so callers cannot tell an unset id from an id
         * of 0. Compare the boxed Integer userId on SkeletonListDTO.ItemListDTO, which can be
         * null.
         */
        private int subjectId;
        private int userId;
        /**
         * Route string stored exactly as given; no parsing or checking happens here.
         */
        private String wxCustomerRouteUrl;

        public BannerInfoDTO getBannerInfo() {
            return bannerInfo;
        }

        public List<SkeletonListDTO> getSkeletonList() {
            return skeletonList;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public int getUserId() {
            return userId;
        }

        public String getWxCustomerRouteUrl() {
            return wxCustomerRouteUrl;
        }

        public void setBannerInfo(BannerInfoDTO bannerInfo) {
            this.bannerInfo = bannerInfo;
        }

        public void setSkeletonList(List<SkeletonListDTO> skeletonList) {
            this.skeletonList = skeletonList;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWxCustomerRouteUrl(String wxCustomerRouteUrl) {
            this.wxCustomerRouteUrl = wxCustomerRouteUrl;
        }

        /**
         * Banner block with the same header-style fields as SkeletonListDTO: colours, icons,
         * show-more values, titles, sortCode and layoutType. It does not implement
         * MultiItemEntity, so no item type is derived from its layoutType. Its item list uses the
         * five-field BannerInfoDTO.ItemListDTO, not the larger type of the same simple name under
         * SkeletonListDTO.
         */
        public static class BannerInfoDTO {

            /**
             * Colours are held as strings, and nothing here converts them to colour values. A
             * malformed string passes through unchanged until whatever parses it.
             */
            private String backgroundColor;
            private String backgroundImg;
            /**
             * code and type are plain ints that default to 0. Nothing in this class interprets
             * either one.
             */
            private int code;
            /**
             * Unlike SkeletonListDTO.layoutType, this value feeds no getItemType, so changing it
             * does not change any adapter item type by itself.
             */
            private int layoutType;
            private String leftIcon;
            private String rightIcon;
            /**
             * Defaults to false, so a banner whose flag was never set reports show-more as off.
             * The show-more text and route next to it are stored whatever the flag says.
             */
            private boolean showMore;
            private String showMoreRouteUrl;
            private String showMoreText;
            /**
             * Primitive int, so an unset id reads as 0.
             */
            private int skeletonId;
            /**
             * Stored only. No code here orders banners or sections by this value.
             */
            private int sortCode;
            private String subTitle;
            private String subTitleColor;
            /**
             * Resolves to BannerInfoDTO.ItemListDTO because the nearest enclosing declaration of
             * that simple name wins. Each element carries a background colour, an id, a logo, a
             * mark and a route.
             */
            private List<ItemListDTO> itemList;
            /**
             * Element type is left open as List<?>, so callers get Object elements and must check
             * and cast each one. Through this field's type, nothing except null can be added to
             * the list.
             */
            private List<?> tabList;
            private String title;
            private String titleColor;
            private int type;

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public int getCode() {
                return code;
            }

            /**
             * Returns the stored list reference, or null when no items were set. It is not an
             * empty list.
             */
            public List<ItemListDTO> getItemList() {
                return itemList;
            }

            public int getLayoutType() {
                return layoutType;
            }

            public String getLeftIcon() {
                return leftIcon;
            }

            public String getRightIcon() {
                return rightIcon;
            }

            public String getShowMoreRouteUrl() {
                return showMoreRouteUrl;
            }

            public String getShowMoreText() {
                return showMoreText;
            }

            public int getSkeletonId() {
                return skeletonId;
            }

            public int getSortCode() {
                return sortCode;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getSubTitleColor() {
                return subTitleColor;
            }

            /**
             * Reading through this wildcard result yields Object, and adding anything but null
             * does not compile.
             */
            public List<?> getTabList() {
                return tabList;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleColor() {
                return titleColor;
            }

            public int getType() {
                return type;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setItemList(List<ItemListDTO> itemList) {
                this.itemList = itemList;
            }

            public void setLayoutType(int layoutType) {
                this.layoutType = layoutType;
            }

            public void setLeftIcon(String leftIcon) {
                this.leftIcon = leftIcon;
            }

            public void setRightIcon(String rightIcon) {
                this.rightIcon = rightIcon;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public void setShowMoreRouteUrl(String showMoreRouteUrl) {
                this.showMoreRouteUrl = showMoreRouteUrl;
            }

            public void setShowMoreText(String showMoreText) {
                this.showMoreText = showMoreText;
            }

            public void setSkeletonId(int skeletonId) {
                this.skeletonId = skeletonId;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setSubTitleColor(String subTitleColor) {
                this.subTitleColor = subTitleColor;
            }

            /**
             * Accepts a list of any element type and keeps the reference. Nothing checks what the
             * elements are.
             */
            public void setTabList(List<?> tabList) {
                this.tabList = tabList;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Small banner item type holding five values. It shares its simple name with
             * SkeletonListDTO.ItemListDTO, so code outside these classes has to qualify the name
             * to pick this one, as in FirstChildFragmentBean.DataDTO.BannerInfoDTO.ItemListDTO.
             */
            public static class ItemListDTO {

                private String backgroundColor;
                /**
                 * Primitive int, so 0 covers both an unset id and an id of 0.
                 */
                private int itemId;
                private String logoUrl;
                private String mark;
                private String routeUrl;

                public String getBackgroundColor() {
                    return backgroundColor;
                }

                public int getItemId() {
                    return itemId;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getMark() {
                    return mark;
                }

                public String getRouteUrl() {
                    return routeUrl;
                }

                public void setBackgroundColor(String backgroundColor) {
                    this.backgroundColor = backgroundColor;
                }

                public void setItemId(int itemId) {
                    this.itemId = itemId;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public void setRouteUrl(String routeUrl) {
                    this.routeUrl = routeUrl;
                }
            }
        }

        /**
         * Section type for the skeleton list. Implementing MultiItemEntity lets a
         * BaseRecyclerViewAdapterHelper multi-type adapter call getItemType, which returns
         * layoutType, to choose the view for this section. The same object also carries the
         * section header values and three lists: items, goods and tabs.
         */
        public static class SkeletonListDTO implements MultiItemEntity {

            private String backgroundColor;   //背景色
            private String backgroundImg;
            /**
             * Primitive int that is 0 when unset. It is only read through getCode, and no logic
             * here uses it.
             */
            private int code;
            /**
             * Route string kept as given. Nothing here decides when it applies, for example
             * whether the lists are empty.
             */
            private String emptyStateRoute;
            private String leftIcon;
            private String rightIcon;
            private boolean showMore;  //false为隐藏
            private String showMoreRouteUrl;
            private String showMoreText;
            /**
             * skeletonId and sortCode are ints that default to 0. Neither one is used for lookup
             * or ordering inside these classes.
             */
            private int skeletonId;
            private int sortCode;
            private String subTitle;
            private String subTitleColor;
            private String title;
            private String titleColor;
            /**
             * Typed List<ItemListDTO>, the same element type as itemList. A goods entry here is
             * therefore a SkeletonListDTO.ItemListDTO, not the GoodsList type that
             * ItemListDTO.goodsList holds.
             */
            private List<ItemListDTO> goodsList;

            /**
             * The one field that decides this section's adapter item type. getItemType and
             * getLayoutType both return it, so the two always agree, and both report 0 when the
             * field was never set.
             */
            private int layoutType;
            /**
             * Cards of this section. Which of the card's many fields are filled depends on the
             * section, and this class does not check that.
             */
            private List<ItemListDTO> itemList;
            /**
             * Typed as List<TabBean>, unlike the List<?> used for tabs in BannerInfoDTO, so
             * elements come back as TabBean without a cast.
             */
            private List<TabBean> tabList;

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public int getCode() {
                return code;
            }

            public String getEmptyStateRoute() {
                return emptyStateRoute;
            }

            /**
             * Returns the stored goods list reference or null. It is a separate list from
             * getItemList even though both hold the same element type.
             */
            public List<ItemListDTO> getGoodsList() {
                return goodsList;
            }

            public List<ItemListDTO> getItemList() {
                return itemList;
            }

            // 列表条目类型取自布局类型
            @Override
            public int getItemType() {
                // For example, after setLayoutType(3) this returns 3, so an adapter that
                // registered a layout for type 3 uses that layout for this section. A section
                // whose layoutType was never set reports type 0.
                return layoutType;
            }

            /**
             * Reads the same field as getItemType, so the two results never differ.
             */
            public int getLayoutType() {
                return layoutType;
            }

            public String getLeftIcon() {
                return leftIcon;
            }

            public String getRightIcon() {
                return rightIcon;
            }

            public String getShowMoreRouteUrl() {
                return showMoreRouteUrl;
            }

            public String getShowMoreText() {
                return showMoreText;
            }

            public int getSkeletonId() {
                return skeletonId;
            }

            public int getSortCode() {
                return sortCode;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getSubTitleColor() {
                return subTitleColor;
            }

            /**
             * Returns the stored TabBean list. Changing a tab's flags through it changes this
             * section's tabs in place.
             */
            public List<TabBean> getTabList() {
                return tabList;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleColor() {
                return titleColor;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setEmptyStateRoute(String emptyStateRoute) {
                this.emptyStateRoute = emptyStateRoute;
            }

            public void setGoodsList(List<ItemListDTO> goodsList) {
                this.goodsList = goodsList;
            }

            public void setItemList(List<ItemListDTO> itemList) {
                this.itemList = itemList;
            }

            /**
             * getItemType reads this same field. Changing it after the section is already in an
             * adapter's data changes the type the adapter reads the next time it asks.
             */
            public void setLayoutType(int layoutType) {
                this.layoutType = layoutType;
            }

            public void setLeftIcon(String leftIcon) {
                this.leftIcon = leftIcon;
            }

            public void setRightIcon(String rightIcon) {
                this.rightIcon = rightIcon;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public void setShowMoreRouteUrl(String showMoreRouteUrl) {
                this.showMoreRouteUrl = showMoreRouteUrl;
            }

            public void setShowMoreText(String showMoreText) {
                this.showMoreText = showMoreText;
            }

            public void setSkeletonId(int skeletonId) {
                this.skeletonId = skeletonId;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setSubTitleColor(String subTitleColor) {
                this.subTitleColor = subTitleColor;
            }

            /**
             * Stores the given TabBean list reference. A list shared with another section shares
             * its tab flags too.
             */
            public void setTabList(List<TabBean> tabList) {
                this.tabList = tabList;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }

            /**
             * Tab entry for a section. It mixes public fields (choose, isSelected) with private
             * fields behind accessors, so some state can change with or without a setter call.
             * Nothing here keeps the flags of sibling tabs consistent, so marking one tab does not
             * clear the others.
             */
            public static class TabBean {
                /**
                 * Public, and also reached through isChoose and setChoose; direct writes and
                 * setter calls touch the same field.
                 */
                public boolean choose;
                /**
                 * Defaults to false. Its getter is named isHasNew, formed from the field name with
                 * the is prefix.
                 */
                private boolean hasNew;
                private String leftIcon;
                /**
                 * productId and tabId are primitive ints that read 0 when unset.
                 */
                private int productId;
                /**
                 * Private flag read by isSelected() and written by setSelected(boolean). It is
                 * separate storage from the isSelect field and from the public isSelected field.
                 */
                private boolean selected;
                private boolean showMore;
                private String showMoreRouteUrl;
                private String showMoreText;
                private String subTitle;
                private int tabId;
                private String tabName;
                /**
                 * Paired with isSelect() and setSelect(boolean). It is separate storage from
                 * selected and from the public isSelected field.
                 */
                private boolean isSelect; // 是否选中
                /**
                 * No method in this class reads or writes this field, so it is used through direct
                 * field access only. The method isSelected() reads the private selected field, not
                 * this one.
                 */
                public boolean isSelected;  //在页面是否被选中

                public String getLeftIcon() {
                    return leftIcon;
                }

                public int getProductId() {
                    return productId;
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

                public int getTabId() {
                    return tabId;
                }

                public String getTabName() {
                    return tabName;
                }

                public boolean isChoose() {
                    return choose;
                }

                public boolean isHasNew() {
                    return hasNew;
                }

                /**
                 * Returns the private isSelect field.
                 */
                public boolean isSelect() {
                    return isSelect;
                }

                /**
                 * Returns the private selected field, not the public field whose name matches this
                 * method.
                 */
                public boolean isSelected() {
                    return selected;
                }

                public boolean isShowMore() {
                    return showMore;
                }

                public void setChoose(boolean choose) {
                    this.choose = choose;
                }

                public void setHasNew(boolean hasNew) {
                    this.hasNew = hasNew;
                }

                public void setLeftIcon(String leftIcon) {
                    this.leftIcon = leftIcon;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                /**
                 * The parameter select is assigned to the field isSelect without a this prefix,
                 * which works because the two names differ.
                 */
                public void setSelect(boolean select) {
                    isSelect = select;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public void setShowMore(boolean showMore) {
                    this.showMore = showMore;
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

                public void setTabId(int tabId) {
                    this.tabId = tabId;
                }

                public void setTabName(String tabName) {
                    this.tabName = tabName;
                }
            }

            /**
             * One card type shared by every section layout. It declares well over a hundred
             * fields, and a given card uses only the ones its layout needs, so most fields on any
             * instance stay at their defaults: null for strings, lists, nested objects and boxed
             * numbers, 0 or false for primitives. It links back to the top-level ItemListDTO1
             * through itemList and has its own nested types for toasts, tabs, reviews, goods,
             * levels, classes, stages, filters and categories.
             */
            public static class ItemListDTO {

                /**
                 * Public field that also has getArticleIcon and setArticleIcon. Direct writes and
                 * accessor calls share the same storage.
                 */
                public String articleIcon;
                private List<articleList> articleList;
                private String authorName;
                private String avatar;
                /**
                 * List of plain strings kept by reference. It is null when unset rather than
                 * empty.
                 */
                private List<String> avatarList;
                private String backgroundColor;
                private String backgroundImg;
                /**
                 * Badge colours and content are independent strings. Nothing here requires a
                 * colour to be set whenever content is.
                 */
                private String badgeBgColor;
                private String badgeColor;
                private String badgeContent;
                private String badgeImg;
                private String bannerImg;
                private String btnText;
                private String btnTextRouteUrl;
                private String cardBackgroundImg;
                /**
                 * categoryList, filterList and levelList each hold Serializable tab-like entries
                 * that have a current flag. Nothing here enforces that exactly one entry per list
                 * is current.
                 */
                private List<CategoryListBean> categoryList;
                private String classGroupName;
                /**
                 * classId and currentClassId are independent ints. Nothing here checks that
                 * currentClassId matches a classId inside classList.
                 */
                private int classId;
                /**
                 * ClassListBean entries, each with its own stage list. ClassListBean does not
                 * implement Serializable, so Java serialization cannot write these entries as they
                 * are.
                 */
                private List<ClassListBean> classList;
                private String content;
                private String contentColor;
                private String createTime;
                private int currentClassId;
                /**
                 * Int that defaults to 0. This class gives it no meaning and does not tie it to
                 * the section's layoutType.
                 */
                private int displayType;
                private String dividerColor;
                private List<FilterListBean> filterList;
                private String fontColor;
                private String footerUrl;
                private int goodsId;
                /**
                 * Holds GoodsList elements, which implement Serializable. This differs from
                 * SkeletonListDTO.goodsList, whose elements are ItemListDTO.
                 */
                private List<GoodsList> goodsList;
                private String goodsMark;
                private String goodsName;
                private String goodsRouteUrl;
                /**
                 * hasCollected, hasContent and liked are primitive booleans, so they read false
                 * when unset. hasWelfare is a boxed Boolean and reads null instead.
                 */
                private boolean hasCollected;
                private boolean hasContent;
                /**
                 * Boxed Boolean, so the value can be absent. A condition such as if
                 * (item.getHasWelfare()) unboxes it and throws a NullPointerException when it was
                 * never set. Use Boolean.TRUE.equals(...) or a null check instead.
                 */
                private Boolean hasWelfare;
                /**
                 * height and width are ints that default to 0. Any ratio computed from them must
                 * handle 0, because integer division by 0 throws ArithmeticException.
                 */
                private int height;
                private String intro;
                private String introLogo;
                private String introLogoName;
                private String introLogoPosition;
                private String introRouteUrl;
                private String introText;
                private String introUrl;
                /**
                 * The field is named isMember but its accessors are isMember() and
                 * setMember(boolean). Tools that map by field name see isMember, while tools that
                 * follow JavaBeans accessor naming see a property called member.
                 */
                private boolean isMember;
                /**
                 * Same naming split as isMember: the field is isMultiClassUser, the setter is
                 * setMultiClassUser, and the JavaBeans property name is multiClassUser.
                 */
                private boolean isMultiClassUser;
                /**
                 * Primitive int, 0 when unset.
                 */
                private int itemId;
                /**
                 * Uses the top-level ItemListDTO1 type, the same element type as the wrapper's own
                 * itemList, so one card can hold a nested row of those items.
                 */
                private List<ItemListDTO1> itemList;
                private String learningIcon;
                private String learningRouteUrl;
                private String learningTitle;
                private String leftBadgeColor;
                private String leftBadgeContent;  //左右角标
                /**
                 * Gradient start and end colours come in pairs for the left and right sides,
                 * stored as separate strings. Nothing here checks that both ends of a pair are
                 * set.
                 */
                private String leftBgGradientEnd;
                private String leftBgGradientStart;
                private String leftButtonBgColor;
                /**
                 * Stored separately from leftButtonBgColor. The two are independent fields, and
                 * setting one leaves the other as it was.
                 */
                private String leftButtonBjColor;
                private String leftButtonFontColor;
                private String leftButtonFooterUrl;
                private String leftButtonGradientEnd;
                private String leftButtonGradientStart;
                private String leftButtonRouteUrl;
                private String leftButtonText;
                private String leftButtonTextColor;
                /**
                 * leftDays, leftHours and leftMinutes are boxed Integer and can be null, while
                 * leftSeconds is a primitive long that reads 0 when unset. An absent day count
                 * gives null but an absent seconds count gives 0, and int d = item.getLeftDays()
                 * throws a NullPointerException when the value is null. Nothing here derives any
                 * of the four from the others.
                 */
                private Integer leftDays;
                private Integer leftHours;
                private Integer leftMinutes;
                private long leftSeconds;
                /**
                 * Text kept as given. It is not computed from leftDays, leftHours, leftMinutes or
                 * leftSeconds.
                 */
                private String leftTimesDesc;
                /**
                 * Primitive int, 0 when unset; not linked to levelList or to TabListDTO.level.
                 */
                private int level;
                private List<LevelListBean> levelList;
                private boolean liked;
                /**
                 * Int that defaults to 0. GoodsList has its own liveStatus field, and the two are
                 * never synchronised.
                 */
                private int liveStatus;
                private String logoUrl;
                private String mark;
                private String mobile;
                private String packageRouteUrl;
                private String playCountDesc;
                private String playDesc;
                private String popImg;
                private String priceColor;
                private String priceDesc;
                /**
                 * productId and productType are ints that read 0 when unset.
                 */
                private int productId;
                private String productName;
                private int productType;
                private String realName;
                /**
                 * Despite its name, this is held as one String. This class does no splitting or
                 * parsing of it.
                 */
                private String reviewIconList;
                /**
                 * Primitive boolean, false when unset, and stored independently of reviewIconList.
                 */
                private boolean reviewIconShow;
                /**
                 * Primitive int, 0 when unset.
                 */
                private int reviewId;
                private String reviewLabelText;
                /**
                 * ReviewList entries do not implement Serializable.
                 */
                private List<ReviewList> reviewList;  //点评
                private String rightBadgeColor;
                private String rightBadgeContent;
                private String rightBgGradientEnd;
                private String rightBgGradientStart;
                private String rightButtonBgColor;
                private String rightButtonBjColor;
                private String rightButtonFontColor;
                private String rightButtonFooterUrl;
                private String rightButtonGradientEnd;
                private String rightButtonGradientStart;
                private String rightButtonRouteUrl;
                private String rightButtonText;
                private String rightButtonTextColor;
                private String routeUrl;  //跳转链接
                /**
                 * sentenceContent, sentenceIcon, sentenceRouteUrl and sentenceTitle are public and
                 * also have accessors, so direct writes and setter calls share storage. sentenceId
                 * stays private.
                 */
                public String sentenceContent;
                public String sentenceIcon;
                private int sentenceId;
                public String sentenceRouteUrl;
                public String sentenceTitle;
                /**
                 * Primitive boolean, false when unset, and stored independently of whether
                 * classList has any entries.
                 */
                private boolean showClassList;
                private String showMoreRouteUrl;
                private String showMoreText;
                private int skeletonId;
                private String stageRouteUrl;
                private String stateDesc;
                /**
                 * Primitive boolean with getter isStudent; it reads false when unset.
                 */
                private boolean student;
                /**
                 * Public and also reachable through getSubTitle and setSubTitle.
                 */
                public String subTitle;  //副标题
                private String subTitleColor;
                /**
                 * Differs from subTitleColor only in letter case and is a separate field. Setting
                 * one does not affect the other.
                 */
                private String subtitleFontColor;
                private int tabId;
                /**
                 * TabListDTO entries implement Serializable, and so does each GoodsList that holds
                 * a list of them.
                 */
                private List<TabListDTO> tabList;
                private String tabName;
                private String textAlign;
                /**
                 * Public and also reachable through getTitle and setTitle.
                 */
                public String title;
                /**
                 * titleBgColor, titleColor and titleFontColor are three separate strings with no
                 * fallback from one to another.
                 */
                private String titleBgColor;
                private String titleColor;
                private String titleFontColor;
                /**
                 * Null when the card has no toast information, so check it before reading its
                 * texts.
                 */
                private toastInfoBean toastInfo;
                private String topTitle;
                private int unreadMessageCount;  //消息数量
                /**
                 * Boxed Integer, so it can be null here, while DataDTO.userId is a primitive int
                 * that reads 0 when unset.
                 */
                private Integer userId;
                private String username;
                /**
                 * welfareId and welfareStatus are boxed Integer and welfareProcess is a boxed
                 * Double. Each reads null when absent, and unboxing a null one throws a
                 * NullPointerException.
                 */
                private Integer welfareId;
                /**
                 * A Double, so an absent value is null rather than 0.0. No range is enforced on
                 * it.
                 */
                private Double welfareProcess;
                private Integer welfareStatus;
                private String welfareTitle;
                private int width;
                /**
                 * XtStageListBean entries, each with its own goods list. Kept by reference.
                 */
                private List<XtStageListBean> xtStageList;

                public String getArticleIcon() {
                    return articleIcon;
                }

                public List<articleList> getArticleList() {
                    return articleList;
                }

                public String getAuthorName() {
                    return authorName;
                }

                public String getAvatar() {
                    return avatar;
                }

                public List<String> getAvatarList() {
                    return avatarList;
                }

                public String getBackgroundColor() {
                    return backgroundColor;
                }

                public String getBackgroundImg() {
                    return backgroundImg;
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

                public String getBadgeImg() {
                    return badgeImg;
                }

                public String getBannerImg() {
                    return bannerImg;
                }

                public String getBtnText() {
                    return btnText;
                }

                public String getBtnTextRouteUrl() {
                    return btnTextRouteUrl;
                }

                public String getCardBackgroundImg() {
                    return cardBackgroundImg;
                }

                public List<CategoryListBean> getCategoryList() {
                    return categoryList;
                }

                public String getClassGroupName() {
                    return classGroupName;
                }

                public int getClassId() {
                    return classId;
                }

                public List<ClassListBean> getClassList() {
                    return classList;
                }

                public String getContent() {
                    return content;
                }

                public String getContentColor() {
                    return contentColor;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getCurrentClassId() {
                    return currentClassId;
                }

                public int getDisplayType() {
                    return displayType;
                }

                public String getDividerColor() {
                    return dividerColor;
                }

                public List<FilterListBean> getFilterList() {
                    return filterList;
                }

                public String getFontColor() {
                    return fontColor;
                }

                public String getFooterUrl() {
                    return footerUrl;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public List<GoodsList> getGoodsList() {
                    return goodsList;
                }

                public String getGoodsMark() {
                    return goodsMark;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsRouteUrl() {
                    return goodsRouteUrl;
                }

                /**
                 * Named with get rather than is because it returns a boxed Boolean, and it may
                 * return null.
                 */
                public Boolean getHasWelfare() {
                    return hasWelfare;
                }

                public int getHeight() {
                    return height;
                }

                public String getIntro() {
                    return intro;
                }

                public String getIntroLogo() {
                    return introLogo;
                }

                public String getIntroLogoName() {
                    return introLogoName;
                }

                public String getIntroLogoPosition() {
                    return introLogoPosition;
                }

                public String getIntroRouteUrl() {
                    return introRouteUrl;
                }

                public String getIntroText() {
                    return introText;
                }

                public String getIntroUrl() {
                    return introUrl;
                }

                public int getItemId() {
                    return itemId;
                }

                public List<ItemListDTO1> getItemList() {
                    return itemList;
                }

                public String getLearningIcon() {
                    return learningIcon;
                }

                public String getLearningRouteUrl() {
                    return learningRouteUrl;
                }

                public String getLearningTitle() {
                    return learningTitle;
                }

                public String getLeftBadgeColor() {
                    return leftBadgeColor;
                }

                public String getLeftBadgeContent() {
                    return leftBadgeContent;
                }

                public String getLeftBgGradientEnd() {
                    return leftBgGradientEnd;
                }

                public String getLeftBgGradientStart() {
                    return leftBgGradientStart;
                }

                public String getLeftButtonBgColor() {
                    return leftButtonBgColor;
                }

                public String getLeftButtonBjColor() {
                    return leftButtonBjColor;
                }

                public String getLeftButtonFontColor() {
                    return leftButtonFontColor;
                }

                public String getLeftButtonFooterUrl() {
                    return leftButtonFooterUrl;
                }

                public String getLeftButtonGradientEnd() {
                    return leftButtonGradientEnd;
                }

                public String getLeftButtonGradientStart() {
                    return leftButtonGradientStart;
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

                /**
                 * May return null; assigning the result straight to an int throws a
                 * NullPointerException in that case.
                 */
                public Integer getLeftDays() {
                    return leftDays;
                }

                public Integer getLeftHours() {
                    return leftHours;
                }

                public Integer getLeftMinutes() {
                    return leftMinutes;
                }

                /**
                 * Returns 0 when never set, unlike the three boxed time parts.
                 */
                public long getLeftSeconds() {
                    return leftSeconds;
                }

                public String getLeftTimesDesc() {
                    return leftTimesDesc;
                }

                public int getLevel() {
                    return level;
                }

                public List<LevelListBean> getLevelList() {
                    return levelList;
                }

                public int getLiveStatus() {
                    return liveStatus;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getMark() {
                    return mark;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getPackageRouteUrl() {
                    return packageRouteUrl;
                }

                public String getPlayCountDesc() {
                    return playCountDesc;
                }

                public String getPlayDesc() {
                    return playDesc;
                }

                public String getPopImg() {
                    return popImg;
                }

                public String getPriceColor() {
                    return priceColor;
                }

                public String getPriceDesc() {
                    return priceDesc;
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public int getProductType() {
                    return productType;
                }

                public String getRealName() {
                    return realName;
                }

                public String getReviewIconList() {
                    return reviewIconList;
                }

                public int getReviewId() {
                    return reviewId;
                }

                public String getReviewLabelText() {
                    return reviewLabelText;
                }

                public List<ReviewList> getReviewList() {
                    return reviewList;
                }

                public String getRightBadgeColor() {
                    return rightBadgeColor;
                }

                public String getRightBadgeContent() {
                    return rightBadgeContent;
                }

                public String getRightBgGradientEnd() {
                    return rightBgGradientEnd;
                }

                public String getRightBgGradientStart() {
                    return rightBgGradientStart;
                }

                public String getRightButtonBgColor() {
                    return rightButtonBgColor;
                }

                public String getRightButtonBjColor() {
                    return rightButtonBjColor;
                }

                public String getRightButtonFontColor() {
                    return rightButtonFontColor;
                }

                public String getRightButtonFooterUrl() {
                    return rightButtonFooterUrl;
                }

                public String getRightButtonGradientEnd() {
                    return rightButtonGradientEnd;
                }

                public String getRightButtonGradientStart() {
                    return rightButtonGradientStart;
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

                public String getRouteUrl() {
                    return routeUrl;
                }

                public String getSentenceContent() {
                    return sentenceContent;
                }

                public String getSentenceIcon() {
                    return sentenceIcon;
                }

                public int getSentenceId() {
                    return sentenceId;
                }

                public String getSentenceRouteUrl() {
                    return sentenceRouteUrl;
                }

                public String getSentenceTitle() {
                    return sentenceTitle;
                }

                public String getShowMoreRouteUrl() {
                    return showMoreRouteUrl;
                }

                public String getShowMoreText() {
                    return showMoreText;
                }

                public int getSkeletonId() {
                    return skeletonId;
                }

                public String getStageRouteUrl() {
                    return stageRouteUrl;
                }

                public String getStateDesc() {
                    return stateDesc;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public String getSubTitleColor() {
                    return subTitleColor;
                }

                public String getSubtitleFontColor() {
                    return subtitleFontColor;
                }

                public int getTabId() {
                    return tabId;
                }

                public List<TabListDTO> getTabList() {
                    return tabList;
                }

                public String getTabName() {
                    return tabName;
                }

                public String getTextAlign() {
                    return textAlign;
                }

                public String getTitle() {
                    return title;
                }

                public String getTitleBgColor() {
                    return titleBgColor;
                }

                public String getTitleColor() {
                    return titleColor;
                }

                public String getTitleFontColor() {
                    return titleFontColor;
                }

                public toastInfoBean getToastInfo() {
                    return toastInfo;
                }

                public String getTopTitle() {
                    return topTitle;
                }

                public int getUnreadMessageCount() {
                    return unreadMessageCount;
                }

                /**
                 * May return null, unlike DataDTO.getUserId, which returns an int.
                 */
                public Integer getUserId() {
                    return userId;
                }

                public String getUsername() {
                    return username;
                }

                public Integer getWelfareId() {
                    return welfareId;
                }

                /**
                 * May return null; check it before using it in arithmetic.
                 */
                public Double getWelfareProcess() {
                    return welfareProcess;
                }

                public Integer getWelfareStatus() {
                    return welfareStatus;
                }

                public String getWelfareTitle() {
                    return welfareTitle;
                }

                public int getWidth() {
                    return width;
                }

                public List<XtStageListBean> getXtStageList() {
                    return xtStageList;
                }

                public boolean isHasCollected() {
                    return hasCollected;
                }

                public boolean isHasContent() {
                    return hasContent;
                }

                public boolean isLiked() {
                    return liked;
                }

                /**
                 * Returns the field isMember, which the setter setMember writes.
                 */
                public boolean isMember() {
                    return isMember;
                }

                public boolean isMultiClassUser() {
                    return isMultiClassUser;
                }

                public boolean isReviewIconShow() {
                    return reviewIconShow;
                }

                public boolean isShowClassList() {
                    return showClassList;
                }

                public boolean isStudent() {
                    return student;
                }

                public void setArticleIcon(String articleIcon) {
                    this.articleIcon = articleIcon;
                }

                public void setArticleList(List<articleList> articleList) {
                    this.articleList = articleList;
                }

                public void setAuthorName(String authorName) {
                    this.authorName = authorName;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setAvatarList(List<String> avatarList) {
                    this.avatarList = avatarList;
                }

                public void setBackgroundColor(String backgroundColor) {
                    this.backgroundColor = backgroundColor;
                }

                public void setBackgroundImg(String backgroundImg) {
                    this.backgroundImg = backgroundImg;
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

                public void setBadgeImg(String badgeImg) {
                    this.badgeImg = badgeImg;
                }

                public void setBannerImg(String bannerImg) {
                    this.bannerImg = bannerImg;
                }

                public void setBtnText(String btnText) {
                    this.btnText = btnText;
                }

                public void setBtnTextRouteUrl(String btnTextRouteUrl) {
                    this.btnTextRouteUrl = btnTextRouteUrl;
                }

                public void setCardBackgroundImg(String cardBackgroundImg) {
                    this.cardBackgroundImg = cardBackgroundImg;
                }

                public void setCategoryList(List<CategoryListBean> categoryList) {
                    this.categoryList = categoryList;
                }

                public void setClassGroupName(String classGroupName) {
                    this.classGroupName = classGroupName;
                }

                public void setClassId(int classId) {
                    this.classId = classId;
                }

                public void setClassList(List<ClassListBean> classList) {
                    this.classList = classList;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setContentColor(String contentColor) {
                    this.contentColor = contentColor;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCurrentClassId(int currentClassId) {
                    this.currentClassId = currentClassId;
                }

                public void setDisplayType(int displayType) {
                    this.displayType = displayType;
                }

                public void setDividerColor(String dividerColor) {
                    this.dividerColor = dividerColor;
                }

                public void setFilterList(List<FilterListBean> filterList) {
                    this.filterList = filterList;
                }

                public void setFontColor(String fontColor) {
                    this.fontColor = fontColor;
                }

                public void setFooterUrl(String footerUrl) {
                    this.footerUrl = footerUrl;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsList(List<GoodsList> goodsList) {
                    this.goodsList = goodsList;
                }

                public void setGoodsMark(String goodsMark) {
                    this.goodsMark = goodsMark;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsRouteUrl(String goodsRouteUrl) {
                    this.goodsRouteUrl = goodsRouteUrl;
                }

                public void setHasCollected(boolean hasCollected) {
                    this.hasCollected = hasCollected;
                }

                public void setHasContent(boolean hasContent) {
                    this.hasContent = hasContent;
                }

                /**
                 * Accepts null, which puts the value back into the absent state.
                 */
                public void setHasWelfare(Boolean hasWelfare) {
                    this.hasWelfare = hasWelfare;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public void setIntroLogo(String introLogo) {
                    this.introLogo = introLogo;
                }

                public void setIntroLogoName(String introLogoName) {
                    this.introLogoName = introLogoName;
                }

                public void setIntroLogoPosition(String introLogoPosition) {
                    this.introLogoPosition = introLogoPosition;
                }

                public void setIntroRouteUrl(String introRouteUrl) {
                    this.introRouteUrl = introRouteUrl;
                }

                public void setIntroText(String introText) {
                    this.introText = introText;
                }

                public void setIntroUrl(String introUrl) {
                    this.introUrl = introUrl;
                }

                public void setItemId(int itemId) {
                    this.itemId = itemId;
                }

                public void setItemList(List<ItemListDTO1> itemList) {
                    this.itemList = itemList;
                }

                public void setLearningIcon(String learningIcon) {
                    this.learningIcon = learningIcon;
                }

                public void setLearningRouteUrl(String learningRouteUrl) {
                    this.learningRouteUrl = learningRouteUrl;
                }

                public void setLearningTitle(String learningTitle) {
                    this.learningTitle = learningTitle;
                }

                public void setLeftBadgeColor(String leftBadgeColor) {
                    this.leftBadgeColor = leftBadgeColor;
                }

                public void setLeftBadgeContent(String leftBadgeContent) {
                    this.leftBadgeContent = leftBadgeContent;
                }

                public void setLeftBgGradientEnd(String leftBgGradientEnd) {
                    this.leftBgGradientEnd = leftBgGradientEnd;
                }

                public void setLeftBgGradientStart(String leftBgGradientStart) {
                    this.leftBgGradientStart = leftBgGradientStart;
                }

                public void setLeftButtonBgColor(String leftButtonBgColor) {
                    this.leftButtonBgColor = leftButtonBgColor;
                }

                public void setLeftButtonBjColor(String leftButtonBjColor) {
                    this.leftButtonBjColor = leftButtonBjColor;
                }

                public void setLeftButtonFontColor(String leftButtonFontColor) {
                    this.leftButtonFontColor = leftButtonFontColor;
                }

                public void setLeftButtonFooterUrl(String leftButtonFooterUrl) {
                    this.leftButtonFooterUrl = leftButtonFooterUrl;
                }

                public void setLeftButtonGradientEnd(String leftButtonGradientEnd) {
                    this.leftButtonGradientEnd = leftButtonGradientEnd;
                }

                public void setLeftButtonGradientStart(String leftButtonGradientStart) {
                    this.leftButtonGradientStart = leftButtonGradientStart;
                }

                public void setLeftButtonRouteUrl(String leftButtonRouteUrl) {
                    this.leftButtonRouteUrl = leftButtonRouteUrl;
                }

                public void setLeftButtonText(String leftButtonText) {
                    this.leftButtonText = leftButtonText;
                }

                public void setLeftButtonTextColor(String leftButtonTextColor) {
                    this.leftButtonTextColor = leftButtonTextColor;
                }

                /**
                 * Accepts null as well as numbers; no range check is made.
                 */
                public void setLeftDays(Integer leftDays) {
                    this.leftDays = leftDays;
                }

                public void setLeftHours(Integer leftHours) {
                    this.leftHours = leftHours;
                }

                public void setLeftMinutes(Integer leftMinutes) {
                    this.leftMinutes = leftMinutes;
                }

                public void setLeftSeconds(long leftSeconds) {
                    this.leftSeconds = leftSeconds;
                }

                public void setLeftTimesDesc(String leftTimesDesc) {
                    this.leftTimesDesc = leftTimesDesc;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setLevelList(List<LevelListBean> levelList) {
                    this.levelList = levelList;
                }

                public void setLiked(boolean liked) {
                    this.liked = liked;
                }

                public void setLiveStatus(int liveStatus) {
                    this.liveStatus = liveStatus;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                /**
                 * Writes the field isMember. The setter name drops the is prefix.
                 */
                public void setMember(boolean isMember) {
                    this.isMember = isMember;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                /**
                 * Writes the field isMultiClassUser.
                 */
                public void setMultiClassUser(boolean isMultiClassUser) {
                    this.isMultiClassUser = isMultiClassUser;
                }

                public void setPackageRouteUrl(String packageRouteUrl) {
                    this.packageRouteUrl = packageRouteUrl;
                }

                public void setPlayCountDesc(String playCountDesc) {
                    this.playCountDesc = playCountDesc;
                }

                public void setPlayDesc(String playDesc) {
                    this.playDesc = playDesc;
                }

                public void setPopImg(String popImg) {
                    this.popImg = popImg;
                }

                public void setPriceColor(String priceColor) {
                    this.priceColor = priceColor;
                }

                public void setPriceDesc(String priceDesc) {
                    this.priceDesc = priceDesc;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setProductType(int productType) {
                    this.productType = productType;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setReviewIconList(String reviewIconList) {
                    this.reviewIconList = reviewIconList;
                }

                public void setReviewIconShow(boolean reviewIconShow) {
                    this.reviewIconShow = reviewIconShow;
                }

                public void setReviewId(int reviewId) {
                    this.reviewId = reviewId;
                }

                public void setReviewLabelText(String reviewLabelText) {
                    this.reviewLabelText = reviewLabelText;
                }

                public void setReviewList(List<ReviewList> reviewList) {
                    this.reviewList = reviewList;
                }

                public void setRightBadgeColor(String rightBadgeColor) {
                    this.rightBadgeColor = rightBadgeColor;
                }

                public void setRightBadgeContent(String rightBadgeContent) {
                    this.rightBadgeContent = rightBadgeContent;
                }

                public void setRightBgGradientEnd(String rightBgGradientEnd) {
                    this.rightBgGradientEnd = rightBgGradientEnd;
                }

                public void setRightBgGradientStart(String rightBgGradientStart) {
                    this.rightBgGradientStart = rightBgGradientStart;
                }

                public void setRightButtonBgColor(String rightButtonBgColor) {
                    this.rightButtonBgColor = rightButtonBgColor;
                }

                public void setRightButtonBjColor(String rightButtonBjColor) {
                    this.rightButtonBjColor = rightButtonBjColor;
                }

                public void setRightButtonFontColor(String rightButtonFontColor) {
                    this.rightButtonFontColor = rightButtonFontColor;
                }

                public void setRightButtonFooterUrl(String rightButtonFooterUrl) {
                    this.rightButtonFooterUrl = rightButtonFooterUrl;
                }

                public void setRightButtonGradientEnd(String rightButtonGradientEnd) {
                    this.rightButtonGradientEnd = rightButtonGradientEnd;
                }

                public void setRightButtonGradientStart(String rightButtonGradientStart) {
                    this.rightButtonGradientStart = rightButtonGradientStart;
                }

                public void setRightButtonRouteUrl(String rightButtonRouteUrl) {
                    this.rightButtonRouteUrl = rightButtonRouteUrl;
                }

                public void setRightButtonText(String rightButtonText) {
                    this.rightButtonText = rightButtonText;
                }

                public void setRightButtonTextColor(String rightButtonTextColor) {
                    this.rightButtonTextColor = rightButtonTextColor;
                }

                public void setRouteUrl(String routeUrl) {
                    this.routeUrl = routeUrl;
                }

                public void setSentenceContent(String sentenceContent) {
                    this.sentenceContent = sentenceContent;
                }

                public void setSentenceIcon(String sentenceIcon) {
                    this.sentenceIcon = sentenceIcon;
                }

                public void setSentenceId(int sentenceId) {
                    this.sentenceId = sentenceId;
                }

                public void setSentenceRouteUrl(String sentenceRouteUrl) {
                    this.sentenceRouteUrl = sentenceRouteUrl;
                }

                public void setSentenceTitle(String sentenceTitle) {
                    this.sentenceTitle = sentenceTitle;
                }

                public void setShowClassList(boolean showClassList) {
                    this.showClassList = showClassList;
                }

                public void setShowMoreRouteUrl(String showMoreRouteUrl) {
                    this.showMoreRouteUrl = showMoreRouteUrl;
                }

                public void setShowMoreText(String showMoreText) {
                    this.showMoreText = showMoreText;
                }

                public void setSkeletonId(int skeletonId) {
                    this.skeletonId = skeletonId;
                }

                public void setStageRouteUrl(String stageRouteUrl) {
                    this.stageRouteUrl = stageRouteUrl;
                }

                public void setStateDesc(String stateDesc) {
                    this.stateDesc = stateDesc;
                }

                public void setStudent(boolean student) {
                    this.student = student;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public void setSubTitleColor(String subTitleColor) {
                    this.subTitleColor = subTitleColor;
                }

                public void setSubtitleFontColor(String subtitleFontColor) {
                    this.subtitleFontColor = subtitleFontColor;
                }

                public void setTabId(int tabId) {
                    this.tabId = tabId;
                }

                public void setTabList(List<TabListDTO> tabList) {
                    this.tabList = tabList;
                }

                public void setTabName(String tabName) {
                    this.tabName = tabName;
                }

                public void setTextAlign(String textAlign) {
                    this.textAlign = textAlign;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTitleBgColor(String titleBgColor) {
                    this.titleBgColor = titleBgColor;
                }

                public void setTitleColor(String titleColor) {
                    this.titleColor = titleColor;
                }

                public void setTitleFontColor(String titleFontColor) {
                    this.titleFontColor = titleFontColor;
                }

                public void setToastInfo(toastInfoBean toastInfo) {
                    this.toastInfo = toastInfo;
                }

                public void setTopTitle(String topTitle) {
                    this.topTitle = topTitle;
                }

                public void setUnreadMessageCount(int unreadMessageCount) {
                    this.unreadMessageCount = unreadMessageCount;
                }

                public void setUserId(Integer userId) {
                    this.userId = userId;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setWelfareId(Integer welfareId) {
                    this.welfareId = welfareId;
                }

                /**
                 * Accepts null; no range check is made.
                 */
                public void setWelfareProcess(Double welfareProcess) {
                    this.welfareProcess = welfareProcess;
                }

                public void setWelfareStatus(Integer welfareStatus) {
                    this.welfareStatus = welfareStatus;
                }

                public void setWelfareTitle(String welfareTitle) {
                    this.welfareTitle = welfareTitle;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public void setXtStageList(List<XtStageListBean> xtStageList) {
                    this.xtStageList = xtStageList;
                }

                /**
                 * Eight string fields: title, content, confirm and cancel texts, and four share
                 * strings with a V3 suffix. All eight are null when unset, and nothing here checks
                 * that they are set together.
                 */
                public static class toastInfoBean {
                    private String cancelText;
                    private String confirmText;
                    private String content;
                    /**
                     * The four share strings are independent and have no defaults or links to the
                     * other texts.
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

                    public void setCancelText(String cancelText) {
                        this.cancelText = cancelText;
                    }

                    public void setConfirmText(String confirmText) {
                        this.confirmText = confirmText;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setShareContentV3(String shareContentV3) {
                        this.shareContentV3 = shareContentV3;
                    }

                    public void setShareLinkV3(String shareLinkV3) {
                        this.shareLinkV3 = shareLinkV3;
                    }

                    public void setShareLogoV3(String shareLogoV3) {
                        this.shareLogoV3 = shareLogoV3;
                    }

                    public void setShareTitleV3(String shareTitleV3) {
                        this.shareTitleV3 = shareTitleV3;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }

                /**
                 * Every field is a String or a primitive, which Java serialization writes without
                 * extra code. Because no serialVersionUID is declared, the runtime computes one
                 * from the class shape, so adding or removing fields can make older serialized
                 * forms unreadable.
                 */
                public static class TabListDTO implements Serializable {
                    private String badgeContent;
                    /**
                     * Defaults to false. Nothing here keeps exactly one tab marked current.
                     */
                    private boolean current;
                    /**
                     * Primitive int, 0 when unset.
                     */
                    private int level;
                    private String routeUrl;
                    private int tabId;
                    private String tabName;
                    /**
                     * Colour string kept as given.
                     */
                    private String titleBgColor;

                    public String getBadgeContent() {
                        return badgeContent;
                    }

                    public int getLevel() {
                        return level;
                    }

                    public String getRouteUrl() {
                        return routeUrl;
                    }

                    public int getTabId() {
                        return tabId;
                    }

                    public String getTabName() {
                        return tabName;
                    }

                    public String getTitleBgColor() {
                        return titleBgColor;
                    }

                    public boolean isCurrent() {
                        return current;
                    }

                    public void setBadgeContent(String badgeContent) {
                        this.badgeContent = badgeContent;
                    }

                    public void setCurrent(boolean current) {
                        this.current = current;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public void setRouteUrl(String routeUrl) {
                        this.routeUrl = routeUrl;
                    }

                    public void setTabId(int tabId) {
                        this.tabId = tabId;
                    }

                    public void setTabName(String tabName) {
                        this.tabName = tabName;
                    }

                    public void setTitleBgColor(String titleBgColor) {
                        this.titleBgColor = titleBgColor;
                    }
                }

                /**
                 * Review entry with four strings. It does not implement Serializable, so writing
                 * it with ObjectOutputStream throws NotSerializableException.
                 */
                public static class ReviewList {
                    private String avatar;
                    private String reviewContent;
                    private String reviewTitle;
                    private String routeUrl;

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getReviewContent() {
                        return reviewContent;
                    }

                    public String getReviewTitle() {
                        return reviewTitle;
                    }

                    public String getRouteUrl() {
                        return routeUrl;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public void setReviewContent(String reviewContent) {
                        this.reviewContent = reviewContent;
                    }

                    public void setReviewTitle(String reviewTitle) {
                        this.reviewTitle = reviewTitle;
                    }

                    public void setRouteUrl(String routeUrl) {
                        this.routeUrl = routeUrl;
                    }
                }

                /**
                 * A GoodsList instance is Serializable, and so are the TabListDTO elements in its
                 * tabList.
                 */
                public static class GoodsList implements Serializable {
                    /**
                     * goodsId, productId and productType are ints that default to 0. Nothing here
                     * ties goodsId to productId.
                     */
                    private int goodsId;
                    private String backgroundColor;
                    private String fontColor;
                    private String intro;
                    private String logoUrl;
                    private String mark;
                    private int productId;
                    private String productName;
                    private int productType;
                    private String routeUrl;
                    private String footerUrl;
                    /**
                     * Kept by reference and null when unset.
                     */
                    private List<TabListDTO> tabList;
                    /**
                     * A plain String here, whereas SkeletonListDTO.ItemListDTO carries a
                     * structured toastInfoBean.
                     */
                    private String toast;
                    /**
                     * Int defaulting to 0. It is separate from the liveStatus field on
                     * ItemListDTO.
                     */
                    private int liveStatus;

                    public int getLiveStatus() {
                        return liveStatus;
                    }

                    public void setLiveStatus(int liveStatus) {
                        this.liveStatus = liveStatus;
                    }

                    public int getGoodsId() {
                        return goodsId;
                    }

                    public String getBackgroundColor() {
                        return backgroundColor;
                    }

                    public String getFontColor() {
                        return fontColor;
                    }

                    public String getIntro() {
                        return intro;
                    }

                    public String getLogoUrl() {
                        return logoUrl;
                    }

                    public String getMark() {
                        return mark;
                    }

                    public int getProductId() {
                        return productId;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public int getProductType() {
                        return productType;
                    }

                    public String getRouteUrl() {
                        return routeUrl;
                    }

                    public String getFooterUrl() {
                        return footerUrl;
                    }

                    public List<TabListDTO> getTabList() {
                        return tabList;
                    }

                    public String getToast() {
                        return toast;
                    }

                    public void setGoodsId(int goodsId) {
                        this.goodsId = goodsId;
                    }

                    public void setBackgroundColor(String backgroundColor) {
                        this.backgroundColor = backgroundColor;
                    }

                    public void setFontColor(String fontColor) {
                        this.fontColor = fontColor;
                    }

                    public void setIntro(String intro) {
                        this.intro = intro;
                    }

                    public void setLogoUrl(String logoUrl) {
                        this.logoUrl = logoUrl;
                    }

                    public void setMark(String mark) {
                        this.mark = mark;
                    }

                    public void setProductId(int productId) {
                        this.productId = productId;
                    }

                    public void setProductName(String productName) {
                        this.productName = productName;
                    }

                    public void setProductType(int productType) {
                        this.productType = productType;
                    }

                    public void setRouteUrl(String routeUrl) {
                        this.routeUrl = routeUrl;
                    }

                    public void setFooterUrl(String footerUrl) {
                        this.footerUrl = footerUrl;
                    }

                    public void setTabList(List<TabListDTO> tabList) {
                        this.tabList = tabList;
                    }

                    public void setToast(String toast) {
                        this.toast = toast;
                    }
                }

                /**
                 * Every field is a String or a primitive, so instances serialize without extra
                 * code. As with TabListDTO, the serialVersionUID is computed from the class shape,
                 * so field changes affect compatibility.
                 */
                public static class LevelListBean implements Serializable {
                    private String backgroundColor;
                    private String badgeContent;
                    /**
                     * Defaults to false. Nothing here limits how many levels are current.
                     */
                    private boolean current;
                    private String imgUrl;
                    private int tabId;
                    private String tabName;

                    public String getBackgroundColor() {
                        return backgroundColor;
                    }

                    public String getBadgeContent() {
                        return badgeContent;
                    }

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public int getTabId() {
                        return tabId;
                    }

                    public String getTabName() {
                        return tabName;
                    }

                    public boolean isCurrent() {
                        return current;
                    }

                    public void setBackgroundColor(String backgroundColor) {
                        this.backgroundColor = backgroundColor;
                    }

                    public void setBadgeContent(String badgeContent) {
                        this.badgeContent = badgeContent;
                    }

                    public void setCurrent(boolean current) {
                        this.current = current;
                    }

                    public void setImgUrl(String imgUrl) {
                        this.imgUrl = imgUrl;
                    }

                    public void setTabId(int tabId) {
                        this.tabId = tabId;
                    }

                    public void setTabName(String tabName) {
                        this.tabName = tabName;
                    }
                }

                /**
                 * Class entry with a banner, a status, an id and a stage list. It does not
                 * implement Serializable.
                 */
                public static class ClassListBean {
                    /**
                     * Its accessors are isIsSelected and setIsSelected, so under JavaBeans naming
                     * the property is called isSelected.
                     */
                    private boolean isSelected;  //使用者回显是否被选中
                    private String bannerRouteUrl;
                    private String bannerUrl;
                    private int classId;
                    private String className;
                    private int currentStageId;
                    private String offImg;
                    private String offToast;
                    /**
                     * status is a primitive int that reads 0 when unset. offImg and offToast are
                     * stored next to it, but nothing here picks between them by status.
                     */
                    private int status;
                    /**
                     * Primitive int, 0 when unset.
                     */
                    private int bookingTopicId;
                    /**
                     * Kept by reference. Nothing here checks that currentStageId matches a stageId
                     * in this list.
                     */
                    private List<StageListBean> stageList;

                    public int getBookingTopicId() {
                        return bookingTopicId;
                    }

                    public void setBookingTopicId(int bookingTopicId) {
                        this.bookingTopicId = bookingTopicId;
                    }

                    public boolean isIsSelected() {
                        return isSelected;
                    }

                    /**
                     * The parameter selected is assigned to the field isSelected without a this
                     * prefix, which works because the names differ.
                     */
                    public void setIsSelected(boolean selected) {
                        isSelected = selected;
                    }

                    public String getBannerRouteUrl() {
                        return bannerRouteUrl;
                    }

                    public void setBannerRouteUrl(String bannerRouteUrl) {
                        this.bannerRouteUrl = bannerRouteUrl;
                    }

                    public String getBannerUrl() {
                        return bannerUrl;
                    }

                    public void setBannerUrl(String bannerUrl) {
                        this.bannerUrl = bannerUrl;
                    }

                    public int getClassId() {
                        return classId;
                    }

                    public void setClassId(int classId) {
                        this.classId = classId;
                    }

                    public String getClassName() {
                        return className;
                    }

                    public void setClassName(String className) {
                        this.className = className;
                    }

                    public int getCurrentStageId() {
                        return currentStageId;
                    }

                    public void setCurrentStageId(int currentStageId) {
                        this.currentStageId = currentStageId;
                    }

                    public String getOffImg() {
                        return offImg;
                    }

                    public void setOffImg(String offImg) {
                        this.offImg = offImg;
                    }

                    public String getOffToast() {
                        return offToast;
                    }

                    public void setOffToast(String offToast) {
                        this.offToast = offToast;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public List<StageListBean> getStageList() {
                        return stageList;
                    }

                    public void setStageList(List<StageListBean> stageList) {
                        this.stageList = stageList;
                    }

                    /**
                     * Stage entry inside a class, carrying a selection flag, status, badge values,
                     * an intro image and the stage's module list.
                     */
                    public static class StageListBean {
                        private boolean isSelected;  //使用者回显是否被选中
                        private String introImg;
                        private String offImg;
                        private String offToast;
                        /**
                         * Primitive int that reads 0 when unset; its setter is declared after
                         * several other accessors, which has no effect in Java.
                         */
                        private int status;
                        private int stageId;
                        private String stageName;
                        private String badgeBgColor;
                        private String badgeColor;
                        private String badgeContent;
                        /**
                         * Primitive int. Nothing here checks it against the enclosing
                         * ClassListBean's classId.
                         */
                        private int bookingClassId;
                        /**
                         * Elements implement MultiItemEntity, so a stage's modules can go directly
                         * to a multi-type adapter that chooses each module's view from
                         * moduleLayout.
                         */
                        private List<ModuleListBean> moduleList;

                        public String getBadgeContent() {
                            return badgeContent;
                        }

                        public void setBadgeContent(String badgeContent) {
                            this.badgeContent = badgeContent;
                        }

                        public boolean isIsSelected() {
                            return isSelected;
                        }

                        /**
                         * Same pattern as ClassListBean: the parameter selected is written to the
                         * field isSelected.
                         */
                        public void setIsSelected(boolean selected) {
                            isSelected = selected;
                        }

                        public int getStatus() {
                            return status;
                        }

                        public String getOffImg() {
                            return offImg;
                        }

                        public void setOffImg(String offImg) {
                            this.offImg = offImg;
                        }

                        public String getOffToast() {
                            return offToast;
                        }

                        public void setOffToast(String offToast) {
                            this.offToast = offToast;
                        }

                        public void setStatus(int status) {
                            this.status = status;
                        }

                        public int getStageId() {
                            return stageId;
                        }

                        public void setStageId(int stageId) {
                            this.stageId = stageId;
                        }

                        public String getStageName() {
                            return stageName;
                        }

                        public void setStageName(String stageName) {
                            this.stageName = stageName;
                        }

                        public String getIntroImg() {
                            return introImg;
                        }

                        public void setIntroImg(String introImg) {
                            this.introImg = introImg;
                        }

                        public String getBadgeBgColor() {
                            return badgeBgColor;
                        }

                        public void setBadgeBgColor(String badgeBgColor) {
                            this.badgeBgColor = badgeBgColor;
                        }

                        public String getBadgeColor() {
                            return badgeColor;
                        }

                        public void setBadgeColor(String badgeColor) {
                            this.badgeColor = badgeColor;
                        }

                        public int getBookingClassId() {
                            return bookingClassId;
                        }

                        public void setBookingClassId(int bookingClassId) {
                            this.bookingClassId = bookingClassId;
                        }

                        public List<ModuleListBean> getModuleList() {
                            return moduleList;
                        }

                        public void setModuleList(List<ModuleListBean> moduleList) {
                            this.moduleList = moduleList;
                        }

                        /**
                         * Module entry whose adapter item type comes from moduleLayout. It also
                         * carries a header (name, intro, icon, show-more values), a sortCode and
                         * its resource list.
                         */
                        public static class ModuleListBean implements MultiItemEntity {

                            private int moduleId;
                            private String moduleName;
                            private String moduleIntro;
                            private String moduleIcon;
                            /**
                             * Drives getItemType. An unset value reports item type 0.
                             */
                            private int moduleLayout;
                            /**
                             * An int here, while ResourceListBean declares its own resourceType as
                             * a String. The two are separate values with different types.
                             */
                            private int resourceType;
                            private boolean showMore;
                            private String showMoreText;
                            private String showMoreRouteUrl;
                            /**
                             * Stored only; nothing here sorts modules by it.
                             */
                            private int sortCode;
                            /**
                             * Kept by reference, and null when unset.
                             */
                            private List<ResourceListBean> resourceList;

                            public int getModuleId() {
                                return moduleId;
                            }

                            public void setModuleId(int moduleId) {
                                this.moduleId = moduleId;
                            }

                            public String getModuleName() {
                                return moduleName;
                            }

                            public void setModuleName(String moduleName) {
                                this.moduleName = moduleName;
                            }

                            public String getModuleIntro() {
                                return moduleIntro;
                            }

                            public void setModuleIntro(String moduleIntro) {
                                this.moduleIntro = moduleIntro;
                            }

                            public String getModuleIcon() {
                                return moduleIcon;
                            }

                            public void setModuleIcon(String moduleIcon) {
                                this.moduleIcon = moduleIcon;
                            }

                            public int getModuleLayout() {
                                return moduleLayout;
                            }

                            public void setModuleLayout(int moduleLayout) {
                                this.moduleLayout = moduleLayout;
                            }

                            public int getResourceType() {
                                return resourceType;
                            }

                            public void setResourceType(int resourceType) {
                                this.resourceType = resourceType;
                            }

                            public boolean isShowMore() {
                                return showMore;
                            }

                            public void setShowMore(boolean showMore) {
                                this.showMore = showMore;
                            }

                            public String getShowMoreText() {
                                return showMoreText;
                            }

                            public void setShowMoreText(String showMoreText) {
                                this.showMoreText = showMoreText;
                            }

                            public String getShowMoreRouteUrl() {
                                return showMoreRouteUrl;
                            }

                            public void setShowMoreRouteUrl(String showMoreRouteUrl) {
                                this.showMoreRouteUrl = showMoreRouteUrl;
                            }

                            public int getSortCode() {
                                return sortCode;
                            }

                            public void setSortCode(int sortCode) {
                                this.sortCode = sortCode;
                            }

                            public List<ResourceListBean> getResourceList() {
                                return resourceList;
                            }

                            public void setResourceList(List<ResourceListBean> resourceList) {
                                this.resourceList = resourceList;
                            }

                            // 列表条目类型取自模块布局
                            @Override
                            public int getItemType() {
                                // For example, after setModuleLayout(2) this returns 2, so an
                                // adapter that registered a layout for type 2 shows this module
                                // with it. Changing moduleLayout later changes the reported type
                                // too.
                                return moduleLayout;
                            }

                            /**
                             * Resource entry with text, media links, PDF values, layout ints, a
                             * mark and a route. Which fields are filled depends on the resource,
                             * and nothing here checks that.
                             */
                            public static class ResourceListBean {

                                /**
                                 * Primitive int, 0 when unset.
                                 */
                                private int resourceId;
                                private String content;
                                private String title;
                                private String realName;
                                private String position;
                                private String avatar;
                                private String imgUrl;
                                private String videoUrl;
                                private String audioUrl;
                                /**
                                 * Int with no unit defined here, defaulting to 0.
                                 */
                                private int duration;
                                private String pdfUrl;
                                private String pdfName;
                                private String pdfRouteUrl;
                                /**
                                 * resourceLayout is an int that defaults to 0. It is not used as
                                 * an adapter item type, because this class does not implement
                                 * MultiItemEntity.
                                 */
                                private int resourceLayout;
                                /**
                                 * Its own copy of a module layout value. Nothing here keeps it
                                 * equal to the enclosing ModuleListBean.moduleLayout.
                                 */
                                private int moduleLayout;
                                private String mark;
                                private String routeUrl;
                                /**
                                 * Accessors are isShowline and setShowline, so the JavaBeans
                                 * property is named showline while the field is isShowline.
                                 */
                                private boolean isShowline;
                                /**
                                 * List of strings kept by reference, and null when unset.
                                 */
                                private List<String> imgList;
                                private String authorPosition;
                                /**
                                 * A String here, unlike the int resourceType on ModuleListBean.
                                 */
                                private String resourceType;

                                public int getResourceId() {
                                    return resourceId;
                                }

                                public void setResourceId(int resourceId) {
                                    this.resourceId = resourceId;
                                }

                                public void setResourceType(String resourceType) {
                                    this.resourceType = resourceType;
                                }

                                public String getContent() {
                                    return content;
                                }

                                public void setContent(String content) {
                                    this.content = content;
                                }

                                public String getTitle() {
                                    return title;
                                }

                                public void setTitle(String title) {
                                    this.title = title;
                                }

                                public String getRealName() {
                                    return realName;
                                }

                                public void setRealName(String realName) {
                                    this.realName = realName;
                                }

                                public String getPosition() {
                                    return position;
                                }

                                public void setPosition(String position) {
                                    this.position = position;
                                }

                                public String getAvatar() {
                                    return avatar;
                                }

                                public void setAvatar(String avatar) {
                                    this.avatar = avatar;
                                }

                                public String getImgUrl() {
                                    return imgUrl;
                                }

                                public void setImgUrl(String imgUrl) {
                                    this.imgUrl = imgUrl;
                                }

                                public String getVideoUrl() {
                                    return videoUrl;
                                }

                                public void setVideoUrl(String videoUrl) {
                                    this.videoUrl = videoUrl;
                                }

                                public String getAudioUrl() {
                                    return audioUrl;
                                }

                                public void setAudioUrl(String audioUrl) {
                                    this.audioUrl = audioUrl;
                                }

                                public int getDuration() {
                                    return duration;
                                }

                                public void setDuration(int duration) {
                                    this.duration = duration;
                                }

                                public String getPdfUrl() {
                                    return pdfUrl;
                                }

                                public void setPdfUrl(String pdfUrl) {
                                    this.pdfUrl = pdfUrl;
                                }

                                public String getPdfName() {
                                    return pdfName;
                                }

                                public void setPdfName(String pdfName) {
                                    this.pdfName = pdfName;
                                }

                                public String getPdfRouteUrl() {
                                    return pdfRouteUrl;
                                }

                                public void setPdfRouteUrl(String pdfRouteUrl) {
                                    this.pdfRouteUrl = pdfRouteUrl;
                                }

                                public int getResourceLayout() {
                                    return resourceLayout;
                                }

                                public void setResourceLayout(int resourceLayout) {
                                    this.resourceLayout = resourceLayout;
                                }

                                public int getModuleLayout() {
                                    return moduleLayout;
                                }

                                public void setModuleLayout(int moduleLayout) {
                                    this.moduleLayout = moduleLayout;
                                }

                                public String getMark() {
                                    return mark;
                                }

                                public void setMark(String mark) {
                                    this.mark = mark;
                                }

                                public String getRouteUrl() {
                                    return routeUrl;
                                }

                                public void setRouteUrl(String routeUrl) {
                                    this.routeUrl = routeUrl;
                                }

                                public boolean isShowline() {
                                    return isShowline;
                                }

                                public void setShowline(boolean showline) {
                                    isShowline = showline;
                                }

                                public List<String> getImgList() {
                                    return imgList;
                                }

                                public void setImgList(List<String> imgList) {
                                    this.imgList = imgList;
                                }

                                public String getAuthorPosition() {
                                    return authorPosition;
                                }

                                public void setAuthorPosition(String authorPosition) {
                                    this.authorPosition = authorPosition;
                                }
                            }
                        }
                    }
                }

                /**
                 * Stage entry with a button text, expand type, footer and guide values, a mark, a
                 * route, a status and its own goods list.
                 */
                public static class XtStageListBean {
                    private String btnText;
                    /**
                     * Int defaulting to 0; this class gives it no meaning.
                     */
                    private int expandType;
                    private String footerUrl;
                    /**
                     * Holds GoodsListBean, a five-field goods type separate from GoodsList.
                     */
                    private List<GoodsListBean> goodsList;
                    private String guideImgUrl;
                    /**
                     * A double that reads 0.0 when unset. If it is treated as width over height, a
                     * value of 2.0 with a width of 600 gives a height of 300, while 0.0 as a
                     * divisor gives Infinity instead of an exception.
                     */
                    private double guideImgWidth2Height;
                    private String guideToast;
                    private String mark;
                    private String markIcon;
                    private String moreBtnText;
                    private String routeUrl;
                    private int stageId;
                    private String stageName;
                    /**
                     * Primitive int, 0 when unset.
                     */
                    private int status;

                    public String getBtnText() {
                        return btnText;
                    }

                    public int getExpandType() {
                        return expandType;
                    }

                    public String getFooterUrl() {
                        return footerUrl;
                    }

                    public List<GoodsListBean> getGoodsList() {
                        return goodsList;
                    }

                    public String getGuideImgUrl() {
                        return guideImgUrl;
                    }

                    public double getGuideImgWidth2Height() {
                        return guideImgWidth2Height;
                    }

                    public String getGuideToast() {
                        return guideToast;
                    }

                    public String getMark() {
                        return mark;
                    }

                    public String getMarkIcon() {
                        return markIcon;
                    }

                    public String getMoreBtnText() {
                        return moreBtnText;
                    }

                    public String getRouteUrl() {
                        return routeUrl;
                    }

                    public int getStageId() {
                        return stageId;
                    }

                    public String getStageName() {
                        return stageName;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setBtnText(String btnText) {
                        this.btnText = btnText;
                    }

                    public void setExpandType(int expandType) {
                        this.expandType = expandType;
                    }

                    public void setFooterUrl(String footerUrl) {
                        this.footerUrl = footerUrl;
                    }

                    public void setGoodsList(List<GoodsListBean> goodsList) {
                        this.goodsList = goodsList;
                    }

                    public void setGuideImgUrl(String guideImgUrl) {
                        this.guideImgUrl = guideImgUrl;
                    }

                    public void setGuideImgWidth2Height(double guideImgWidth2Height) {
                        this.guideImgWidth2Height = guideImgWidth2Height;
                    }

                    public void setGuideToast(String guideToast) {
                        this.guideToast = guideToast;
                    }

                    public void setMark(String mark) {
                        this.mark = mark;
                    }

                    public void setMarkIcon(String markIcon) {
                        this.markIcon = markIcon;
                    }

                    public void setMoreBtnText(String moreBtnText) {
                        this.moreBtnText = moreBtnText;
                    }

                    public void setRouteUrl(String routeUrl) {
                        this.routeUrl = routeUrl;
                    }

                    public void setStageId(int stageId) {
                        this.stageId = stageId;
                    }

                    public void setStageName(String stageName) {
                        this.stageName = stageName;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    /**
                     * Goods entry with an id, a name, a logo, a mark and a route. It does not
                     * implement Serializable.
                     */
                    public static class GoodsListBean {
                        private int goodsId;
                        private String goodsName;
                        private String logoUrl;
                        private String mark;
                        private String routeUrl;

                        public int getGoodsId() {
                            return goodsId;
                        }

                        public String getGoodsName() {
                            return goodsName;
                        }

                        public String getLogoUrl() {
                            return logoUrl;
                        }

                        public String getMark() {
                            return mark;
                        }

                        public String getRouteUrl() {
                            return routeUrl;
                        }

                        public void setGoodsId(int goodsId) {
                            this.goodsId = goodsId;
                        }

                        public void setGoodsName(String goodsName) {
                            this.goodsName = goodsName;
                        }

                        public void setLogoUrl(String logoUrl) {
                            this.logoUrl = logoUrl;
                        }

                        public void setMark(String mark) {
                            this.mark = mark;
                        }

                        public void setRouteUrl(String routeUrl) {
                            this.routeUrl = routeUrl;
                        }
                    }
                }

                /**
                 * Serializable entry with three fields. Nothing here limits how many entries in a
                 * list are current.
                 */
                public static class FilterListBean implements Serializable {
                    private boolean current;
                    private int tabId;
                    private String tabName;

                    public int getTabId() {
                        return tabId;
                    }

                    public String getTabName() {
                        return tabName;
                    }

                    public boolean isCurrent() {
                        return current;
                    }

                    public void setCurrent(boolean current) {
                        this.current = current;
                    }

                    public void setTabId(int tabId) {
                        this.tabId = tabId;
                    }

                    public void setTabName(String tabName) {
                        this.tabName = tabName;
                    }
                }

                /**
                 * Serializable entry with a badge, a current flag, an id and a name. Like the
                 * other tab-style types, it has no serialVersionUID, so its field set determines
                 * compatibility.
                 */
                public static class CategoryListBean implements Serializable {
                    private String badgeContent;
                    private boolean current;
                    private int tabId;
                    private String tabName;

                    public String getBadgeContent() {
                        return badgeContent;
                    }

                    public int getTabId() {
                        return tabId;
                    }

                    public String getTabName() {
                        return tabName;
                    }

                    public boolean isCurrent() {
                        return current;
                    }

                    public void setBadgeContent(String badgeContent) {
                        this.badgeContent = badgeContent;
                    }

                    public void setCurrent(boolean current) {
                        this.current = current;
                    }

                    public void setTabId(int tabId) {
                        this.tabId = tabId;
                    }

                    public void setTabName(String tabName) {
                        this.tabName = tabName;
                    }
                }
            }
        }
    }

    /**
     * Item type shared by the wrapper's top-level list and by
     * SkeletonListDTO.ItemListDTO.itemList. It holds goods and product values, progress values and
     * an untyped tab list.
     */
    public static class ItemListDTO1 {
        private String backgroundColor;
        private String fontColor;
        private String footerUrl;
        private int goodsId;
        private String intro;
        private String introColor;
        /**
         * Stored as given; it is not derived from the size of any list.
         */
        private int itemCount;
        private String logoUrl;
        private String mark;
        private String moreIntro;
        /**
         * process is an int and processDesc a separate string. Nothing here builds the text from
         * the number or keeps the number within a range.
         */
        private int process;
        private String processDesc;
        private int productId;
        private String productName;
        private int productType;
        /**
         * Primitive int, 0 when unset.
         */
        private int round;
        private String routeUrl;
        /**
         * Its own subjectId, not linked to DataDTO.subjectId.
         */
        private int subjectId;
        /**
         * Untyped List<?>, so elements come back as Object and need a check and a cast.
         */
        private List<?> tabList;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getFooterUrl() {
            return footerUrl;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getIntro() {
            return intro;
        }

        public String getIntroColor() {
            return introColor;
        }

        public int getItemCount() {
            return itemCount;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMark() {
            return mark;
        }

        public String getMoreIntro() {
            return moreIntro;
        }

        public int getProcess() {
            return process;
        }

        public String getProcessDesc() {
            return processDesc;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public int getRound() {
            return round;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public List<?> getTabList() {
            return tabList;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setFooterUrl(String footerUrl) {
            this.footerUrl = footerUrl;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIntroColor(String introColor) {
            this.introColor = introColor;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMoreIntro(String moreIntro) {
            this.moreIntro = moreIntro;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setProcessDesc(String processDesc) {
            this.processDesc = processDesc;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setTabList(List<?> tabList) {
            this.tabList = tabList;
        }
    }
}

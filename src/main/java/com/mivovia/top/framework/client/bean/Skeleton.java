/*
 * Describes one block of a multi-type list: display text and colours, a show-more link with its
 * label and icons, a tab list, and two item lists. Through MultiItemEntity, getItemType returns
 * layoutType, so a multi-type adapter from the BaseRecyclerViewAdapterHelper library picks the
 * block's view type from that one field. The type parameter T sets only the element type of
 * itemList; goodsList and tabList have fixed element types. The nested TabBean keeps several
 * separate selection flags that are not linked to one another.
 */
package com.mivovia.top.framework.client.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 设置首页数据骨架
 */
public class Skeleton<T> implements MultiItemEntity {
    private int skeletonId;
    private int layoutType;
    private String title;
    private String subTitle;
    private String subTitleColor;
    private String titleColor;
    private String backgroundColor;
    private String backgroundImg;
    /**
     * Stored as given; nothing in this class sorts by it or checks it.
     */
    private int sortCode;
    /**
     * Independent of showMoreText and showMoreRouteUrl: a true flag with a null route is kept as
     * is.
     */
    private boolean showMore;
    private String showMoreText;
    private String showMoreRouteUrl;
    private String leftIcon;
    private String rightIcon;
    /**
     * Its element type is the TabBean nested in FirstChildFragmentBean's SkeletonListDTO. That is
     * a different class from the TabBean declared at the end of this file, so objects of the two
     * types cannot be mixed in this list.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean> tabList;

    /**
     * Typed by T; for example, a Skeleton<String> holds strings here, while goodsList always holds
     * ItemListDTO entries whatever T is.
     */
    private List<T> itemList;
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> goodsList;
    /**
     * An int stored next to the display fields; nothing in this class reads it.
     */
    private int code;


    public int getSkeletonId() {
        return skeletonId;
    }

    public void setSkeletonId(int skeletonId) {
        this.skeletonId = skeletonId;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(String subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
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

    public String getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(String leftIcon) {
        this.leftIcon = leftIcon;
    }

    public String getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(String rightIcon) {
        this.rightIcon = rightIcon;
    }

    public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean> getTabList() {
        return tabList;
    }

    public void setTabList(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean> tabList) {
        this.tabList = tabList;
    }

    public List<T> getItemList() {
        return itemList;
    }

    public void setItemList(List<T> itemList) {
        this.itemList = itemList;
    }

    public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> goodsList) {
        this.goodsList = goodsList;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Changing layoutType through setLayoutType also changes the value reported here. For example,
     * layoutType 3 makes this return 3, and the adapter then uses the layout registered for type
     * 3.
     */
    @Override
    public int getItemType() {
        return layoutType;
    }

    /**
     * A stand-alone tab description with its own show-more fields; none of its fields is linked to
     * the enclosing Skeleton's fields of the same name.
     */
    public static class TabBean {
        private String leftIcon;
        private int productId;
        private String showMoreRouteUrl;
        private String showMoreText;
        private String subTitle;
        private int tabId;
        private String tabName;
        private boolean hasNew;
        //是否选中
        public boolean isSelected;
        /**
         * selected is the field behind isSelected() and setSelected(). The public isSelected field
         * above is separate, so writing that field leaves isSelected() unchanged.
         */
        private boolean selected;
        /**
         * Public and also reachable through isChoose and setChoose, so direct writes and setter
         * calls touch the same value.
         */
        public boolean choose;
        private boolean showMore;
        /**
         * A fourth flag, read by isSelect() and written by setSelect(); setSelect(true) leaves
         * selected, isSelected and choose as they were.
         */
        private boolean isSelect;


        public String getLeftIcon() {
            return leftIcon;
        }

        public void setLeftIcon(String leftIcon) {
            this.leftIcon = leftIcon;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getShowMoreRouteUrl() {
            return showMoreRouteUrl;
        }

        public void setShowMoreRouteUrl(String showMoreRouteUrl) {
            this.showMoreRouteUrl = showMoreRouteUrl;
        }

        public String getShowMoreText() {
            return showMoreText;
        }

        public void setShowMoreText(String showMoreText) {
            this.showMoreText = showMoreText;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getTabId() {
            return tabId;
        }

        public void setTabId(int tabId) {
            this.tabId = tabId;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isShowMore() {
            return showMore;
        }

        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public boolean isHasNew() {
            return hasNew;
        }

        public void setHasNew(boolean hasNew) {
            this.hasNew = hasNew;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}

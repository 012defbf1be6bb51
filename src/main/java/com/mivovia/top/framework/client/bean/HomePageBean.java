/*
 * Holds a response made of a numeric code, a message, a success flag and a nested DataBean that
 * groups eight lists of page entries. Each class here is a mutable holder with the implicit
 * no-argument constructor, private fields, and public getters and setters that only read or assign
 * a field. No method validates, copies or derives a value. Fields start at Java defaults (0,
 * false, null), so any list that was never set reads back as null rather than empty. Setters keep
 * the caller's object reference, so later changes to a passed-in list show through the getter. The
 * nested classes are static, so each one can be created without an outer instance.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Top-level holder. The code, msg and success fields are stored separately, and nothing here ties
 * success to any particular code value, so callers must decide which one to trust.
 */
public class HomePageBean {

    /**
     * Defaults to 0 when never set; any int is accepted, because setCode does no range check.
     */
    private int code;
    /**
     * Null until setData is called, so callers reading nested lists must null-check this first.
     */
    private DataBean data;
    private String msg;
    /**
     * A boolean field named success, so its getter follows the bean convention and is isSuccess
     * rather than getSuccess.
     */
    private boolean success;
    public int getCode() {
        return this.code;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through it alter this
     * response.
     */
    public DataBean getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * False by default, so a response that never had setSuccess called reads as unsuccessful.
     */
    public boolean isSuccess() {
        return this.success;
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

    /**
     * Assigns the flag only; it does not touch code or msg, so the three can disagree if set
     * separately.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Groups the eight entry lists. Each list is independent, starts as null and can be set in any
     * order. Element types are distinct classes even where their fields match, so a list of one
     * type cannot be passed to another list's setter.
     */
    public static class DataBean {
        /**
         * Element type ActivityBean shares its seventeen field names and types with MenuBean and
         * NewerBean.
         */
        private List<ActivityBean> activity;
        private List<BannerBean> banner;
        private List<DkProductListBean> dkProductList;
        private List<JpProductListBean> jpProductList;
        private List<MenuBean> menu;
        private List<NewerBean> newer;
        private List<NoteListBean> noteList;
        /**
         * Element type XtProductListBean has the same five fields as JpProductListBean but is a
         * separate class.
         */
        private List<XtProductListBean> xtProductList;

        /**
         * Each getter here returns the stored list reference; adding to or removing from the
         * returned list changes this DataBean's contents.
         */
        public List<ActivityBean> getActivity() {
            return this.activity;
        }

        public List<BannerBean> getBanner() {
            return this.banner;
        }

        public List<DkProductListBean> getDkProductList() {
            return this.dkProductList;
        }

        public List<JpProductListBean> getJpProductList() {
            return this.jpProductList;
        }

        public List<MenuBean> getMenu() {
            return this.menu;
        }

        public List<NewerBean> getNewer() {
            return this.newer;
        }

        public List<NoteListBean> getNoteList() {
            return this.noteList;
        }

        public List<XtProductListBean> getXtProductList() {
            return this.xtProductList;
        }

        /**
         * Each setter here stores the given list as is, without copying. Passing null resets the
         * field to its initial state.
         */
        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setDkProductList(List<DkProductListBean> dkProductList) {
            this.dkProductList = dkProductList;
        }

        public void setJpProductList(List<JpProductListBean> jpProductList) {
            this.jpProductList = jpProductList;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

        public void setNewer(List<NewerBean> newer) {
            this.newer = newer;
        }

        public void setNoteList(List<NoteListBean> noteList) {
            this.noteList = noteList;
        }

        public void setXtProductList(List<XtProductListBean> xtProductList) {
            this.xtProductList = xtProductList;
        }

        /**
         * One note entry: a note id, title and content, plus a product id and name and a user id
         * and real name. The id and name of each pair are stored separately, and no code here
         * keeps them consistent with each other.
         */
        public static class NoteListBean {
            private String noteContent;
            /**
             * An int, so an unset note reads as id 0, which callers cannot tell apart from a real
             * id of 0.
             */
            private int noteId;
            private String noteTitle;
            private int productId;
            private String productName;
            private String realName;
            private int userId;

            public String getNoteContent() {
                return this.noteContent;
            }

            public int getNoteId() {
                return this.noteId;
            }

            public String getNoteTitle() {
                return this.noteTitle;
            }

            public int getProductId() {
                return this.productId;
            }

            public String getProductName() {
                return this.productName;
            }

            public String getRealName() {
                return this.realName;
            }

            public int getUserId() {
                return this.userId;
            }

            /**
             * Stores the content string as given; no trimming, length limit or null check is
             * applied.
             */
            public void setNoteContent(String noteContent) {
                this.noteContent = noteContent;
            }

            public void setNoteId(int noteId) {
                this.noteId = noteId;
            }

            public void setNoteTitle(String noteTitle) {
                this.noteTitle = noteTitle;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Holds two product slots side by side in one instance, a Left and a Right, each with the
         * same five fields: logo, package flag, id, name and type. If only one side is set, the
         * other keeps its defaults: for example, productIdRight stays 0, appLogoRight,
         * productNameRight and productTypeRight stay null, and isPackageRight stays false.
         */
        public static class DkProductListBean {
            private String appLogoLeft;
            private String appLogoRight;
            /**
             * Boolean fields named with an is prefix give accessors that repeat it:
             * isIsPackageLeft and setIsPackageLeft. Code that finds these methods by name must use
             * that exact spelling.
             */
            private boolean isPackageLeft;
            private boolean isPackageRight;
            /**
             * The Left and Right ids are stored independently; nothing prevents both sides from
             * holding the same product id.
             */
            private int productIdLeft;
            private int productIdRight;
            private String productNameLeft;
            private String productNameRight;
            private String productTypeLeft;
            private String productTypeRight;

            public String getAppLogoLeft() {
                return this.appLogoLeft;
            }

            public String getAppLogoRight() {
                return this.appLogoRight;
            }

            public int getProductIdLeft() {
                return this.productIdLeft;
            }

            public int getProductIdRight() {
                return this.productIdRight;
            }

            public String getProductNameLeft() {
                return this.productNameLeft;
            }

            public String getProductNameRight() {
                return this.productNameRight;
            }

            public String getProductTypeLeft() {
                return this.productTypeLeft;
            }

            public String getProductTypeRight() {
                return this.productTypeRight;
            }

            /**
             * Returns false until setIsPackageLeft(true) is called, matching the Java default for
             * boolean.
             */
            public boolean isIsPackageLeft() {
                return this.isPackageLeft;
            }

            /**
             * The Right-side counterpart of isIsPackageLeft, with the same doubled is prefix.
             */
            public boolean isIsPackageRight() {
                return this.isPackageRight;
            }

            public void setAppLogoLeft(String appLogoLeft) {
                this.appLogoLeft = appLogoLeft;
            }

            public void setAppLogoRight(String appLogoRight) {
                this.appLogoRight = appLogoRight;
            }

            /**
             * The setter drops only the leading is of the getter name, so the getter and setter
             * are not name-symmetric.
             */
            public void setIsPackageLeft(boolean isPackageLeft) {
                this.isPackageLeft = isPackageLeft;
            }

            public void setIsPackageRight(boolean isPackageRight) {
                this.isPackageRight = isPackageRight;
            }

            public void setProductIdLeft(int productIdLeft) {
                this.productIdLeft = productIdLeft;
            }

            public void setProductIdRight(int productIdRight) {
                this.productIdRight = productIdRight;
            }

            public void setProductNameLeft(String productNameLeft) {
                this.productNameLeft = productNameLeft;
            }

            public void setProductNameRight(String productNameRight) {
                this.productNameRight = productNameRight;
            }

            public void setProductTypeLeft(String productTypeLeft) {
                this.productTypeLeft = productTypeLeft;
            }

            public void setProductTypeRight(String productTypeRight) {
                this.productTypeRight = productTypeRight;
            }
        }

        /**
         * One product per instance, with the same five fields as one side of DkProductListBean but
         * without the Left and Right suffixes.
         */
        public static class JpProductListBean {
            private String appLogo;
            /**
             * Same naming pattern as in DkProductListBean: the accessors are isIsPackage and
             * setIsPackage.
             */
            private boolean isPackage;
            private int productId;
            private String productName;
            private String productType;

            public String getAppLogo() {
                return this.appLogo;
            }

            public int getProductId() {
                return this.productId;
            }

            public String getProductName() {
                return this.productName;
            }

            public String getProductType() {
                return this.productType;
            }

            /**
             * Reads the package flag; it is false unless a caller set it.
             */
            public boolean isIsPackage() {
                return this.isPackage;
            }

            public void setAppLogo(String appLogo) {
                this.appLogo = appLogo;
            }

            public void setIsPackage(boolean isPackage) {
                this.isPackage = isPackage;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }
        }

        /**
         * Matches JpProductListBean field for field, but as a separate class. Moving entries
         * between the two list types needs per-element copying through the getters and setters.
         */
        public static class XtProductListBean {
            private String appLogo;
            private boolean isPackage;
            private int productId;
            private String productName;
            private String productType;

            public String getAppLogo() {
                return this.appLogo;
            }

            public int getProductId() {
                return this.productId;
            }

            public String getProductName() {
                return this.productName;
            }

            public String getProductType() {
                return this.productType;
            }

            /**
             * Same doubled is prefix as in JpProductListBean, so code written against one class's
             * accessor names also fits this one.
             */
            public boolean isIsPackage() {
                return this.isPackage;
            }

            public void setAppLogo(String appLogo) {
                this.appLogo = appLogo;
            }

            public void setIsPackage(boolean isPackage) {
                this.isPackage = isPackage;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }
        }

        /**
         * A page entry with seventeen fields: click count, creator and updater ids and times,
         * description, start and end times, id, a deleted marker, link id and URL, name, picture
         * URL, sort value, status and type. Every field is only stored and read back.
         */
        public static class MenuBean {
            private int clickCount;
            /**
             * The time fields are plain Strings. This class neither parses nor compares them, so
             * any ordering of startTime and endTime has to be done by the caller after parsing.
             */
            private String createTime;
            private int createUser;
            private String description;
            private String endTime;
            private int id;
            /**
             * An int, not a boolean, so any value is accepted and its getter is getIsDeleted.
             * Checks against it must compare numbers.
             */
            private int isDeleted;
            private int linkId;
            private String linkUrl;
            private String name;
            private String pictureUrl;
            /**
             * Only stored. The lists in DataBean are not reordered by this value here; order is
             * whatever the list already had.
             */
            private int sort;
            private String startTime;
            /**
             * An int with no fixed set of allowed values here; 0 is also what an unset entry reads
             * as.
             */
            private int status;
            private String type;
            private String updateTime;
            private int updateUser;

            public int getClickCount() {
                return this.clickCount;
            }

            public String getCreateTime() {
                return this.createTime;
            }

            public int getCreateUser() {
                return this.createUser;
            }

            public String getDescription() {
                return this.description;
            }

            public String getEndTime() {
                return this.endTime;
            }

            public int getId() {
                return this.id;
            }

            public int getIsDeleted() {
                return this.isDeleted;
            }

            public int getLinkId() {
                return this.linkId;
            }

            public String getLinkUrl() {
                return this.linkUrl;
            }

            public String getName() {
                return this.name;
            }

            public String getPictureUrl() {
                return this.pictureUrl;
            }

            /**
             * Returns 0 for an entry whose sort was never set, which then sorts like an explicit
             * 0.
             */
            public int getSort() {
                return this.sort;
            }

            public String getStartTime() {
                return this.startTime;
            }

            public int getStatus() {
                return this.status;
            }

            public String getType() {
                return this.type;
            }

            public String getUpdateTime() {
                return this.updateTime;
            }

            public int getUpdateUser() {
                return this.updateUser;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Stores any int as given, with no mapping to true or false.
             */
            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setLinkId(int linkId) {
                this.linkId = linkId;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(int updateUser) {
                this.updateUser = updateUser;
            }
        }

        /**
         * Has the same seventeen field names and types as MenuBean, declared as its own class.
         * Changes made to one of these entry classes are not reflected in the others.
         */
        public static class NewerBean {
            private int clickCount;
            private String createTime;
            private int createUser;
            private String description;
            private String endTime;
            private int id;
            /**
             * Like MenuBean's isDeleted, an int that holds whatever value was set, with 0 when
             * unset.
             */
            private int isDeleted;
            private int linkId;
            private String linkUrl;
            private String name;
            private String pictureUrl;
            private int sort;
            private String startTime;
            private int status;
            private String type;
            private String updateTime;
            private int updateUser;

            public int getClickCount() {
                return this.clickCount;
            }

            public String getCreateTime() {
                return this.createTime;
            }

            public int getCreateUser() {
                return this.createUser;
            }

            public String getDescription() {
                return this.description;
            }

            public String getEndTime() {
                return this.endTime;
            }

            public int getId() {
                return this.id;
            }

            public int getIsDeleted() {
                return this.isDeleted;
            }

            public int getLinkId() {
                return this.linkId;
            }

            public String getLinkUrl() {
                return this.linkUrl;
            }

            public String getName() {
                return this.name;
            }

            public String getPictureUrl() {
                return this.pictureUrl;
            }

            public int getSort() {
                return this.sort;
            }

            public String getStartTime() {
                return this.startTime;
            }

            /**
             * Returns the raw int status; no meaning is attached to particular values in this
             * class.
             */
            public int getStatus() {
                return this.status;
            }

            public String getType() {
                return this.type;
            }

            public String getUpdateTime() {
                return this.updateTime;
            }

            public int getUpdateUser() {
                return this.updateUser;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setLinkId(int linkId) {
                this.linkId = linkId;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(int updateUser) {
                this.updateUser = updateUser;
            }
        }

        /**
         * Repeats MenuBean's seventeen fields as a separate type, used as the element type of the
         * activity list in DataBean.
         */
        public static class ActivityBean {
            private int clickCount;
            private String createTime;
            private int createUser;
            private String description;
            private String endTime;
            private int id;
            private int isDeleted;
            private int linkId;
            private String linkUrl;
            private String name;
            private String pictureUrl;
            private int sort;
            private String startTime;
            private int status;
            private String type;
            private String updateTime;
            private int updateUser;

            public int getClickCount() {
                return this.clickCount;
            }

            public String getCreateTime() {
                return this.createTime;
            }

            public int getCreateUser() {
                return this.createUser;
            }

            public String getDescription() {
                return this.description;
            }

            public String getEndTime() {
                return this.endTime;
            }

            /**
             * Returns 0 when unset, the same value an entry would have if its real id were 0.
             */
            public int getId() {
                return this.id;
            }

            public int getIsDeleted() {
                return this.isDeleted;
            }

            public int getLinkId() {
                return this.linkId;
            }

            public String getLinkUrl() {
                return this.linkUrl;
            }

            public String getName() {
                return this.name;
            }

            public String getPictureUrl() {
                return this.pictureUrl;
            }

            public int getSort() {
                return this.sort;
            }

            public String getStartTime() {
                return this.startTime;
            }

            public int getStatus() {
                return this.status;
            }

            public String getType() {
                return this.type;
            }

            public String getUpdateTime() {
                return this.updateTime;
            }

            public int getUpdateUser() {
                return this.updateUser;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setLinkId(int linkId) {
                this.linkId = linkId;
            }

            /**
             * Stores the URL string unchanged; no format check or encoding happens here.
             */
            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(int updateUser) {
                this.updateUser = updateUser;
            }
        }

        /**
         * Same as the other seventeen-field entry classes, except that the description field is
         * named desc, with accessors getDesc and setDesc. Code that copies values between this
         * class and the others must map description to desc by hand.
         */
        public static class BannerBean {
            private int clickCount;
            private String createTime;
            private int createUser;
            /**
             * Shortened name for the description text; every other field name matches MenuBean.
             */
            private String desc;
            private String endTime;
            private int id;
            private int isDeleted;
            private int linkId;
            private String linkUrl;
            private String name;
            private String pictureUrl;
            private int sort;
            private String startTime;
            private int status;
            private String type;
            private String updateTime;
            private int updateUser;

            public int getClickCount() {
                return this.clickCount;
            }

            public String getCreateTime() {
                return this.createTime;
            }

            public int getCreateUser() {
                return this.createUser;
            }

            /**
             * Reads desc; there is no getDescription on this class.
             */
            public String getDesc() {
                return this.desc;
            }

            public String getEndTime() {
                return this.endTime;
            }

            public int getId() {
                return this.id;
            }

            public int getIsDeleted() {
                return this.isDeleted;
            }

            public int getLinkId() {
                return this.linkId;
            }

            public String getLinkUrl() {
                return this.linkUrl;
            }

            public String getName() {
                return this.name;
            }

            public String getPictureUrl() {
                return this.pictureUrl;
            }

            public int getSort() {
                return this.sort;
            }

            public String getStartTime() {
                return this.startTime;
            }

            public int getStatus() {
                return this.status;
            }

            public String getType() {
                return this.type;
            }

            public String getUpdateTime() {
                return this.updateTime;
            }

            public int getUpdateUser() {
                return this.updateUser;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            /**
             * Assigns desc only; no other field is touched.
             */
            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setLinkId(int linkId) {
                this.linkId = linkId;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Like every other setter here, a single assignment with no side effects on other
             * fields or on the enclosing DataBean.
             */
            public void setUpdateUser(int updateUser) {
                this.updateUser = updateUser;
            }
        }
    }
}

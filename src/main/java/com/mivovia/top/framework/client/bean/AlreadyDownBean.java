/*
 * Maps a JSON reply that lists content in two groupings into nested beans. An envelope with code,
 * msg and success wraps a data object. That object holds one keyed packaged entry and a list of
 * unpackaged entries. A packaged entry reaches its items through stages, then goods, then items,
 * while an unpackaged entry holds one goods object with its items directly. Every class only
 * stores and returns values with no checks, so any link on that path can be null when the JSON
 * leaves it out, and callers must test each level before descending.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope. Gson writes the private fields directly by reflection, so the JSON keys must
 * match the field names code, data, msg and success exactly. The getters and setters serve the
 * app's own code and play no part in parsing.
 */
public class AlreadyDownBean {

    /**
     * Stays 0 when the reply omits the key. Nothing here ties this value to success, so the two
     * are read independently.
     */
    private int code;
    /**
     * Null when the reply has no data key or sends JSON null, so getData() must be null-checked
     * before any nested read.
     */
    private DataBean data;
    /**
     * Kept as raw text and not interpreted here.
     */
    private String msg;
    /**
     * A missing key leaves false, the same as an explicit false, so the two cases cannot be told
     * apart after parsing.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    /**
     * Payload holding the two groupings side by side: packageMap, an object of which only one key
     * is bound, and unPackageList, an array of flat entries. Either can be null independently of
     * the other.
     */
    public static class DataBean {

        /**
         * Parsed as a bean, not a Java Map, so only keys declared in PackageMapBean survive. For
         * example, {"3":{...},"5":{...}} keeps the first entry and silently drops the second.
         */
        private PackageMapBean packageMap;
        /**
         * The list Gson builds is stored as is, and getUnPackageList() returns that same
         * reference, so changes made through it alter this bean. An empty JSON array gives an
         * empty list; a missing key gives null.
         */
        private List<UnPackageListBean> unPackageList;

        public PackageMapBean getPackageMap() {
            return packageMap;
        }

        public List<UnPackageListBean> getUnPackageList() {
            return unPackageList;
        }

        public void setPackageMap(PackageMapBean packageMap) {
            this.packageMap = packageMap;
        }

        public void setUnPackageList(List<UnPackageListBean> unPackageList) {
            this.unPackageList = unPackageList;
        }

        /**
         * Binds one fixed key of the packageMap object. Reading another key needs another field
         * with its own SerializedName.
         */
        public static class PackageMapBean {

            /**
             * The annotation is needed because the key starts with a digit and cannot be a Java
             * field name. Gson matches the literal key, so a reply keyed differently leaves this
             * field null.
             */
            @SerializedName("3")
            private _$3Bean _$3;

            /**
             * Returns null whenever the packageMap object lacks that exact key.
             */
            public _$3Bean get_$3() {
                return _$3;
            }

            /**
             * When serialised with Gson, the value is written back under the same key "3", not
             * under the field name.
             */
            public void set_$3(_$3Bean _$3) {
                this._$3 = _$3;
            }

            /**
             * One packaged product, whose items sit three levels down: stageList, then each
             * stage's goodsList, then each goods entry's itemsList. Its header fields match
             * UnPackageListBean's one for one. The two are separate classes, so a field added to
             * one must also be added to the other for both groupings to carry it.
             */
            public static class _$3Bean {

                /**
                 * Stored as text exactly as sent, with no date parsing or format check, so any
                 * comparison must parse it first.
                 */
                private String expireDate;
                /**
                 * Bound to a class with no fields, so only whether the object is present
                 * (non-null) survives. The reply must send a JSON object or null here; an array or
                 * string makes parsing fail.
                 */
                private GoodsBean goods;
                /**
                 * Taken as sent. Nothing here checks it against the size of stageList or the goods
                 * lists, so the count and the lists can disagree.
                 */
                private int goodsCount;
                /**
                 * Held separately from goodsCount with no rule linking the two, and neither is
                 * recomputed from the lists.
                 */
                private int goodsDownloadCount;
                /**
                 * Gson binds this from the JSON key isPackage, the field name, even though the
                 * getter is named isIsPackage. Renaming the field without adding a SerializedName
                 * breaks that binding.
                 */
                private boolean isPackage;
                private String logoUrl;
                /**
                 * An int, so a fractional or out-of-range JSON number makes Gson throw. A missing
                 * key yields 0, which code cannot tell apart from a real value of 0.
                 */
                private int productId;
                private String productName;
                /**
                 * A plain int with no enumeration here; its values are not checked.
                 */
                private int productType;
                /**
                 * Text like expireDate. Stages, goods and items each carry their own updateTime,
                 * parsed independently of this one.
                 */
                private String updateTime;
                /**
                 * Typed as StageListBean, unlike UnPackageListBean's untyped stageList, so
                 * elements here come back as beans with typed fields.
                 */
                private List<StageListBean> stageList;

                public String getExpireDate() {
                    return expireDate;
                }

                public GoodsBean getGoods() {
                    return goods;
                }

                public int getGoodsCount() {
                    return goodsCount;
                }

                public int getGoodsDownloadCount() {
                    return goodsDownloadCount;
                }

                public String getLogoUrl() {
                    return logoUrl;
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

                public String getUpdateTime() {
                    return updateTime;
                }

                public List<StageListBean> getStageList() {
                    return stageList;
                }

                public boolean isIsPackage() {
                    return isPackage;
                }

                public void setExpireDate(String expireDate) {
                    this.expireDate = expireDate;
                }

                public void setGoods(GoodsBean goods) {
                    this.goods = goods;
                }

                public void setGoodsCount(int goodsCount) {
                    this.goodsCount = goodsCount;
                }

                public void setGoodsDownloadCount(int goodsDownloadCount) {
                    this.goodsDownloadCount = goodsDownloadCount;
                }

                public void setIsPackage(boolean isPackage) {
                    this.isPackage = isPackage;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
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

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setStageList(List<StageListBean> stageList) {
                    this.stageList = stageList;
                }

                /**
                 * Declares no fields, so Gson skips every key inside the object it is given and
                 * the instance carries no data. Package goods must be read through stageList
                 * instead.
                 */
                public static class GoodsBean {
                }

                /**
                 * One stage of a packaged product, holding its own goods list. Order in stageList
                 * follows the JSON array; stageIndex is a separate value, and nothing here sorts
                 * by it.
                 */
                public static class StageListBean {

                    private String stageDesc;
                    /**
                     * stageId and stageIndex are separate ints with no check linking them, and
                     * both default to 0 when missing.
                     */
                    private int stageId;
                    private int stageIndex;
                    private String stageName;
                    private String updateTime;
                    /**
                     * Null when absent. Each element is a GoodsListBean, which has the same shape
                     * as GoodsBeanX used by unpackaged entries.
                     */
                    private List<GoodsListBean> goodsList;

                    public String getStageDesc() {
                        return stageDesc;
                    }

                    public int getStageId() {
                        return stageId;
                    }

                    public int getStageIndex() {
                        return stageIndex;
                    }

                    public String getStageName() {
                        return stageName;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public List<GoodsListBean> getGoodsList() {
                        return goodsList;
                    }

                    public void setStageDesc(String stageDesc) {
                        this.stageDesc = stageDesc;
                    }

                    public void setStageId(int stageId) {
                        this.stageId = stageId;
                    }

                    public void setStageIndex(int stageIndex) {
                        this.stageIndex = stageIndex;
                    }

                    public void setStageName(String stageName) {
                        this.stageName = stageName;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setGoodsList(List<GoodsListBean> goodsList) {
                        this.goodsList = goodsList;
                    }

                    /**
                     * One goods entry inside a stage, holding counts, display text and its items.
                     * GoodsBeanX repeats the same fields under another class, so changes to the
                     * JSON shape must be applied to both.
                     */
                    public static class GoodsListBean {

                        /**
                         * Not recomputed from the items' runningTime values, so the two may
                         * differ. As an int, a value above 2147483647 makes Gson throw rather than
                         * wrap.
                         */
                        private int allRunningTime;
                        /**
                         * audioDownloadCount, videoDownloadCount and downloadCount are three
                         * independent ints; nothing here sums or compares them.
                         */
                        private int audioDownloadCount;
                        private String author;
                        private String category;
                        /**
                         * A String, not a number, so sorting by it compares text: "10" orders
                         * before "9".
                         */
                        private String categorySortCode;
                        private int downloadCount;
                        private int goodsId;
                        private String goodsLogoUrl;
                        private String goodsName;
                        /**
                         * An int, unlike categorySortCode, so numeric ordering applies. Nothing in
                         * this class sorts itemsList by it.
                         */
                        private int sortCode;
                        private String updateTime;
                        private int videoDownloadCount;
                        /**
                         * Null when the key is absent. Each item's own goodsId is parsed
                         * separately from this entry's goodsId, so the two are not forced to
                         * match.
                         */
                        private List<ItemsListBean> itemsList;

                        public int getAllRunningTime() {
                            return allRunningTime;
                        }

                        public int getAudioDownloadCount() {
                            return audioDownloadCount;
                        }

                        public String getAuthor() {
                            return author;
                        }

                        public String getCategory() {
                            return category;
                        }

                        public String getCategorySortCode() {
                            return categorySortCode;
                        }

                        public int getDownloadCount() {
                            return downloadCount;
                        }

                        public int getGoodsId() {
                            return goodsId;
                        }

                        public String getGoodsLogoUrl() {
                            return goodsLogoUrl;
                        }

                        public String getGoodsName() {
                            return goodsName;
                        }

                        public int getSortCode() {
                            return sortCode;
                        }

                        public String getUpdateTime() {
                            return updateTime;
                        }

                        public int getVideoDownloadCount() {
                            return videoDownloadCount;
                        }

                        public List<ItemsListBean> getItemsList() {
                            return itemsList;
                        }

                        public void setAllRunningTime(int allRunningTime) {
                            this.allRunningTime = allRunningTime;
                        }

                        public void setAudioDownloadCount(int audioDownloadCount) {
                            this.audioDownloadCount = audioDownloadCount;
                        }

                        public void setAuthor(String author) {
                            this.author = author;
                        }

                        public void setCategory(String category) {
                            this.category = category;
                        }

                        public void setCategorySortCode(String categorySortCode) {
                            this.categorySortCode = categorySortCode;
                        }

                        public void setDownloadCount(int downloadCount) {
                            this.downloadCount = downloadCount;
                        }

                        public void setGoodsId(int goodsId) {
                            this.goodsId = goodsId;
                        }

                        public void setGoodsLogoUrl(String goodsLogoUrl) {
                            this.goodsLogoUrl = goodsLogoUrl;
                        }

                        public void setGoodsName(String goodsName) {
                            this.goodsName = goodsName;
                        }

                        public void setSortCode(int sortCode) {
                            this.sortCode = sortCode;
                        }

                        public void setUpdateTime(String updateTime) {
                            this.updateTime = updateTime;
                        }

                        public void setVideoDownloadCount(int videoDownloadCount) {
                            this.videoDownloadCount = videoDownloadCount;
                        }

                        public void setItemsList(List<ItemsListBean> itemsList) {
                            this.itemsList = itemsList;
                        }

                        /**
                         * One item with audio, video, text and PDF fields side by side. Every
                         * value is a plain copy of the JSON and nothing is computed, so, for
                         * example, breakPoint is never clamped against runningTime.
                         */
                        public static class ItemsListBean {

                            /**
                             * audioDowned, audioDownload and audioFree keep whatever integer the
                             * reply sends; nothing here maps them to true or false.
                             */
                            private int audioDowned;
                            private int audioDownload;
                            private int audioFree;
                            /**
                             * audioUrl and audioUrlTrail are independent strings. Either can be
                             * null or empty while the other is set, and no fallback between them
                             * exists here.
                             */
                            private String audioUrl;
                            private String audioUrlTrail;
                            /**
                             * Defaults to 0 when missing, and no check keeps it within
                             * runningTime.
                             */
                            private int breakPoint;
                            /**
                             * chapterId, goodsId and itemId are separate ints with no uniqueness
                             * check, so duplicates in the list are kept.
                             */
                            private int chapterId;
                            private int goodsId;
                            /**
                             * A missing or null key gives false, so absence reads the same as an
                             * explicit false.
                             */
                            private boolean hasRights;
                            private String itemDesc;
                            private int itemId;
                            private String itemIntro;
                            private String itemName;
                            private String pdfUrl;
                            private int runningTime;
                            private int sortCode;
                            /**
                             * Stored as received; no markup is stripped or decoded here.
                             */
                            private String textContent;
                            private String updateTime;
                            /**
                             * videoDowned, videoDownload and videoFree follow the same rules as
                             * the three audio ints.
                             */
                            private int videoDowned;
                            private int videoDownload;
                            private int videoFree;
                            /**
                             * videoUrl and videoUrlTrail are independent in the same way as the
                             * audio pair.
                             */
                            private String videoUrl;
                            private String videoUrlTrail;

                            public int getAudioDowned() {
                                return audioDowned;
                            }

                            public int getAudioDownload() {
                                return audioDownload;
                            }

                            public int getAudioFree() {
                                return audioFree;
                            }

                            public String getAudioUrl() {
                                return audioUrl;
                            }

                            public String getAudioUrlTrail() {
                                return audioUrlTrail;
                            }

                            public int getBreakPoint() {
                                return breakPoint;
                            }

                            public int getChapterId() {
                                return chapterId;
                            }

                            public int getGoodsId() {
                                return goodsId;
                            }

                            public String getItemDesc() {
                                return itemDesc;
                            }

                            public int getItemId() {
                                return itemId;
                            }

                            public String getItemIntro() {
                                return itemIntro;
                            }

                            public String getItemName() {
                                return itemName;
                            }

                            public String getPdfUrl() {
                                return pdfUrl;
                            }

                            public int getRunningTime() {
                                return runningTime;
                            }

                            public int getSortCode() {
                                return sortCode;
                            }

                            public String getTextContent() {
                                return textContent;
                            }

                            public String getUpdateTime() {
                                return updateTime;
                            }

                            public int getVideoDowned() {
                                return videoDowned;
                            }

                            public int getVideoDownload() {
                                return videoDownload;
                            }

                            public int getVideoFree() {
                                return videoFree;
                            }

                            public String getVideoUrl() {
                                return videoUrl;
                            }

                            public String getVideoUrlTrail() {
                                return videoUrlTrail;
                            }

                            public boolean isHasRights() {
                                return hasRights;
                            }

                            public void setAudioDowned(int audioDowned) {
                                this.audioDowned = audioDowned;
                            }

                            public void setAudioDownload(int audioDownload) {
                                this.audioDownload = audioDownload;
                            }

                            public void setAudioFree(int audioFree) {
                                this.audioFree = audioFree;
                            }

                            public void setAudioUrl(String audioUrl) {
                                this.audioUrl = audioUrl;
                            }

                            public void setAudioUrlTrail(String audioUrlTrail) {
                                this.audioUrlTrail = audioUrlTrail;
                            }

                            public void setBreakPoint(int breakPoint) {
                                this.breakPoint = breakPoint;
                            }

                            public void setChapterId(int chapterId) {
                                this.chapterId = chapterId;
                            }

                            public void setGoodsId(int goodsId) {
                                this.goodsId = goodsId;
                            }

                            public void setHasRights(boolean hasRights) {
                                this.hasRights = hasRights;
                            }

                            public void setItemDesc(String itemDesc) {
                                this.itemDesc = itemDesc;
                            }

                            public void setItemId(int itemId) {
                                this.itemId = itemId;
                            }

                            public void setItemIntro(String itemIntro) {
                                this.itemIntro = itemIntro;
                            }

                            public void setItemName(String itemName) {
                                this.itemName = itemName;
                            }

                            public void setPdfUrl(String pdfUrl) {
                                this.pdfUrl = pdfUrl;
                            }

                            public void setRunningTime(int runningTime) {
                                this.runningTime = runningTime;
                            }

                            public void setSortCode(int sortCode) {
                                this.sortCode = sortCode;
                            }

                            public void setTextContent(String textContent) {
                                this.textContent = textContent;
                            }

                            public void setUpdateTime(String updateTime) {
                                this.updateTime = updateTime;
                            }

                            public void setVideoDowned(int videoDowned) {
                                this.videoDowned = videoDowned;
                            }

                            public void setVideoDownload(int videoDownload) {
                                this.videoDownload = videoDownload;
                            }

                            public void setVideoFree(int videoFree) {
                                this.videoFree = videoFree;
                            }

                            public void setVideoUrl(String videoUrl) {
                                this.videoUrl = videoUrl;
                            }

                            public void setVideoUrlTrail(String videoUrlTrail) {
                                this.videoUrlTrail = videoUrlTrail;
                            }
                        }
                    }
                }
            }
        }

        /**
         * One entry of unPackageList. It carries the same header fields as _$3Bean, but its items
         * hang directly off goods (GoodsBeanX) rather than off stages.
         */
        public static class UnPackageListBean {

            private String expireDate;
            /**
             * Unlike _$3Bean.goods, this is a full bean, so the reply's goods object is kept
             * together with its items.
             */
            private GoodsBeanX goods;
            private int goodsCount;
            private int goodsDownloadCount;
            /**
             * Bound from the JSON key isPackage, as in the packaged bean. Nothing here forces it
             * to be false for entries in this list.
             */
            private boolean isPackage;
            private String logoUrl;
            private int productId;
            private String productName;
            private int productType;
            private String updateTime;
            /**
             * Declared as List<?>, so Gson has no element type and builds each element as a
             * generic value (maps for objects, Double for numbers, strings for text) rather than
             * as StageListBean.
             */
            private List<?> stageList;

            public String getExpireDate() {
                return expireDate;
            }

            public GoodsBeanX getGoods() {
                return goods;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public int getGoodsDownloadCount() {
                return goodsDownloadCount;
            }

            public String getLogoUrl() {
                return logoUrl;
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

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Callers must inspect or cast the elements themselves; a JSON object element comes
             * back as a map with String keys.
             */
            public List<?> getStageList() {
                return stageList;
            }

            public boolean isIsPackage() {
                return isPackage;
            }

            public void setExpireDate(String expireDate) {
                this.expireDate = expireDate;
            }

            public void setGoods(GoodsBeanX goods) {
                this.goods = goods;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public void setGoodsDownloadCount(int goodsDownloadCount) {
                this.goodsDownloadCount = goodsDownloadCount;
            }

            public void setIsPackage(boolean isPackage) {
                this.isPackage = isPackage;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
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

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setStageList(List<?> stageList) {
                this.stageList = stageList;
            }

            /**
             * Same field set and rules as GoodsListBean, but its own class, so values parsed into
             * one are never shared with the other.
             */
            public static class GoodsBeanX {

                private int allRunningTime;
                private int audioDownloadCount;
                private String author;
                private String category;
                private String categorySortCode;
                private int downloadCount;
                private int goodsId;
                private String goodsLogoUrl;
                private String goodsName;
                private int sortCode;
                private String updateTime;
                private int videoDownloadCount;
                /**
                 * Elements are ItemsListBeanX, a copy of ItemsListBean, so code written against
                 * one item type cannot accept the other without conversion.
                 */
                private List<ItemsListBeanX> itemsList;

                public int getAllRunningTime() {
                    return allRunningTime;
                }

                public int getAudioDownloadCount() {
                    return audioDownloadCount;
                }

                public String getAuthor() {
                    return author;
                }

                public String getCategory() {
                    return category;
                }

                public String getCategorySortCode() {
                    return categorySortCode;
                }

                public int getDownloadCount() {
                    return downloadCount;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsLogoUrl() {
                    return goodsLogoUrl;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public int getVideoDownloadCount() {
                    return videoDownloadCount;
                }

                public List<ItemsListBeanX> getItemsList() {
                    return itemsList;
                }

                public void setAllRunningTime(int allRunningTime) {
                    this.allRunningTime = allRunningTime;
                }

                public void setAudioDownloadCount(int audioDownloadCount) {
                    this.audioDownloadCount = audioDownloadCount;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }

                public void setCategory(String category) {
                    this.category = category;
                }

                public void setCategorySortCode(String categorySortCode) {
                    this.categorySortCode = categorySortCode;
                }

                public void setDownloadCount(int downloadCount) {
                    this.downloadCount = downloadCount;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsLogoUrl(String goodsLogoUrl) {
                    this.goodsLogoUrl = goodsLogoUrl;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setVideoDownloadCount(int videoDownloadCount) {
                    this.videoDownloadCount = videoDownloadCount;
                }

                public void setItemsList(List<ItemsListBeanX> itemsList) {
                    this.itemsList = itemsList;
                }

                /**
                 * Field-for-field copy of ItemsListBean with the same defaults: ints 0, booleans
                 * false, and strings null when keys are absent.
                 */
                public static class ItemsListBeanX {

                    /**
                     * The three audio ints keep whatever integer the reply sends, as in
                     * ItemsListBean.
                     */
                    private int audioDowned;
                    private int audioDownload;
                    private int audioFree;
                    private String audioUrl;
                    private String audioUrlTrail;
                    private int breakPoint;
                    private int chapterId;
                    private int goodsId;
                    /**
                     * Absent means false, as in ItemsListBean.
                     */
                    private boolean hasRights;
                    private String itemDesc;
                    private int itemId;
                    private String itemIntro;
                    private String itemName;
                    private String pdfUrl;
                    private int runningTime;
                    private int sortCode;
                    private String textContent;
                    private String updateTime;
                    private int videoDowned;
                    private int videoDownload;
                    private int videoFree;
                    private String videoUrl;
                    private String videoUrlTrail;

                    public int getAudioDowned() {
                        return audioDowned;
                    }

                    public int getAudioDownload() {
                        return audioDownload;
                    }

                    public int getAudioFree() {
                        return audioFree;
                    }

                    public String getAudioUrl() {
                        return audioUrl;
                    }

                    public String getAudioUrlTrail() {
                        return audioUrlTrail;
                    }

                    public int getBreakPoint() {
                        return breakPoint;
                    }

                    public int getChapterId() {
                        return chapterId;
                    }

                    public int getGoodsId() {
                        return goodsId;
                    }

                    public String getItemDesc() {
                        return itemDesc;
                    }

                    public int getItemId() {
                        return itemId;
                    }

                    public String getItemIntro() {
                        return itemIntro;
                    }

                    public String getItemName() {
                        return itemName;
                    }

                    public String getPdfUrl() {
                        return pdfUrl;
                    }

                    public int getRunningTime() {
                        return runningTime;
                    }

                    public int getSortCode() {
                        return sortCode;
                    }

                    public String getTextContent() {
                        return textContent;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public int getVideoDowned() {
                        return videoDowned;
                    }

                    public int getVideoDownload() {
                        return videoDownload;
                    }

                    public int getVideoFree() {
                        return videoFree;
                    }

                    public String getVideoUrl() {
                        return videoUrl;
                    }

                    public String getVideoUrlTrail() {
                        return videoUrlTrail;
                    }

                    public boolean isHasRights() {
                        return hasRights;
                    }

                    public void setAudioDowned(int audioDowned) {
                        this.audioDowned = audioDowned;
                    }

                    public void setAudioDownload(int audioDownload) {
                        this.audioDownload = audioDownload;
                    }

                    public void setAudioFree(int audioFree) {
                        this.audioFree = audioFree;
                    }

                    public void setAudioUrl(String audioUrl) {
                        this.audioUrl = audioUrl;
                    }

                    public void setAudioUrlTrail(String audioUrlTrail) {
                        this.audioUrlTrail = audioUrlTrail;
                    }

                    public void setBreakPoint(int breakPoint) {
                        this.breakPoint = breakPoint;
                    }

                    public void setChapterId(int chapterId) {
                        this.chapterId = chapterId;
                    }

                    public void setGoodsId(int goodsId) {
                        this.goodsId = goodsId;
                    }

                    public void setHasRights(boolean hasRights) {
                        this.hasRights = hasRights;
                    }

                    public void setItemDesc(String itemDesc) {
                        this.itemDesc = itemDesc;
                    }

                    public void setItemId(int itemId) {
                        this.itemId = itemId;
                    }

                    public void setItemIntro(String itemIntro) {
                        this.itemIntro = itemIntro;
                    }

                    public void setItemName(String itemName) {
                        this.itemName = itemName;
                    }

                    public void setPdfUrl(String pdfUrl) {
                        this.pdfUrl = pdfUrl;
                    }

                    public void setRunningTime(int runningTime) {
                        this.runningTime = runningTime;
                    }

                    public void setSortCode(int sortCode) {
                        this.sortCode = sortCode;
                    }

                    public void setTextContent(String textContent) {
                        this.textContent = textContent;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setVideoDowned(int videoDowned) {
                        this.videoDowned = videoDowned;
                    }

                    public void setVideoDownload(int videoDownload) {
                        this.videoDownload = videoDownload;
                    }

                    public void setVideoFree(int videoFree) {
                        this.videoFree = videoFree;
                    }

                    public void setVideoUrl(String videoUrl) {
                        this.videoUrl = videoUrl;
                    }

                    public void setVideoUrlTrail(String videoUrlTrail) {
                        this.videoUrlTrail = videoUrlTrail;
                    }
                }
            }
        }
    }
}

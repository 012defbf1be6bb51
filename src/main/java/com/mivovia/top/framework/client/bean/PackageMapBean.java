/*
 * Describes one product's content as a tree. The product record holds a list of stages, each stage
 * holds a list of goods, and each goods holds a list of items with URL strings, sizes and int
 * flags. Data is reached only downward through getStageList, getGoodsList and getItemsList; no
 * child refers back to its parent except through repeated ids such as goodsId. No method sums,
 * sorts or checks anything, so counts, sizes and orderings are whatever was set, and any list may
 * be null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class PackageMapBean {

    /**
     * Held as a long, while the per-goods and per-item sizes below are int. Code that adds those
     * ints into this total should widen each to long first: for example, 1,500,000,000 +
     * 1,500,000,000 in int arithmetic wraps to -1,294,967,296.
     */
    private long downloadProductFileSize;
    /**
     * Because the field is named isPackage, its accessor gets the doubled name isIsPackage;
     * renaming either one changes the property name that bean introspection reports.
     */
    private boolean isPackage;
    private String expireDate;

    private String logoUrl;
    private int productId;
    private String productName;
    private int productType;
    private String updateTime;
    private GoodsBean goods;
    private List<StageListBean> stageList;
    /**
     * goodsCount and goodsDownloadCount are declared after their accessors, which Java allows.
     * They are not computed from stageList, so they can differ from the number of goods actually
     * listed.
     */
    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    private int goodsCount;
    public int getGoodsDownloadCount() {
        return goodsDownloadCount;
    }

    public void setGoodsDownloadCount(int goodsDownloadCount) {
        this.goodsDownloadCount = goodsDownloadCount;
    }

    private int goodsDownloadCount;
    public long getDownloadProductFileSize() {
        return downloadProductFileSize;
    }

    public void setDownloadProductFileSize(long downloadProductFileSize) {
        this.downloadProductFileSize = downloadProductFileSize;
    }

    public boolean isIsPackage() {
        return isPackage;
    }

    public void setIsPackage(boolean isPackage) {
        this.isPackage = isPackage;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<StageListBean> getStageList() {
        return stageList;
    }

    public void setStageList(List<StageListBean> stageList) {
        this.stageList = stageList;
    }

    /**
     * Declares no fields, so a goods value carries no data; only whether goods is null or not can
     * be told apart.
     */
    public static class GoodsBean {
    }

    /**
     * One stage of the product. stageIndex and stageId are plain stored values, and stageList is
     * not sorted by either of them here.
     */
    public static class StageListBean {

        private String stageDesc;
        private int stageId;
        private int stageIndex;
        private String stageName;
        /**
         * Each level (product, stage, goods and item) keeps its own updateTime string. A newer
         * time on an item does not update its goods, stage or product.
         */
        private String updateTime;
        private List<GoodsListBean> goodsList;

        public String getStageDesc() {
            return stageDesc;
        }

        public void setStageDesc(String stageDesc) {
            this.stageDesc = stageDesc;
        }

        public int getStageId() {
            return stageId;
        }

        public void setStageId(int stageId) {
            this.stageId = stageId;
        }

        public int getStageIndex() {
            return stageIndex;
        }

        public void setStageIndex(int stageIndex) {
            this.stageIndex = stageIndex;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods within a stage. Its count and size fields, such as downloadCount or
         * downloadAudioFileSize, are stored as given rather than derived from itemsList, so they
         * can differ from what the items add up to.
         */
        public static class GoodsListBean {

            /**
             * allRunningTime is stored, not summed from the items' runningTime, so changing an
             * item's runningTime leaves it unchanged.
             */
            private int allRunningTime;
            private int audioDownloadCount;
            private String author;
            private String category;
            private String categorySortCode;
            /**
             * The audio and video sizes are separate int fields with no combined total, and each
             * is capped at 2,147,483,647 by its type.
             */
            private int downloadAudioFileSize;
            private int downloadCount;
            private int downloadVideoFileSize;
            private int goodsId;
            private String goodsLogoUrl;
            private String goodsName;
            private List<ItemsListBean> itemsList;
            /**
             * Nothing here sorts by sortCode. goodsList and itemsList keep the order they were
             * given in, so callers that need sorted output must sort them themselves.
             */
            private int sortCode;
            private String updateTime;
            private int videoDownloadCount;

            public int getAllRunningTime() {
                return allRunningTime;
            }

            public void setAllRunningTime(int allRunningTime) {
                this.allRunningTime = allRunningTime;
            }

            public int getAudioDownloadCount() {
                return audioDownloadCount;
            }

            public void setAudioDownloadCount(int audioDownloadCount) {
                this.audioDownloadCount = audioDownloadCount;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getCategorySortCode() {
                return categorySortCode;
            }

            public void setCategorySortCode(String categorySortCode) {
                this.categorySortCode = categorySortCode;
            }

            public int getDownloadAudioFileSize() {
                return downloadAudioFileSize;
            }

            public void setDownloadAudioFileSize(int downloadAudioFileSize) {
                this.downloadAudioFileSize = downloadAudioFileSize;
            }

            public int getDownloadCount() {
                return downloadCount;
            }

            public void setDownloadCount(int downloadCount) {
                this.downloadCount = downloadCount;
            }

            public int getDownloadVideoFileSize() {
                return downloadVideoFileSize;
            }

            public void setDownloadVideoFileSize(int downloadVideoFileSize) {
                this.downloadVideoFileSize = downloadVideoFileSize;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsLogoUrl() {
                return goodsLogoUrl;
            }

            public void setGoodsLogoUrl(String goodsLogoUrl) {
                this.goodsLogoUrl = goodsLogoUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public List<ItemsListBean> getItemsList() {
                return itemsList;
            }

            public void setItemsList(List<ItemsListBean> itemsList) {
                this.itemsList = itemsList;
            }

            public int getSortCode() {
                return sortCode;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getVideoDownloadCount() {
                return videoDownloadCount;
            }

            public void setVideoDownloadCount(int videoDownloadCount) {
                this.videoDownloadCount = videoDownloadCount;
            }

            /**
             * The leaf of the tree. Audio and video fields come in parallel sets (URL, trail URL,
             * file size, and the free, download and downed ints), and each field is set
             * independently of its counterpart.
             */
            public static class ItemsListBean {

                /**
                 * audioDowned, audioDownload and audioFree are ints rather than booleans, so their
                 * type does not limit them to 0 and 1. Check which values the rest of the program
                 * writes before treating them as flags.
                 */
                private int audioDowned;
                private int audioDownload;
                private int audioFileSize;
                private int audioFree;
                private String audioUrl;
                private String audioUrlTrail;
                /**
                 * breakPoint has no bounds check, and nothing ties it to runningTime, so a value
                 * larger than runningTime is stored as is.
                 */
                private int breakPoint;
                private int chapterId;
                /**
                 * Repeats the owning goods' goodsId and is the only link from an item back to its
                 * parent. Nothing keeps it in step with GoodsListBean.goodsId.
                 */
                private int goodsId;
                /**
                 * Because the field is named hasRights, its getter becomes isHasRights under the
                 * JavaBeans boolean rule.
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
                 * textContent, pdfUrl and the URL fields are raw strings with no format checks, so
                 * null or malformed values pass through unchanged.
                 */
                private String textContent;
                private String updateTime;
                private int videoDowned;
                private int videoDownload;
                private int videoFileSize;
                private int videoFree;
                private String videoUrl;
                private String videoUrlTrail;

                public int getAudioDowned() {
                    return audioDowned;
                }

                public void setAudioDowned(int audioDowned) {
                    this.audioDowned = audioDowned;
                }

                public int getAudioDownload() {
                    return audioDownload;
                }

                public void setAudioDownload(int audioDownload) {
                    this.audioDownload = audioDownload;
                }

                public int getAudioFileSize() {
                    return audioFileSize;
                }

                public void setAudioFileSize(int audioFileSize) {
                    this.audioFileSize = audioFileSize;
                }

                public int getAudioFree() {
                    return audioFree;
                }

                public void setAudioFree(int audioFree) {
                    this.audioFree = audioFree;
                }

                public String getAudioUrl() {
                    return audioUrl;
                }

                public void setAudioUrl(String audioUrl) {
                    this.audioUrl = audioUrl;
                }

                public String getAudioUrlTrail() {
                    return audioUrlTrail;
                }

                public void setAudioUrlTrail(String audioUrlTrail) {
                    this.audioUrlTrail = audioUrlTrail;
                }

                public int getBreakPoint() {
                    return breakPoint;
                }

                public void setBreakPoint(int breakPoint) {
                    this.breakPoint = breakPoint;
                }

                public int getChapterId() {
                    return chapterId;
                }

                public void setChapterId(int chapterId) {
                    this.chapterId = chapterId;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public boolean isHasRights() {
                    return hasRights;
                }

                public void setHasRights(boolean hasRights) {
                    this.hasRights = hasRights;
                }

                public String getItemDesc() {
                    return itemDesc;
                }

                public void setItemDesc(String itemDesc) {
                    this.itemDesc = itemDesc;
                }

                public int getItemId() {
                    return itemId;
                }

                public void setItemId(int itemId) {
                    this.itemId = itemId;
                }

                public String getItemIntro() {
                    return itemIntro;
                }

                public void setItemIntro(String itemIntro) {
                    this.itemIntro = itemIntro;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getPdfUrl() {
                    return pdfUrl;
                }

                public void setPdfUrl(String pdfUrl) {
                    this.pdfUrl = pdfUrl;
                }

                public int getRunningTime() {
                    return runningTime;
                }

                public void setRunningTime(int runningTime) {
                    this.runningTime = runningTime;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                public String getTextContent() {
                    return textContent;
                }

                public void setTextContent(String textContent) {
                    this.textContent = textContent;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public int getVideoDowned() {
                    return videoDowned;
                }

                public void setVideoDowned(int videoDowned) {
                    this.videoDowned = videoDowned;
                }

                public int getVideoDownload() {
                    return videoDownload;
                }

                public void setVideoDownload(int videoDownload) {
                    this.videoDownload = videoDownload;
                }

                public int getVideoFileSize() {
                    return videoFileSize;
                }

                public void setVideoFileSize(int videoFileSize) {
                    this.videoFileSize = videoFileSize;
                }

                public int getVideoFree() {
                    return videoFree;
                }

                public void setVideoFree(int videoFree) {
                    this.videoFree = videoFree;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public String getVideoUrlTrail() {
                    return videoUrlTrail;
                }

                public void setVideoUrlTrail(String videoUrlTrail) {
                    this.videoUrlTrail = videoUrlTrail;
                }
            }
        }
    }
}

/*
 * Holds one product record in memory through plain fields with getters and setters and no other
 * logic. The outer object carries product-level values and at most one GoodsBean, and that
 * GoodsBean's ItemsListBean list holds the per-item values. Nesting is the only link between the
 * three classes. No method reads another field, derives a value or checks input, so every getter
 * returns exactly what the matching setter last stored, or the field's Java default (0, false or
 * null) if it was never set.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Has no constructor, so instances start with every field at its Java default until the setters
 * fill them in.
 */
public class UnPackageBean {

    /**
     * Read through isIsPackage and written through setIsPackage, so under JavaBeans naming the
     * property is called isPackage. Renaming either accessor changes that property name for any
     * tool that follows accessor names. Defaults to false until set.
     */
    private boolean isPackage;
    /**
     * Null until setGoods is called, so callers that reach into goods fields must check for null
     * first.
     */
    private GoodsBean goods;
    /**
     * Kept as long, unlike the int size fields in GoodsBean and ItemsListBean, so it can hold
     * values above Integer.MAX_VALUE (2147483647).
     */
    private long downloadProductFileSize;
    private int productId;
    private String productName;
    private int productType;
    /**
     * expireDate and updateTime are plain strings. Nothing in this class parses them or checks a
     * date format.
     */
    private String expireDate;
    private String updateTime;
    private String logoUrl;
    private int goodsCount;
    private int goodsDownloadCount;
    /**
     * Wildcard element type: elements read back as Object, and setStageList accepts a list of any
     * element type, so readers must cast each element themselves.
     */
    private List<?> stageList;

    public boolean isIsPackage() {
        return isPackage;
    }

    public void setIsPackage(boolean isPackage) {
        this.isPackage = isPackage;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public long getDownloadProductFileSize() {
        return downloadProductFileSize;
    }

    public void setDownloadProductFileSize(long downloadProductFileSize) {
        this.downloadProductFileSize = downloadProductFileSize;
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

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getGoodsDownloadCount() {
        return goodsDownloadCount;
    }

    public void setGoodsDownloadCount(int goodsDownloadCount) {
        this.goodsDownloadCount = goodsDownloadCount;
    }

    public List<?> getStageList() {
        return stageList;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getStageList.
     */
    public void setStageList(List<?> stageList) {
        this.stageList = stageList;
    }

    /**
     * Static nested class, so an instance exists without any outer UnPackageBean and is attached
     * only when passed to setGoods.
     */
    public static class GoodsBean {

        private String goodsName;
        private String goodsLogoUrl;
        private String category;
        private String categorySortCode;
        private String author;
        /**
         * Plain int that defaults to 0. Nothing here checks it against the goodsId values stored
         * in the items of itemsList.
         */
        private int goodsId;
        private int sortCode;
        /**
         * audioDownloadCount, videoDownloadCount and downloadCount are independent fields. Nothing
         * here keeps downloadCount equal to the other two added together, or to the item count of
         * itemsList.
         */
        private int audioDownloadCount;
        private int videoDownloadCount;
        private int downloadCount;
        private String updateTime;
        /**
         * Stored as given. No code here sums item runningTime values into it.
         */
        private int allRunningTime;
        /**
         * Both per-goods sizes are int, so their range stops at 2147483647, narrower than the
         * outer long downloadProductFileSize.
         */
        private int downloadVideoFileSize;
        private int downloadAudioFileSize;
        /**
         * Null until set. setItemsList stores the caller's list reference, so later edits to that
         * list are visible through getItemsList.
         */
        private List<ItemsListBean> itemsList;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsLogoUrl() {
            return goodsLogoUrl;
        }

        public void setGoodsLogoUrl(String goodsLogoUrl) {
            this.goodsLogoUrl = goodsLogoUrl;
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

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getSortCode() {
            return sortCode;
        }

        public void setSortCode(int sortCode) {
            this.sortCode = sortCode;
        }

        public int getAudioDownloadCount() {
            return audioDownloadCount;
        }

        public void setAudioDownloadCount(int audioDownloadCount) {
            this.audioDownloadCount = audioDownloadCount;
        }

        public int getVideoDownloadCount() {
            return videoDownloadCount;
        }

        public void setVideoDownloadCount(int videoDownloadCount) {
            this.videoDownloadCount = videoDownloadCount;
        }

        public int getDownloadCount() {
            return downloadCount;
        }

        public void setDownloadCount(int downloadCount) {
            this.downloadCount = downloadCount;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getAllRunningTime() {
            return allRunningTime;
        }

        public void setAllRunningTime(int allRunningTime) {
            this.allRunningTime = allRunningTime;
        }

        public int getDownloadVideoFileSize() {
            return downloadVideoFileSize;
        }

        public void setDownloadVideoFileSize(int downloadVideoFileSize) {
            this.downloadVideoFileSize = downloadVideoFileSize;
        }

        public int getDownloadAudioFileSize() {
            return downloadAudioFileSize;
        }

        public void setDownloadAudioFileSize(int downloadAudioFileSize) {
            this.downloadAudioFileSize = downloadAudioFileSize;
        }

        public List<ItemsListBean> getItemsList() {
            return itemsList;
        }

        public void setItemsList(List<ItemsListBean> itemsList) {
            this.itemsList = itemsList;
        }

        /**
         * Static as well, so an item holds no reference to the GoodsBean that lists it. Its own
         * goodsId and chapterId are separate values that nothing here matches against a parent.
         */
        public static class ItemsListBean {

            /**
             * Read through isHasRights, so the bean property name is hasRights. Defaults to false
             * until set.
             */
            private boolean hasRights;
            private int goodsId;
            private int itemId;
            private String itemIntro;
            private int chapterId;
            private String itemName;
            private String itemDesc;
            private int sortCode;
            private String videoUrl;
            private String updateTime;
            /**
             * videoDowned, videoDownload and videoFree are plain ints with no enforced range. No
             * code here treats them as flags or limits them to particular values; the audio fields
             * below follow the same pattern.
             */
            private int videoDowned;
            private int videoDownload;
            /**
             * Per-item sizes are int, like the per-goods sizes, so each stays at or below
             * 2147483647.
             */
            private int videoFileSize;
            private int videoFree;
            /**
             * audioUrl, audioUrlTrail and their video counterparts are independent strings.
             * Nothing here derives one from another or checks that any is non-null.
             */
            private String audioUrl;
            private int audioDowned;
            private int audioDownload;
            private int audioFileSize;
            private int audioFree;
            private int runningTime;
            private String pdfUrl;
            private String textContent;
            /**
             * Stored and returned unchanged. No code in this class updates it as other fields
             * change.
             */
            private int breakPoint;
            private String audioUrlTrail;
            private String videoUrlTrail;

            public boolean isHasRights() {
                return hasRights;
            }

            public void setHasRights(boolean hasRights) {
                this.hasRights = hasRights;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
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

            public int getChapterId() {
                return chapterId;
            }

            public void setChapterId(int chapterId) {
                this.chapterId = chapterId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemDesc() {
                return itemDesc;
            }

            public void setItemDesc(String itemDesc) {
                this.itemDesc = itemDesc;
            }

            public int getSortCode() {
                return sortCode;
            }

            public void setSortCode(int sortCode) {
                this.sortCode = sortCode;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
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

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }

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

            public int getRunningTime() {
                return runningTime;
            }

            public void setRunningTime(int runningTime) {
                this.runningTime = runningTime;
            }

            public String getPdfUrl() {
                return pdfUrl;
            }

            public void setPdfUrl(String pdfUrl) {
                this.pdfUrl = pdfUrl;
            }

            public String getTextContent() {
                return textContent;
            }

            public void setTextContent(String textContent) {
                this.textContent = textContent;
            }

            public int getBreakPoint() {
                return breakPoint;
            }

            public void setBreakPoint(int breakPoint) {
                this.breakPoint = breakPoint;
            }

            public String getAudioUrlTrail() {
                return audioUrlTrail;
            }

            public void setAudioUrlTrail(String audioUrlTrail) {
                this.audioUrlTrail = audioUrlTrail;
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

/*
 * Holds a three-level tree of plain objects: a list of stages, each with a list of goods, each
 * with a list of items. Every getter returns the stored field and every setter replaces it with
 * the given reference, so lists are shared with the caller rather than copied. Lists are null
 * until set and ints start at 0, so walking from getStageList down to getItemsList needs a null
 * check at each level. No method computes or validates anything; ordering fields such as
 * stageIndex and sortCode are only stored.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * Carries only stageList, with no code, msg or success fields, so a caller cannot read a status
 * from it.
 */
public class StageBean {

    /**
     * A fresh instance returns null here rather than an empty list, so a for-each over
     * getStageList throws NullPointerException unless it is guarded.
     */
    private List<StageListBean> stageList;

    public List<StageListBean> getStageList() {
        return stageList;
    }

    public void setStageList(List<StageListBean> stageList) {
        this.stageList = stageList;
    }

    /**
     * stageId and stageIndex are separate ints, and nothing keeps stageIndex equal to the
     * element's position in stageList: a list filled with indices 2, 0, 1 stays in that order
     * unless a caller sorts it.
     */
    public static class StageListBean {

        private String stageDesc;
        private int stageId;
        private int stageIndex;
        private String stageName;
        /**
         * Kept as a String and never parsed here, so any format check or date comparison is up to
         * the reader.
         */
        private String updateTime;
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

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

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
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

        /**
         * categorySortCode is a String while the other sortCode fields in this class are ints, so
         * sorting by it with String.compareTo compares text: "10" comes before "9".
         */
        public static class GoodsListBean {

            /**
             * Stored independently of the items' runningTime values; nothing sums them, so items
             * of 120 and 180 leave allRunningTime at whatever was set, not 300.
             */
            private int allRunningTime;
            /**
             * audioDownloadCount, downloadCount and videoDownloadCount are separate ints, and
             * nothing keeps downloadCount equal to the sum of the other two.
             */
            private int audioDownloadCount;
            private String author;
            private String category;
            private String categorySortCode;
            private int downloadCount;
            /**
             * Each ItemsListBean repeats goodsId, and nothing here checks that an item's goodsId
             * matches the goods that hold it.
             */
            private int goodsId;
            private String goodsLogoUrl;
            private String goodsName;
            private String updateTime;
            private int videoDownloadCount;
            /**
             * Null until setItemsList is called; an empty list and null are different states a
             * reader must handle separately.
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
             * One entry of a goods' itemsList; every field is a plain value with no checks, and
             * related fields such as the audio and video variants are kept independently.
             */
            public static class ItemsListBean {

                /**
                 * audioDowned, audioDownload, audioFree and their video counterparts are plain
                 * ints with no allowed range set here, and each reads 0 when never set.
                 */
                private int audioDowned;
                private int audioDownload;
                private int audioFree;
                /**
                 * audioUrl and audioUrlTrail are separate strings, and nothing here chooses
                 * between them; each may be null independently, as may the matching video pair.
                 */
                private String audioUrl;
                private String audioUrlTrail;
                /**
                 * chapterId and itemId are stored as given; nothing checks that they are unique
                 * within itemsList.
                 */
                private int chapterId;
                private int goodsId;
                /**
                 * The only boolean on the item; it reads false when never set, so an item built
                 * without it looks as if it has no rights.
                 */
                private boolean hasRights;
                private String itemDesc;
                private int itemId;
                private String itemIntro;
                private String itemName;
                private String pdfUrl;
                private int runningTime;
                /**
                 * Only stored; nothing orders itemsList by sortCode, so the list keeps whatever
                 * order it was filled in.
                 */
                private int sortCode;
                private String textContent;
                /**
                 * Held as an unparsed String, separate from the enclosing goods' updateTime, so
                 * the two can differ.
                 */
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

                /**
                 * Uses the JavaBeans is-prefix, so introspection names this property hasRights.
                 */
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

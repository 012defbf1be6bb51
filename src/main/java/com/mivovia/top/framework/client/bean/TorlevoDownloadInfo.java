/*
 * Holds one download task's fixed identity and its changing progress. The constructor sets the ten
 * descriptive values, and afterwards only percent and total change, through their setters. Both
 * start at 0, so a newly built object reports no progress and no known total.
 */
package com.mivovia.top.framework.client.bean;

/**
 * One download task as kept in TorlevoDownloadSQLiteHelper: the media (vid, bitrate, file type 0
 * video / 1 audio), the course it belongs to and the bytes done (percent) of the total.
 */
public class TorlevoDownloadInfo {
    private String vid;
    /**
     * duration is a String while filesize is a long. Sizes above Integer.MAX_VALUE bytes fit, but
     * duration must be parsed before any arithmetic.
     */
    private String duration;
    private long filesize;
    private int bitrate;
    private String title;
    private int fileType;
    private int productId;
    private int goodsId;
    private int stageId;
    private int categoryId;
    /**
     * For 512 of 2048, percent * 100 / total gives 25, while percent / total in long arithmetic
     * gives 0. Since total starts at 0, any such division before setTotal runs throws
     * ArithmeticException.
     */
    private long percent;
    private long total;

    public TorlevoDownloadInfo(String vid, String duration, long filesize, int bitrate, String title, int fileType, int productId, int goodsId, int stageId, int categoryId) {
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.title = title;
        this.fileType = fileType;
        this.productId = productId;
        this.goodsId = goodsId;
        this.stageId = stageId;
        this.categoryId = categoryId;
    }

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getTitle() {
        return title;
    }

    public int getFileType() {
        return fileType;
    }

    public int getProductId() {
        return productId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getStageId() {
        return stageId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}

/*
 * Extends the playback player so each myPlay call first copies the category and stage ids from the
 * loaded class details into public fields, then plays as the parent does.
 */
package com.mivovia.top.framework.client.facetoface;

import com.mivovia.top.framework.client.playback.LivePlayBackPlayerActivity;

/**
 * 面授课程的播放页：简介、课件两页，播放第一章的课程。
 */
public class FaceToFacePlayerActivity extends LivePlayBackPlayerActivity {
    public int categoryId;
    public int stageId;

    @Override
    public void myPlay(String value, int bitrate, boolean startNow, boolean mustFromLocal, int pos, boolean allow, boolean isitemClicked) {
        //课程详情返回后才会播放，下载页要用到分类和阶段
        categoryId = classDetails.getData().getCategoryId();
        stageId = classDetails.getData().getStageId();
        super.myPlay(value, bitrate, startNow, mustFromLocal, pos, allow, isitemClicked);
    }
}

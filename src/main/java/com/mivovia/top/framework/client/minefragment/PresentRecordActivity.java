package com.mivovia.top.framework.client.minefragment;

/**
 * 赠送记录: the gifts being given and those already received, as the two tabs of
 * MyZengSongCourseActivity show them.
 */
public class PresentRecordActivity extends MyZengSongCourseActivity {
}

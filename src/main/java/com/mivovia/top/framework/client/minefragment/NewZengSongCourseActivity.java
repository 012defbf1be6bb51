package com.mivovia.top.framework.client.minefragment;

/** Host that NewMyDaiZengSFragment casts to: the gift-course page of the newer gift lists. */
public class NewZengSongCourseActivity extends MyZengSongCourseActivity {
}

/*
 * Adapter over the room list of a LiveSpaceDetailsBean reply; the constructor hands items,
 * inflater and context unchanged to the shared adapter, in that order.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.content.Context;
import android.view.LayoutInflater;

import com.easefun.polyv.cloudclassdemo.watch.LiveSpaceDetailsBean;

import java.util.List;

public class SpaceCoursePlayBackdapter extends com.easefun.torlevo.cloudclassdemo.watch.chat.liveInfo.SpaceCoursePlayBackdapter {
    public SpaceCoursePlayBackdapter(List<LiveSpaceDetailsBean.Data.RoomList> activityBeans, LayoutInflater mLayoutInflater, Context context) {
        super(activityBeans, mLayoutInflater, context);
    }
}

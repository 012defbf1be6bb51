/*
 * Adapter for the playback list of a live details reply; it forwards the list, inflater and
 * context, in that order, to the shared adapter.
 */
package com.easefun.polyv.cloudclassdemo.watch.player;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

public class PlayBackdapter extends com.easefun.torlevo.cloudclassdemo.watch.player.PlayBackdapter {
    public PlayBackdapter(List<LiveDetailsBean.DataBean.RoomListBean.PlayBackList> activityBeans, LayoutInflater mLayoutInflater, Context context) {
        super(activityBeans, mLayoutInflater, context);
    }
}

/*
 * Lists the playback videos passed in its arguments and switches the host activity's player when a
 * different one is tapped. initView runs from onActivityCreated: it reads the list and channel id,
 * marks the first video as selected and attaches a PlayBackdapter. On a tap, it saves the current
 * video's position as that entry's breakpoint, asks the host to play the chosen video from its own
 * saved breakpoint, and moves the selection mark to it. The host's playingPoint is state that both
 * sides read and write.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.CountUtil1;
import com.easefun.polyv.cloudclassdemo.watch.TorlevoCloudClassHomePlayBackActivity;
import com.easefun.polyv.cloudclassdemo.watch.player.LiveDetailsBean;
import com.easefun.polyv.cloudclassdemo.watch.player.PlayBackdapter;

import java.util.List;

public class TorlevoVedioListFragment extends Fragment {


    private View view;
    private TorlevoCloudClassHomePlayBackActivity activity;
    public PlayBackdapter playBackdapter;
    private String channelId;

    public TorlevoVedioListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls and reused; inflating with a null
        // root ignores the container's layout parameters.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_vedio_list_layout, null);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be TorlevoCloudClassHomePlayBackActivity, or the cast throws.
        activity = (TorlevoCloudClassHomePlayBackActivity) getActivity();
        initView();
    }

    private void initView() {
        // Requires arguments holding a Serializable list under "playBackList" and a string under
        // "channelId"; if the arguments or the list are missing, it throws NullPointerException.
        List<LiveDetailsBean.DataBean.RoomListBean.PlayBackList> playBackList = (List<LiveDetailsBean.DataBean.RoomListBean.PlayBackList>) getArguments().getSerializable("playBackList");
        channelId = getArguments().getString("channelId");
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        // With an empty list, no entry is preselected.
        if (playBackList.size() > 0) {
            playBackList.get(0).setIsclicked(true);
        }
        playBackdapter = new PlayBackdapter(playBackList, LayoutInflater.from(getContext()), getActivity());
        recyclerview.setAdapter(playBackdapter);

        playBackdapter.setOnitemClickLintener(new PlayBackdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // Tapping the entry already playing does nothing. playingPoint must already be a
                // valid index, because the breakpoint is written to that entry before playingPoint
                // changes.
                if (position != activity.playingPoint) {
                    // 记录当前视频的播放进度（秒）
                    int seconds = CountUtil1.divint(activity.getVideoView().getCurrentPosition(), 1000, 0);
                    // The seconds value comes from passing the player position and 1000 to
                    // CountUtil1.divint.
                    playBackList.get(activity.playingPoint).setBreakPoint(seconds);
                    activity.playingPoint = position;
                    // Playback starts from the chosen entry's stored breakpoint, so switching back
                    // to an entry resumes where it was left.
                    activity.playPlaybackVideo(channelId, playBackList.get(position).getVid(), playBackList.get(position).getType(), playBackList.get(position).getBreakPoint());
                    for (int i = 0; i < playBackList.size(); i++) {
                        if (i == position) {
                            playBackList.get(i).setIsclicked(true);
                        } else {
                            playBackList.get(i).setIsclicked(false);
                        }
                    }
                    // A full refresh redraws every row so that only the new selection shows as
                    // clicked.
                    playBackdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}

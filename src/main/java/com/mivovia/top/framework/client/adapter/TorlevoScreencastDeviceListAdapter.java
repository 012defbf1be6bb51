/*
 * Lists screencast devices in a RecyclerView from a private list that updateDatas replaces as a
 * whole. Each bound row shows the device name and is marked selected when it matches selectedInfo.
 * The row position and DeviceInfo are stored as tags on the name view. One shared click listener
 * reads those tags and forwards them to the registered OnItemClickListener. setSelectInfo only
 * stores the selection, so the highlight changes at the next bind.
 */
package com.mivovia.top.framework.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.mivovia.top.framework.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 投屏设备列表适配器
 */
public class TorlevoScreencastDeviceListAdapter extends AbsRecyclerViewAdapter {
    // layout资源
    private int layoutResId;
    // 数据资源
    private List<DeviceInfo> devices;
    public TorlevoScreencastDeviceListAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView);
        this.layoutResId = layoutResId;
        devices = new ArrayList<>();
    }

    /**
     * A null list is ignored and keeps the current items, while an empty list clears them. The
     * adapter keeps its own list, so replacing the caller's list later does not change the rows.
     */
    public void updateDatas(List<DeviceInfo> list) {
        if (list != null) {
            devices.clear();
            devices.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            DeviceInfo deviceInfo = devices.get(position);
            if (deviceInfo == null) {
                return;
            }
            String name = deviceInfo.getName();
            itemViewHolder.deviceNameText.setText(name);
            // A row matches when it is the same object as the selection, or when its media ID is
            // non-null and equal to the selection's. A null selection never matches.
            if (deviceInfo == selectedInfo || (selectedInfo != null && deviceInfo.getMediaID() != null && deviceInfo.getMediaID().equals(selectedInfo.getMediaID()))) {
                itemViewHolder.deviceNameText.setSelected(true);
            } else {
                itemViewHolder.deviceNameText.setSelected(false);
            }
            // Storing the position and info on the view lets the single shared listener find its
            // row without a separate listener per row.
            itemViewHolder.deviceNameText.setTag(R.id.id_position, position);
            itemViewHolder.deviceNameText.setTag(R.id.id_info, deviceInfo);
            itemViewHolder.deviceNameText.setOnClickListener(clickListener);
        }
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is bound before getContext() is used to obtain the inflater.
        bindContext(parent.getContext());
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView deviceNameText;
        public ItemViewHolder(View itemView) {
            super(itemView);
            deviceNameText = (TextView) $(R.id.tv_device_name);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position,DeviceInfo deviceInfo);
    }

    private OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private DeviceInfo selectedInfo;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxes the Integer tag written in onBindViewHolder.
            int position = (int) v.getTag(R.id.id_position);
            DeviceInfo deviceInfo = (DeviceInfo) v.getTag(R.id.id_info);
            if (itemClickListener != null) {
                itemClickListener.onClick(position,deviceInfo);
            }
        }
    };

    /**
     * Setting the selection does not rebind any rows, so the caller must notify the adapter to
     * refresh the highlight.
     */
    public void setSelectInfo(DeviceInfo info) {
        selectedInfo = info;
    }

    public DeviceInfo getSelectInfo() {
        return selectedInfo;
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 3.x: an item that names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}

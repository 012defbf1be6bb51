/*
 * Reuses the data-package TopLiveGoodsBean here; its nested types stay reachable through this
 * name.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class TopLiveGoodsBean extends com.easefun.polyv.livecloudclass.modules.data.TopLiveGoodsBean {
}

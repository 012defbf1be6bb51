package com.mivovia.top.framework.client.firstfragment;

import com.mivovia.top.framework.client.kongzhong.QuanBuAdapter;

/**
 * The top filter strip (全部 / 我的 …) of the live-channel (空中频道) section; it is the live space's
 * top strip.
 */
public class QuanBukzpdAdapter extends QuanBuAdapter {
}

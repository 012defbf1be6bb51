/*
 * Gives VideoListBean's list item type a top-level name, adding nothing to it.
 */
package net.torlevo.android.player.demo.bean;

public class InnerDataBean extends VideoListBean.DataBean.PremiumVideoDetailListBean {
}

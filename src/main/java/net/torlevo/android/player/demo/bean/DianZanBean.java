/*
 * Empty subclass of the framework's BaseBean; it adds no fields or methods.
 */
package net.torlevo.android.player.demo.bean;

public class DianZanBean extends com.mivovia.top.framework.client.bean.BaseBean {
}

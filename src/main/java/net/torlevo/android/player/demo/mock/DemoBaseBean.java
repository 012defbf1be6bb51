/*
 * Empty subclass of the framework's BaseBean; it adds no fields or methods.
 */
package net.torlevo.android.player.demo.mock;

public class DemoBaseBean extends com.mivovia.top.framework.client.bean.BaseBean {
}

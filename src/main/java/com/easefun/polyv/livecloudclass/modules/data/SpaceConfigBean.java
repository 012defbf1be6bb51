/*
 * Same-named subclass of another package's bean; adds no members of its own.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class SpaceConfigBean extends com.mivovia.top.framework.client.bean.SpaceConfigBean {
}

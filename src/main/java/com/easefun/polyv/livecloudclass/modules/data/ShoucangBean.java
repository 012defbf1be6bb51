/*
 * Names the framework's BaseBean for this package, adding no fields.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class ShoucangBean extends com.mivovia.top.framework.client.bean.BaseBean {
}

/*
 * Names the framework's BaseBean in this package, adding no fields.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class BaseBean extends com.mivovia.top.framework.client.bean.BaseBean {
}

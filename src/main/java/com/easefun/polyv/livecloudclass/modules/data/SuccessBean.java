/*
 * Subclass of the shared BaseBean that adds no fields or methods.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class SuccessBean extends com.mivovia.top.framework.client.bean.BaseBean {
}

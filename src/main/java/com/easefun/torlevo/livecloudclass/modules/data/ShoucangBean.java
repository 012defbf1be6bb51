/*
 * Subclass of the shared BaseBean that adds no fields or methods.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class ShoucangBean extends com.mivovia.top.framework.client.bean.BaseBean {
}

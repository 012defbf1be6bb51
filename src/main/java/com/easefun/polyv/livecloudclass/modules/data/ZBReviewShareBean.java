/*
 * Same-named subclass of another package's bean, adding no members.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class ZBReviewShareBean extends com.easefun.torlevo.livecloudclass.modules.data.ZBReviewShareBean {
}

/*
 * Same-named subclass of another package's bean, with no added members.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class shoppingCartListBean extends com.easefun.torlevo.livecloudclass.modules.data.shoppingCartListBean {
}

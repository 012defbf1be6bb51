/*
 * Pairs a category id with a chosen flag, both set by the only constructor and changeable through
 * setters.
 */
package com.mivovia.top.framework.client.kongzhong;

public class ShaixuanItem {
	private int categoryId;
	private boolean isChosed;
	public int getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	public boolean isChosed() {
		return isChosed;
	}
	public void setChosed(boolean isChosed) {
		this.isChosed = isChosed;
	}
	
	public ShaixuanItem(int categoryId,boolean isChosed){
		this.categoryId=categoryId;
		this.isChosed=isChosed;
	}

}

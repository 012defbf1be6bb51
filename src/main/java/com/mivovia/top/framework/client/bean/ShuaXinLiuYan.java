package com.mivovia.top.framework.client.bean;

/**
 * 刷新留言列表
 */
public class ShuaXinLiuYan {
}

package com.mivovia.top.framework.client.bean;

/**
 *  学习计划
 */
public class XueXiPlan {
}

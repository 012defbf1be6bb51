package com.easefun.polyv.livecloudclass.modules.data;

/**
 * 跳转登陆页面
 */
public class GoToLogin {
}

package com.mivovia.top.framework.client.receiver;

import cn.jpush.android.service.JCommonService;

/**
 *
 * 自定义 JPush Service，继承 JCommonService
 *
 */

public class MyJpushService extends JCommonService {
}

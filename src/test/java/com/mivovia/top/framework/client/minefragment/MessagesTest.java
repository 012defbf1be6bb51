package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My messages list the server's messages; marking all read reloads the pages and their unread badges. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void messagesListAndBadges() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MyNewsActivity news = AppRun.start(MyNewsActivity.class, new Intent());
        waitFor(() -> shown(news).contains("年终财务训练营开营"));
        assertTrue(shown(news).contains("系统维护通知"));
        assertEquals("3", news.tvSysnewscount.getText().toString());
        assertTrue(news.tvSysnewscount.isShown());
        // marking all read reloads the pages, each with its own unread count
        OrderRun.ready();
        TextView allRead = news.findViewById(com.mivovia.top.framework.client.R.id.tv_allread);
        assertEquals("全部已读", allRead.getText().toString());
        AppRun.tap(allRead);
        waitFor(() -> news.tvActinewscount.length() > 0);
        // more than 99 unread is shown as 99+
        assertEquals("99+", news.tvActinewscount.getText().toString());
    }
}

/*
 * Drives two courseware screens under Robolectric. The PDF page is opened from a toppps link, and
 * its e-mail dialog enables sending only for a well-formed address, then finishes into the success
 * screen. The PDF download list has a download button that shows an extraction code and copies the
 * share link. The tests read what the app shows through OrderRun.shown and the dialog, clipboard
 * and toast shadows. The e-mail test also finds the backend request that the send produced through
 * ProductScreens.requested.
 */
package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.activity.PDFDownloadListActivity;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The courseware page as the PDF tabs open it (toppps://gotoDownPdfActivity), sending the PDF to
 * an e-mail address; the courseware download list with its share links.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursewarePdfTest {

    @Test
    public void coursewareIsSentToAValidAddressOnly() throws Exception {
        OrderRun.ready();
        // The link sets emailDownload=true and wxDownload=false, so the rl_weixin row must be
        // GONE, as the next assertion checks. pdfUrl is percent-encoded so the nested URL stays
        // one query parameter.
        Activity page = ProductScreens.route("toppps://gotoDownPdfActivity?goodsId=201&productId=101&emailDownload=true&wxDownload=false"
                + "&pdfUrl=http%3A%2F%2F127.0.0.1%2Fpdf%2Frate.pdf&copyrightTitle=版权说明&copyrightInfo=仅供个人学习使用"
                + "&wxDownloadDesc=&emailDownloadDesc=发送到你的邮箱");
        assertTrue(page instanceof DownPdfActivity);
        assertEquals(View.GONE, page.findViewById(R.id.rl_weixin).getVisibility());

        page.findViewById(R.id.rl_youxiang).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.et_setpwd);
        TextView send = dialog.findViewById(R.id.tv_affirm);
        // An address whose domain has no dot keeps the send button disabled and shows tv_tip. The
        // address with surrounding spaces is accepted, and the request below finds it without the
        // spaces.
        email.setText("zhou.ming@mail");
        assertFalse(send.isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_tip).getVisibility());
        email.setText(" zhou.ming@example.com ");
        assertTrue(send.isEnabled());

        // ready is called again right before the click that sends the request, as these tests do
        // before steps that reach the backend.
        OrderRun.ready();
        send.performClick();
        // The page finishes after a successful send, and only then is the intent it started read
        // and checked.
        waitFor(page::isFinishing);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(YouXiangSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The request is looked up by its encoded parameter, where @ becomes %40. It must hit the
        // sendCoursewareEmail path and carry downloadType=1.
        String request = ProductScreens.requested("email=zhou.ming%40example.com");
        assertTrue(request, request.startsWith("/app-api/v3/blueMain/v401/sendCoursewareEmail") && request.contains("downloadType=1"));
    }

    @Test
    public void coursewareListCopiesTheShareLink() {
        // The logged-in flag is stored in SPUtils before the list starts, as in the other
        // signed-in tests.
        SPUtils.put(Constant.IsAlreadyLogin, true);
        PDFDownloadListActivity list = AppRun.start(PDFDownloadListActivity.class, new Intent());
        // The list fills asynchronously, so the test waits for one title before asserting on the
        // other.
        waitFor(() -> shown(list).contains("财报里的商业逻辑（课件）.pdf"));
        assertTrue(shown(list).contains("text=\"第一讲：读懂利率（课件）.pdf\""));

        // Tapping tv_xiazai opens a dialog showing the extraction code. Its tv_no button copies
        // the link, which ends with the PDF path, and confirms it with a toast.
        list.findViewById(R.id.tv_xiazai).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提取码：k7m2", ((TextView) dialog.findViewById(R.id.tv_mima)).getText().toString());
        dialog.findViewById(R.id.tv_no).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/pdf/rate.pdf"));
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
    }
}

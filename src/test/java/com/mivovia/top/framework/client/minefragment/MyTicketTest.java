/*
 * Opens the tickets screen for stored user 7301, taps the name of the ticket at adapter position
 * 1, and reads the QR image shown on the next screen. The image's pixels are decoded with ZXing,
 * and the text is parsed as JSON into MaBean. Its ticket id, user id and series number must match
 * the server's ticket and the stored user.
 */
package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.bean.exclusivebean.MaBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 课程抵用券 lists the tickets; a ticket's name opens its QR code for the check-in scan. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketTest {

    @Test
    public void ticketNameOpensItsQrCode() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.userid, 7301);
        MyTicketActivity tickets = AppRun.start(MyTicketActivity.class, new Intent());
        waitFor(() -> shown(tickets).contains("税务筹划线下课 入场券"));
        // the unused tickets, then the used ones under their own header
        assertTrue(shown(tickets).contains("text=\"已使用\""));
        RecyclerView list = tickets.findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition returns only a bound row, so the list must have been
        // laid out by now.
        AppRun.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name));
        Activity qr = AppRun.follow(tickets, 100);
        assertEquals(ScanResultActivity.class, qr.getClass());

        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_rq)).getDrawable()).getBitmap();
        // Holds one ARGB int per pixel. A stride equal to the width packs the rows back to back,
        // which is the layout RGBLuminanceSource reads.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns luminance into black and white. decode throws when no code is
        // found, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        MaBean ticket = new Gson().fromJson(text, MaBean.class);
        assertEquals(9022, ticket.getTicketId());
        assertEquals(7301, ticket.getUserId());
        assertEquals("TK20261214002", ticket.getSeriesNumber());
    }
}

/*
 * Tests the admin check-in flow. The entry screen opens AdminScanActivity, whose goods spinner
 * fills from the server; the start button passes the chosen period to AdminCaptureActivity. No
 * camera runs here: scan() reaches the BarcodeView's private callback by reflection and hands it
 * decoded QR text. dialogText reads the result dialog's fields.
 */
package com.mivovia.top.framework.client.admin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.view.ZOrderBarcodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The admin picks course and period, opens the scanner and checks a ticket in by its QR code. */
@RunWith(RobolectricTestRunner.class)
public class AdminCheckInTest {

    /** The camera is a device: the code is handed to the decoder's callback as a scan would. */
    private static void scan(AdminCaptureActivity capture, String code) throws ReflectiveOperationException {
        // The field holds whatever callback the capture activity registered with the view; the
        // cast and call below depend on that being a BarcodeCallback.
        BarcodeView view = ((ZOrderBarcodeView) capture.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
        java.lang.reflect.Field field = BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        ((BarcodeCallback) field.get(view)).barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
    }

    /**
     * Reads from the most recently shown dialog; if no dialog has been shown there is none to
     * read, and the test fails.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void aScannedTicketIsCheckedInForTheChosenPeriod() throws Exception {
        OrderRun.ready();
        // Camera permission is granted up front, so the scanner screens open without asking for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        XingZhiHuiEntryActivity entry = AppRun.start(XingZhiHuiEntryActivity.class, new Intent());
        assertEquals("扫码签到", ((TextView) entry.findViewById(R.id.btn_xing_zhi_hui_scan)).getText().toString());
        entry.findViewById(R.id.btn_xing_zhi_hui_scan).performClick();
        AdminScanActivity scan = AppRun.start(AdminScanActivity.class, shadowOf(entry).getNextStartedActivity());
        // A spinner with two entries means the goods answer has arrived and been bound.
        OrderRun.waitFor(() -> scan.findViewById(R.id.spinner_goods) != null
                && ((android.widget.Spinner) scan.findViewById(R.id.spinner_goods)).getCount() == 2);
        // Called again because the start tap follows the earlier tap within a second.
        OrderRun.ready();
        assertEquals("开始扫码", ((TextView) scan.findViewById(R.id.btn_start_scan)).getText().toString());
        scan.findViewById(R.id.btn_start_scan).performClick();

        Intent open = shadowOf(scan).getNextStartedActivity();
        // The capture intent carries the period selected on the scan page: product 834, goods 5021
        // and its name.
        assertEquals(834, open.getIntExtra("productId", 0));
        assertEquals(5021, open.getIntExtra("goodsId", 0));
        assertEquals("第十二期 上海站", open.getStringExtra("goodsName"));
        AdminCaptureActivity capture = AppRun.start(AdminCaptureActivity.class, open);
        // The scanned text is JSON with userId, productId, goodsId and sendTime, all fields the
        // check-in request needs.
        scan(capture, "{\"userId\":10002,\"productId\":834,\"goodsId\":5021,\"sendTime\":1718000000000}");
        // Check-in goes through the server, so the test waits until a result dialog appears.
        OrderRun.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("李华", dialogText(R.id.tv_real_name));
        assertEquals("A区 3排 12座", dialogText(R.id.tv_seat_info));
        assertEquals("签到成功，欢迎参加第十二期面授", dialogText(R.id.tv_sign_info));
    }

    @Test
    public void aCodeWithoutItsPeriodIsRejectedWithoutAsking() throws Exception {
        AdminCaptureActivity capture = AppRun.start(AdminCaptureActivity.class,
                new Intent().putExtra("productId", 834).putExtra("goodsId", 5021));
        // The code has no goodsId; there is no waitFor, because the rejection dialog must already
        // be up, with no request made.
        scan(capture, "{\"userId\":10002,\"productId\":834,\"sendTime\":1718000000000}");
        assertEquals("签到失败", dialogText(R.id.tv_seat_info));
        assertEquals("二维码格式不正确，缺少必要参数", dialogText(R.id.tv_sign_info));
    }
}

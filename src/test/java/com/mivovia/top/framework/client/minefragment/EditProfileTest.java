package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import okhttp3.mockwebserver.MockWebServer;

/** The profile editor fills in the user's details; a name under review can't be edited. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void profileShowsTheUserAndLocksTheNameUnderReview() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        EditInfoActivity edit = AppRun.start(EditInfoActivity.class, new Intent());
        TextView account = edit.findViewById(R.id.tv_account);
        // The account label gets its prefix only once the profile has loaded, so this wait ends
        // when the server data is on screen.
        waitFor(() -> account.getText().toString().startsWith("APP账号："));
        assertEquals("APP账号：13800000000（手机号码）", account.getText().toString());
        assertEquals("广东 / 深圳", ((TextView) edit.findViewById(R.id.tv_city)).getText().toString());
        // the name is under review: shown as text, not as a field, with the server's note
        assertEquals(View.GONE, edit.findViewById(R.id.ed_name).getVisibility());
        assertEquals("张明", ((TextView) edit.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("昵称审核中，通过后将自动更新", ((TextView) edit.findViewById(R.id.tv_personinfo)).getText().toString());
        // what was loaded is kept for the other screens
        assertEquals("张明", SPUtils.get(Constant.realName, ""));
    }

    @Test
    public void cityIsPickedFromTheBundledAreasAndTheProfileIsSaved() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        EditInfoActivity edit = AppRun.start(EditInfoActivity.class, new Intent());
        TextView city = edit.findViewById(R.id.tv_city);
        waitFor(() -> city.getText().toString().equals("广东 / 深圳"));
        View root = edit.getWindow().getDecorView();
        assertTrue(OrderRun.shows(root, "所在城市"));
        // the areas are read when the screen shows; a tap before that only reads them
        AppRun.tap(city);
        // The second tap is made only when the first did not open the picker, so the test passes
        // whichever tap opens it.
        if (root.findViewById(R.id.optionspicker) == null) {
            AppRun.tap(city);
        }
        // the picker opens at the user's province and lists its cities
        ViewGroup wheels = root.findViewById(R.id.optionspicker);
        // The second column of the picker holds the city wheel as its first child. Value 1 in its
        // three-city list is 深圳市, the user's stored city.
        NumberPicker cities = (NumberPicker) ((ViewGroup) wheels.getChildAt(1)).getChildAt(0);
        assertEquals(Arrays.asList("广州市", "深圳市", "珠海市"), Arrays.asList(cities.getDisplayedValues()));
        assertEquals(1, cities.getValue());
        // Index 0 is 广州市, and confirming writes province and city without the 市 suffix, giving 广东
        // / 广州.
        cities.setValue(0);
        AppRun.tap(withText(root, "确定"));
        assertEquals("广东 / 广州", city.getText().toString());

        OrderRun.ready();
        // Saving first asks for confirmation in a dialog, and the save goes out only after 确认提交 is
        // tapped. The toast is awaited because the request answers asynchronously.
        AppRun.tap(edit.findViewById(R.id.tv_commite));
        AppRun.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提交"));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void honoursAreShownAndSavedWithTheOneAdded() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        EditInfoActivity edit = AppRun.start(EditInfoActivity.class, new Intent());
        TextView honour = edit.findViewById(R.id.ed_honor);
        waitFor(() -> honour.getText().length() > 0);
        // the server keeps "年度优秀讲师,十佳理财顾问": the first in the field, the second in a row
        assertEquals("年度优秀讲师", honour.getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl1).getVisibility());
        assertEquals("十佳理财顾问", ((TextView) edit.findViewById(R.id.ed_honor1)).getText().toString());
        // The iv tap comes before ed_honor2 is filled, and the save then joins ed_honor2's text
        // after the two loaded honours.
        AppRun.tap(edit.findViewById(R.id.iv));
        ((TextView) edit.findViewById(R.id.ed_honor2)).setText("优秀学员");

        // The discarded call empties the recorded updateUserInfo requests, so get(0) below is the
        // save made by this test.
        BackendApplication.taken("updateUserInfo");
        OrderRun.ready();
        AppRun.tap(edit.findViewById(R.id.tv_commite));
        AppRun.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提交"));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String form = BackendApplication.taken("updateUserInfo").get(0).getBody().readUtf8();
        // The body is a form, so the field is found by its name header. The three honours must be
        // joined with commas in field order.
        assertTrue(form, form.contains("name=\"honour\"") && form.contains("年度优秀讲师,十佳理财顾问,优秀学员"));
    }

    @Test
    public void photoTakenForTheAvatarIsCroppedSquareAndUploaded() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        // Camera permission is granted before the tap, so the flow below reaches the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Must run before the activity starts so that FileProvider reads the roots of this test's
        // files folder.
        forgetFileProviderRoots();
        EditInfoActivity edit = AppRun.start(EditInfoActivity.class, new Intent());
        TextView account = edit.findViewById(R.id.tv_account);
        waitFor(() -> account.getText().toString().startsWith("APP账号："));

        AppRun.tap(edit.findViewById(R.id.iv_userimg));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView camera = menu.getContentView().findViewById(R.id.tv_takephoto);
        assertEquals("拍照", camera.getText().toString());
        AppRun.tap(camera);
        Intent pick = shadowOf(edit).getNextStartedActivity();
        EasyPhotosActivity photos = AppRun.start(EasyPhotosActivity.class, pick);
        // the camera writes a 40x20 picture where it was asked to
        Intent capture = shadowOf(photos).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent names its output Uri. The shot is written under the pictures folder
        // using that Uri's last path segment.
        Uri target = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(photos.getExternalFilesDir(Environment.DIRECTORY_PICTURES), target.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera result goes to the picker, and the picker's own result code and intent then
        // go to the editor, which starts the cropper.
        shadowOf(photos).receiveResult(capture, Activity.RESULT_OK, new Intent());
        shadowOf(edit).receiveResult(pick, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());

        Intent cropIntent = shadowOf(edit).getNextStartedActivity();
        // UCropActivity has already set its result right after starting. A 40x20 picture cropped
        // square comes out 20x20, the length of the shorter side.
        UCropActivity crop = AppRun.start(UCropActivity.class, cropIntent);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent cropped = shadowOf(crop).getResultIntent();
        Bitmap square = BitmapFactory.decodeFile(((Uri) cropped.getParcelableExtra("com.yalantis.ucrop.OutputUri")).getPath());
        assertEquals(20, square.getWidth());
        assertEquals(20, square.getHeight());
        // The cropped result is handed back to the editor for the upload. After settling, a toast
        // count of zero means no message was shown.
        shadowOf(edit).receiveResult(cropIntent, Activity.RESULT_OK, cropped);
        AppRun.settle(500);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void profileWithoutANameOrAnIntroductionShowsEmptyFields() throws Exception {
        // a user who has set neither a name nor an introduction: the server sends neither
        String profile = "{\"code\":200,\"success\":true,\"msg\":\"操作成功\",\"data\":{\"userId\":10002,"
                + "\"username\":\"13800000001\",\"avatar\":\"\",\"attached\":\"\",\"stuProvince\":\"广东\","
                + "\"stuArea\":\"深圳\",\"hasAvatarUnderReview\":false,\"hasRealNameUnderReview\":false}}";
        MockWebServer server = BackendApplication.server();
        // The dispatcher answers the profile request with this JSON, which has no name or
        // introduction keys.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("getUserInformationV407"), profile));
        try {
            OrderRun.ready();
            SPUtils.put(Constant.IsAlreadyLogin, true);
            EditInfoActivity edit = AppRun.start(EditInfoActivity.class, new Intent());
            TextView city = edit.findViewById(R.id.tv_city);
            waitFor(() -> city.getText().toString().equals("广东 / 深圳"));
            assertEquals("广东 / 深圳", city.getText().toString());
            assertEquals("", ((TextView) edit.findViewById(R.id.ed_name)).getText().toString());
            assertEquals("", ((TextView) edit.findViewById(R.id.ed_introduce)).getText().toString());
            // A missing introduction counts as 0 of the 140 allowed characters.
            assertEquals("0/140", ((TextView) edit.findViewById(R.id.tv_textnum)).getText().toString());
            // The non-empty default "x" shows that an empty string was stored rather than nothing
            // at all.
            assertEquals("", SPUtils.get(Constant.realName, "x"));
        } finally {
            // Restoring the shared dispatcher keeps this answer from reaching later tests.
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** FileProvider keeps the roots it read in a static map; each test runs in a new files folder. */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // The field is private, so it is made accessible before get(null) reads the static map.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Searches depth-first from v, checking each node before its children, for the first TextView
     * whose text equals text. Returns null when nothing matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // The loop condition also guards the cast, so a plain View ends the search at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

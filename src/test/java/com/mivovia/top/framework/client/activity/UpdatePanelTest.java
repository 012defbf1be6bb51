/*
 * Tests the in-app update panel. Before each test, a flag is written to the "Toppps_Android"
 * preferences and MainActivity is started until the panel from the version answer shows.
 * confirmDownload confirms the download, waits for it and returns the file path the download is
 * expected to use. The tests check the file and the installer intent when install permission is
 * granted, the permission dialog and failure toast without it, and that a no-update answer on a
 * later start hides the panel. One test swaps the shared MockWebServer's dispatcher and restores
 * it in finally.
 */
package com.mivovia.top.framework.client.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.mockwebserver.MockWebServer;

/** The update the server reports is downloaded from its link and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePanelTest {
    private MainActivity main;

    @Before
    public void openMainWithTheUpdatePanel() {
        // commit() writes synchronously, so the flag is in place when MainActivity reads it at
        // launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE)
                .edit().putBoolean(Constant.HasPOPSecret, true).commit();
        main = AppRun.start(MainActivity.class, new Intent());
        // 1.5 s of looper time lets the version answer arrive and show the panel.
        AppRun.settle(1500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.llupdate).getVisibility());
    }

    private File confirmDownload() {
        main.findViewById(R.id.tv_yes_upload).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // the dialog's buttons say what they do
        assertEquals("取消", ((TextView) ask.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("确定", ((TextView) ask.findViewById(R.id.tv_yes)).getText().toString());
        ask.findViewById(R.id.tv_yes).performClick();
        AppRun.settle(2000);
        // Only builds the expected path in the app's external Downloads folder; nothing here
        // checks that the file exists.
        return new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "TOP论坛.apk");
    }

    @Test
    public void confirmingDownloadsTheApkAndOpensTheInstaller() {
        // Granted before the download, so the finished APK can go straight to the installer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.REQUEST_INSTALL_PACKAGES");
        File apk = confirmDownload();

        // The size must match the stub file the test backend serves, a path relative to the test's
        // working directory.
        assertEquals(new File("stubs/server/download/app.apk").length(), apk.length());
        // A full bar together with the 后台更新 label shows that the download ran to the end.
        assertEquals(100, ((ProgressBar) main.findViewById(R.id.mixTextProgressBar)).getProgress());
        assertEquals("后台更新", ((TextView) main.findViewById(R.id.tv_update)).getText().toString());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(View.GONE, main.findViewById(R.id.llupdate).getVisibility());
    }

    @Test
    public void onceTheOfferedVersionIsInstalledTheNoUpdateAnswerHidesTheKeptPanel() throws Exception {
        // the next start: the server has nothing newer than what is installed now
        MockWebServer server = BackendApplication.server();
        // Gives the /myMain4 request an answer with hasUpdate 0 for the next start.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("/myMain4"),
                "{\"code\":200,\"data\":{\"version\":{\"hasUpdate\":0,\"optional\":0,\"version\":\"4.2.0\"}}}"));
        try {
            MainActivity again = AppRun.start(MainActivity.class, new Intent());
            AppRun.settle(1500);
            // @Before already showed the panel on the first MainActivity; on this second start the
            // panel must be gone.
            assertEquals(View.GONE, again.findViewById(R.id.llupdate).getVisibility());
        } finally {
            // Restored even when an assert fails, so later tests get the normal backend answers.
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void withoutTheInstallPermissionItAsksForItFirst() {
        confirmDownload();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("申请安装权限", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());

        // The install permission is never granted here, so confirming ends in the failure toast
        // and the panel stays open.
        ask.findViewById(R.id.tv_yes).performClick();
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llupdate).getVisibility());
    }
}

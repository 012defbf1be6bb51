package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allen.library.bean.RefreshEvent;
import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.minefragment.XueXiBangListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** A class space and the work upload screen. */
@RunWith(RobolectricTestRunner.class)
public class ClassSpaceTest {

    /** Whether a user sees the view: some of it lies on the screen, not clipped away by its parents. */
    private static boolean seen(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    @Test
    public void classSpaceShowsTheStudentOfTheClass() {
        ZSKongjActivity space = AppRun.start(ZSKongjActivity.class, new Intent().putExtra("classId", 7001));
        ProductScreens.quiet();
        assertEquals("张明 138****0001", ((TextView) space.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("卓越管理12班·第3组", ((TextView) space.findViewById(R.id.tv_mark)).getText().toString());
        assertEquals("班级空间", ((TextView) space.findViewById(R.id.tv_ac_title)).getText().toString());
        // the class's modules are rows a user sees, with their entries
        assertTrue(seen(ProductScreens.find(space.findViewById(R.id.recyclerview), "班级公告")));
        assertTrue(seen(ProductScreens.find(space.findViewById(R.id.recyclerview), "班级公告1")));
    }

    /** A class course's catalogue tab lists its stages as rows a user sees. */
    @Test
    public void classCourseShowsItsStages() {
        ZSListActivity course = AppRun.start(ZSListActivity.class, new Intent().putExtra("productId", 101));
        ProductScreens.quiet();
        assertTrue(seen(ProductScreens.find(course.findViewById(R.id.viewpager), "6讲 · 已更新")));
        assertTrue(seen(ProductScreens.find(course.findViewById(R.id.viewpager), "6讲 · 更新中")));
    }

    /** A share the app turns down for its link asks for no share points. */
    @Test
    public void aShareTurnedDownForItsLinkAsksForNoPoints() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        ZSListActivity course = ProductScreens.open(ZSListActivity.class, new Intent().putExtra("productId", 101));
        course.findViewById(R.id.iv_share).performClick();
        ProductScreens.quiet();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        BackendApplication.answered("earnPointsByShare");

        AppRun.tap(sheet.getContentView().findViewById(R.id.tv_wx));
        ProductScreens.quiet();
        assertEquals("分享的链接需要以http开头", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackendApplication.answered("earnPointsByShare"));
    }

    /** Upload opens on the stage it was given with that stage's first module chosen when no module was given. */
    @Test
    public void uploadPicksTheGivenStageAndItsFirstModule() {
        TiJiaoActivity upload = AppRun.start(TiJiaoActivity.class,
                new Intent().putExtra("classId", 7001).putExtra("stageId", 7102).putExtra("moduleId", 0));
        ProductScreens.quiet();
        assertEquals("支持上传9张图片或1个视频，作品审核后展示", ((TextView) upload.findViewById(R.id.tv_instru)).getText().toString());
        TiJiaoStagesTabAdapter stages = (TiJiaoStagesTabAdapter) ((androidx.recyclerview.widget.RecyclerView) upload.findViewById(R.id.recyclerview_stage)).getAdapter();
        TiJiaoClassTabAdapter modules = (TiJiaoClassTabAdapter) ((androidx.recyclerview.widget.RecyclerView) upload.findViewById(R.id.recyclerview_class)).getAdapter();
        assertEquals(3, stages.getItemCount());
        assertTrue(modules.getData().get(0).isIsSelected());
        assertEquals("学习心得", modules.getData().get(0).getModuleName());
    }

    /** An empty introduction is refused on the spot: a toast, and the screen stays open for another try. */
    @Test
    public void uploadWithoutIntroductionIsRefused() {
        TiJiaoActivity upload = AppRun.start(TiJiaoActivity.class,
                new Intent().putExtra("classId", 7001).putExtra("stageId", 7101));
        ProductScreens.quiet();
        upload.findViewById(R.id.tv_commite).performClick();
        ProductScreens.quiet();
        assertEquals("请输入作品介绍", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.findViewById(R.id.tv_commite).isEnabled());
        assertTrue(!upload.isFinishing());
    }

    /** The add-video button opens the gallery on the videos, so a video can be chosen. */
    @Test
    public void addVideoOpensTheGalleryOnVideos() {
        TiJiaoActivity upload = AppRun.start(TiJiaoActivity.class,
                new Intent().putExtra("classId", 7001).putExtra("stageId", 7101));
        ProductScreens.quiet();
        AppRun.tap(upload.findViewById(R.id.iv_video));
        Intent album = shadowOf(upload).getNextStartedActivity();
        Activity picker = AppRun.start(EasyPhotosActivity.class, album);
        assertEquals("video/*", shadowOf(picker).getNextStartedActivity().getType());
    }

    /** A refresh posted by another screen reloads each stage's own works from the first page. */
    @Test
    public void refreshEventReloadsMyWorksFromTheFirstPage() throws Exception {
        AppRun.start(ZSPersonCenterActivity.class, new Intent().putExtra("classId", 7001));
        ProductScreens.quiet();
        // the stage shown (the last one the server marks) has loaded its works
        while (!ProductScreens.requested("queryPersonalCenter").contains("stageId=304")) {
        }
        EventBus.getDefault().post(new RefreshEvent(15));
        ProductScreens.quiet();
        String request = ProductScreens.requested("queryPersonalCenter");
        while (!request.contains("stageId=304")) {
            request = ProductScreens.requested("queryPersonalCenter");
        }
        assertTrue(request, request.contains("current=1"));
    }

    /** A refresh posted by another screen asks again for the tab the server opened, by its id (204), not its place. */
    @Test
    public void refreshEventAsksAgainForTheOpenTab() throws Exception {
        refreshAsksAgainForTheOpenTab(ZSListActivity.class);
    }

    /** The study package list asks again for the tab the server opened, by its id, after a refresh. */
    @Test
    public void studyPackageRefreshAsksAgainForTheOpenTab() throws Exception {
        refreshAsksAgainForTheOpenTab(XueXiBangListActivity.class);
    }

    /** Opens the list screen for product 101, posts a refresh and checks it asks again for tab 204. */
    private static void refreshAsksAgainForTheOpenTab(Class<? extends Activity> screen) throws Exception {
        ProductScreens.open(screen, new Intent().putExtra("productId", 101));
        BackendApplication.answered("queryStdManagerPackageIndex");
        EventBus.getDefault().post(new RefreshEvent(13));
        ProductScreens.quiet();
        String request = ProductScreens.requested("queryStdManagerPackageIndex");
        assertTrue(request, request.contains("tabId=204"));
    }
}

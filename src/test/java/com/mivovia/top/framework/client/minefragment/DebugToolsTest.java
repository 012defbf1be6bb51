package com.mivovia.top.framework.client.minefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The developer tools reached by the devTools link: environment switch and test tickets. */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    /**
     * Routes the link through AppLinksUtil, then starts DebugPageActivity from the intent recorded
     * on the application shadow. Each test therefore covers the link mapping as well as the
     * screen.
     */
    private static DebugPageActivity openTools() {
        Application app = RuntimeEnvironment.getApplication();
        AppLinksUtil.getlinkport("toppps://devTools", app);
        return AppRun.start(DebugPageActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theChosenEnvironmentIsStored() throws Exception {
        OrderRun.ready();
        DebugPageActivity tools = openTools();
        // The build-time label is checked only by its prefix, since the time itself differs from
        // build to build.
        assertTrue(((TextView) tools.findViewById(R.id.dabaotime)).getText().toString().startsWith("打包时间："));
        assertTrue(OrderRun.shows(tools.findViewById(R.id.rl_tiaoshi), "切换环境"));
        tools.findViewById(R.id.rl_tiaoshi).performClick();
        DebugHuanJingActivity env = AppRun.start(DebugHuanJingActivity.class, shadowOf(tools).getNextStartedActivity());
        assertTrue(((CheckBox) env.findViewById(R.id.cb_ceshi)).isChecked());

        ((CheckBox) env.findViewById(R.id.cb_zhengshi)).setChecked(true);
        // The two checkboxes exclude each other: checking cb_zhengshi clears cb_ceshi.
        assertFalse(((CheckBox) env.findViewById(R.id.cb_ceshi)).isChecked());
        OrderRun.ready();
        env.findViewById(R.id.tv_queren).performClick();
        // Confirming writes the choice under Constant.DEBUGMODE in the Toppps_Android preferences.
        // The empty default makes a missing write fail the comparison.
        assertEquals("zhengshi", env.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE).getString(Constant.DEBUGMODE, ""));
    }

    @Test
    public void aTestTicketNeedsAccountAndGoodsId() throws Exception {
        OrderRun.ready();
        DebugPageActivity tools = openTools();
        assertTrue(OrderRun.shows(tools.findViewById(R.id.rl_generateqrcode), "生成测试门票"));
        tools.findViewById(R.id.rl_generateqrcode).performClick();
        GeneQRCodeActivity form = AppRun.start(GeneQRCodeActivity.class, shadowOf(tools).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        OrderRun.ready();
        // Only the phone is filled at this point, so the submit is refused with the goods-id
        // toast.
        form.findViewById(R.id.tv_queding).performClick();
        assertEquals("请输入账号goodsId", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_goodsId)).setText("5021");
        OrderRun.ready();
        form.findViewById(R.id.tv_queding).performClick();
        // With both fields set, the ticket request goes out, and the form finishes before the
        // success toast is read.
        OrderRun.waitFor(form::isFinishing);
        assertEquals("生成新票成功，请去【我的】页面-【我的门票】查看", ShadowToast.getTextOfLatestToast());
    }
}

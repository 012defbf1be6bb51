package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J54: the profile editor fills in the user's details; a name under review can't be edited. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void profileShowsTheUserAndLocksTheNameUnderReview() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        EditInfoActivity edit = AppRun.start(EditInfoActivity.class, new Intent());
        TextView account = edit.findViewById(R.id.tv_account);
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
}

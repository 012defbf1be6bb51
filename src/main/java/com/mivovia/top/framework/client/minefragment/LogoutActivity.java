/*
 * Handles account closing. The screen shows a list of consequences and the stored user name, and
 * on confirmation sends a destroy-account request. init fills the warning text, and intData fills
 * the phone field from preferences. The back and decline buttons just finish the activity. The
 * confirm button calls requestDestroyAccount, which swaps the first panel for the second on a 200
 * response and otherwise shows the server's message in a toast.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.google.gson.Gson;

import java.util.HashMap;

/**注销账号
 *
 */
public class LogoutActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_shen)
    TextView tv_shen;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Item 4 takes its label from the stored ReviewBizName preference and uses the given
        // default when none is stored.
        tvContent.setText("1.已购买还在有效期的课程将无法观看\\n\n" +
                "        \\n2.已购买的线下活动数据将清空\\n\n" +
                "        \\n3.学习数据将清零\\n\n" +
                "        \\n4."+ SPUtils.get(Constant.ReviewBizName, "留言")+"和评论数据将清除");
    }

    @Override
    public void intData() {
        // Concatenation turns whatever SPUtils returns into text for the field.
        tv_phone.setText("" + SPUtils.get(Constant.userName, ""));
    }

    @OnClick({R.id.iv_back, R.id.tv_shen, R.id.tv_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_no:
                finish();
                break;
            case R.id.tv_shen:
                requestDestroyAccount();
                break;
        }
    }

    /**
     * 注销账号
     */
    private void requestDestroyAccount() {
        // The request body has a single msg entry.
        HashMap<String, String> data = new HashMap<>();
        data.put("msg", "");
        RxHttpUtils.createApi(AndroidApi.class).destroyAccount(data)
                .compose(Transformer.switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                // A failure only shows the message and leaves the panels unchanged, so the confirm
                // button can be pressed again.
                ToastUtils.showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String resultInfo) {
                BaseBean baseBean = new Gson().fromJson(resultInfo, BaseBean.class);
                // Only code 200 hides ll1 and shows ll2; the activity stays open in every case.
                if (baseBean.getCode() == 200) {
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }

        });
    }
}

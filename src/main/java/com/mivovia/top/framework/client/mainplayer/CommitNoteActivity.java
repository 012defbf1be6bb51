/*
 * Lets the user write a text note for a goods/product pair, send it to the server and keep an
 * unsent draft in SharedPreferences. getLayoutId reads the ids and origin from the launching
 * Intent. init builds the draft key from those ids and sets up a 3000-character input filter, a
 * live counter, send-button styling and cursor handling while scrolling; it then offers to restore
 * any stored draft. Sending posts the trimmed text through RxHttpUtils and closes the screen on
 * code 200. Leaving with non-empty trimmed text asks whether to save it as a draft, and either
 * answer closes the screen.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.BianjireFresh;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.SuccessBean;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CommitNoteActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_send_note)
    TextView tvSendNote;
    @BindView(R.id.et_edit_note)
    EditText etEditNote;
    @BindView(R.id.tv_textnum)
    TextView tvTextnum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Ids default to 0 when the Intent lacks them, and origin is null if that extra is absent; all
     * three are sent with the note.
     */
    private int goodsId;
    private int productId ;
    private String origin ;
    private SharedPreferences draftPrefs;


    /**
     * Built in init by string concatenation, e.g. productId 5 and goodsId 12 give "liuyan512", so
     * each pair reads and writes its own draft entry.
     */
    String draftKey ;
    /**
     * Shared by the input filter and the counter text, so changing it moves both the hard cap and
     * the "n/3000" display.
     */
    private   int   maxLength=3000;
    @Override
    public int getLayoutId() {
        Intent intent=getIntent();
        goodsId=intent.getIntExtra("goodsId",0);
        productId=intent.getIntExtra("productId",0);
        origin=intent.getStringExtra("origin");

        return R.layout.activity_commit_note;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Opens the app-wide private preferences file that holds drafts.
        draftPrefs = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        draftKey = "liuyan" + productId+goodsId;
        tvTitle.setText("发表"+SPUtils.get(Constant.ReviewBizName,""));
        etEditNote.setHint("欢迎参与交流，"+SPUtils.get(Constant.ReviewBizName,"留言")+"将由平台筛选后公开显示。");
        etEditNote.setFocusable(true);
        etEditNote.setFocusableInTouchMode(true);
        etEditNote.requestFocus();

        InputFilter lengthfilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // dest是原始字符串 source是要插入的字符串
                // 注意这里的 dest.length()  而不是 source.length()
                int destLen = dest.length() - (dend - dstart);
                if (destLen + (end - start) > maxLength) { // 如果超出最大长度限制
                    // Room left once the replaced range is removed: with 2990 characters present
                    // and a 20-character paste, keep is 10 and only the first 10 are inserted.
                    int keep = maxLength - destLen;
                    // No room left, so returning an empty string rejects the whole insertion.
                    if (keep <= 0) {
                        return "";
                    } else if (keep >= end - start) {
                        // The whole insertion fits, so null accepts the source text unchanged.
                        return null;
                    } else {
                        // Only part fits, so the first keep characters of the inserted range are
                        // kept.
                        return source.subSequence(start, start + keep);
                    }

                }
                // Under the limit, so null keeps the edit as typed.
                return null;

            }

        };

        // setFilters replaces any filters already on the view, so this filter is the only length
        // rule in force.
        etEditNote.setFilters(new InputFilter[]{lengthfilter});
        // Keeps the soft keyboard open on this screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etEditNote.addTextChangedListener(new TextWatcher() {
            private int lastStart;
            private int lastCount;
            private CharSequence lastText;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
                 lastText = s;

            }
            @Override
            public void afterTextChanged(Editable s) {

                // 当前已输入的字数
                int curlen = s.toString().length();

                if (curlen > 0) {
                    tvSendNote.setSelected(true);
                    tvSendNote.setTextColor(getResources().getColor(R.color.textfff));

                } else {
                    tvSendNote.setSelected(false);
                    tvSendNote.setTextColor(getResources().getColor(R.color.text999));
                }
                // Example: 12 characters typed shows "12/3000".
                tvTextnum.setText(curlen + "/" + maxLength);
            }
        });
        setupNestedScrolling();

        // An empty string means no draft, because both dialogs clear a draft by storing "".
        String draft=draftPrefs.getString(draftKey, "");
        if (draft!=null&&!TextUtils.isEmpty(draft)){
            showbcDialog1(draft);
        }


    }

    private void sendNote(String ss){

        HashMap<String,Object> map=new HashMap<>();
        map.put("goodsId",goodsId);
        map.put("productId",productId);
        map.put("origin",origin);
        map.put("content",ss);
        // The server gets the ids, content and origin as uploadNote arguments, and loading_dialog
        // is handed to the scheduler transformer for the request.
        RxHttpUtils.createApi(AndroidApi.class)
                .uploadNote(goodsId,productId,ss,origin)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        // The response is raw JSON, parsed here. Only code 200 counts as success;
                        // any other code shows the server message and leaves the screen open.
                        SuccessBean successBean=new Gson().fromJson(bean,SuccessBean.class);
                        if (successBean.getCode()==200){
                            // Posts a BianjireFresh event so EventBus subscribers can react to the
                            // new note before this screen finishes.
                            EventBus.getDefault().post(new BianjireFresh());
                            ToastUtils.showToast("感谢您的分享，审核通过后将展示您的"+SPUtils.get(Constant.ReviewBizName,"留言"));
                            finish();
                        }else{
                            ToastUtils.showToast(successBean.getMsg());
                        }



                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg.toString());

                    }
                });

    }

    @Override
    public void intData() {

    }

    /**
     * The back icon does the same as onBackPressed: prompt to save when trimmed text exists,
     * otherwise close.
     */
    @OnClick({R.id.iv_back, R.id.tv_send_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                String ss = etEditNote.getText().toString().trim();
                if (ss.length() > 0) {
                    showbcDialog(ss);
                } else {
                    finish();
                }

                break;
            case R.id.tv_send_note:
                String s = etEditNote.getText().toString().trim();
                // Trimmed text must be non-empty before any request is made.
                if (s.length() > 0) {
                    sendNote( s);
                } else {
                    ToastUtils.showToast("请输入"+SPUtils.get(Constant.ReviewBizName,"留言")+"内容");
                }
                break;


        }
    }

    private void setupNestedScrolling() {
        // setMinHeight takes pixels; the tall field keeps the NestedScrollView as the part that
        // scrolls over the text.
        etEditNote.setMinHeight(3000);
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int action = motionEvent.getAction();
                    switch (action){
                        case MotionEvent.ACTION_MOVE:
                        case MotionEvent.ACTION_DOWN:
                            // The cursor is hidden while a finger is down or dragging.
                            etEditNote.setCursorVisible(false);
                            break;
                        case  MotionEvent.ACTION_UP:
                            // Shows the cursor again 300 ms after the finger lifts, posted on a
                            // Handler for this thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    etEditNote.setCursorVisible(true);
                                }
                            }, 300);
                            break;


                    }

                    // Returning false leaves the event unconsumed, so the scroll view still
                    // scrolls.
                    return false;
                }
            }
        );
        // A tap on the field shows the cursor at once instead of waiting for the delayed runnable.
        etEditNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etEditNote.setCursorVisible(true);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Trimming means whitespace-only text closes without a prompt.
        String ss = etEditNote.getText().toString().trim();
        if (ss.length() > 0) {
            showbcDialog(ss);
        } else {
            finish();
        }
    }

    /**
     * Exit prompt: "no" stores an empty draft, and "yes" stores the trimmed text nnn. Both close
     * the screen after the dialog is dismissed.
     */
    private void showbcDialog(String nnn) {
        View dialog1_layout = getLayoutInflater().inflate(R.layout.dialog_baocun_layout, null);
        TextView tv_no = (TextView) dialog1_layout.findViewById(R.id.tv_no);

        TextView tv_yes = (TextView) dialog1_layout.findViewById(R.id.tv_yes);

        AlertDialog baocunDialog = DialogUtils.ShowDialog315(dialog1_layout,this);


        baocunDialog.setView(dialog1_layout); // 自定义dialog
        tv_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                baocunDialog.dismiss();
                SharedPreferences.Editor dataWrite = draftPrefs.edit();
                dataWrite.putString(draftKey, "");
                // commit writes synchronously, so the cleared value is saved before finish.
                dataWrite.commit();

                finish();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baocunDialog.dismiss();
                SharedPreferences.Editor dataWrite = draftPrefs.edit();
                dataWrite.putString(draftKey, nnn);
                // Synchronous write, so the draft is stored before the activity closes.
                dataWrite.commit();
                ToastUtils.showToast("内容保存成功");
                finish();
            }
        });
        baocunDialog.show();

    }
    /**
     * Restore prompt shown from init, using the same layout with changed texts. Both buttons clear
     * the stored draft, so it is offered only once unless it is saved again on exit.
     */
    private void showbcDialog1(String nnn) {
        View dialog1_layout = getLayoutInflater().inflate(R.layout.dialog_baocun_layout, null);
        TextView tv_no = (TextView) dialog1_layout.findViewById(R.id.tv_no);

        TextView tv_yes = (TextView) dialog1_layout.findViewById(R.id.tv_yes);
        TextView tv_content = (TextView) dialog1_layout.findViewById(R.id.tv_content);
        tv_content.setText("是否恢复上次编辑的内容");
        tv_no.setText("不恢复");
        tv_yes.setText("恢复");

        AlertDialog baocunDialog = DialogUtils.ShowDialog315(dialog1_layout,this);


        baocunDialog.setView(dialog1_layout); // 自定义dialog
        tv_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SharedPreferences.Editor dataWrite = draftPrefs.edit();
                dataWrite.putString(draftKey, "");
                dataWrite.commit();
                baocunDialog.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baocunDialog.dismiss();
                // setText passes through the length filter, so restored text is still capped at
                // maxLength.
                etEditNote.setText(nnn);
                // Puts the cursor after the last restored character.
                etEditNote.setSelection(nnn.length());
                SharedPreferences.Editor dataWrite = draftPrefs.edit();
                dataWrite.putString(draftKey, "");
                dataWrite.commit();
            }
        });
        baocunDialog.show();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A floating window left showing by another screen is hidden whenever this activity
        // resumes.
        if(FloatWindow.get()!=null && FloatWindow.get().isShowing()){
            FloatWindow.get().hide();
        }
    }
}

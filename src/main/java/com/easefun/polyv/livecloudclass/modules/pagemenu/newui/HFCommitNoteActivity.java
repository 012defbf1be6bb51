/*
 * Lets the user write a note for the goods and product ids passed in the launching Intent, send it
 * through AndroidApi.uploadNote, and keep an unsent draft in the private "Toppps_Android"
 * preferences. The draft key is built from those same ids. init relies on getLayoutId having
 * already read the ids; it then sets up the length filter, the counter, the buttons and, last of
 * all, the offer to restore a saved draft. The system back press and the back icon both send
 * non-blank text to a save-or-discard dialog. A successful upload clears the draft, posts a
 * ZBBianjireFresh event and closes the screen.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.BaseActivity;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.data.SuccessBean;
import com.easefun.polyv.livecloudclass.modules.data.ZBBianjireFresh;
import com.google.gson.Gson;
import com.pelrinex.thirdpart.blankj.utilcode.util.KeyboardUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HFCommitNoteActivity extends BaseActivity {
    private ImageView ivBack;
    /**
     * Upper limit on the note length. The input filter enforces it, and it is the denominator of
     * the counter, as in "12/3000".
     */
    private int textall=3000;
    private TextView tvSendNote,tvTextnum;
    private EditText etEditNote;
    private TextView tv_title;
    /**
     * Both ids default to 0 when the Intent lacks the extra, and that 0 then appears in the draft
     * key and in the upload.
     */
    private int goodsId;
    private int productId;
    /**
     * The draft key is "liuyan" followed by productId and then goodsId, joined with no separator.
     * For example, productId 12 and goodsId 3 give "liuyan123".
     */
    String key;
    private SharedPreferences sharedPreferences;
    @Override
    public int getLayoutId() {
        // The ids are read here, not in init, so they are already set when init builds the draft
        // key. This holds only if getLayoutId runs before init.
        Intent intent = getIntent();
        goodsId=intent.getIntExtra("goodsId",0);
        productId=intent.getIntExtra("productId",0);
        return R.layout.activity_commit_note_hf;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The reply screen opens the same preferences file name, so drafts from both screens share
        // one store and differ only by key.
        sharedPreferences = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        key="liuyan"+productId+goodsId;

        ivBack =  findViewById(R.id.iv_back);
        tv_title  = findViewById(R.id.tv_title);
        tvSendNote =  findViewById(R.id.tv_send_note);
        tvTextnum =  findViewById(R.id.tv_textnum);
        etEditNote =  findViewById(R.id.et_edit_note);
        // The title and the hint both append the ReviewBizName value from SPUtils, which becomes
        // an empty string when nothing is stored.
        tv_title.setText("发表"+SPUtils.get(Constant.ReviewBizName, ""));
        etEditNote.setHint("欢迎参与交流，"+SPUtils.get(Constant.ReviewBizName, "")+"将由平台筛选后公开显示。");
//        进入页面时弹出键盘
        etEditNote.setFocusable(true);
        etEditNote.setFocusableInTouchMode(true);
        etEditNote.requestFocus();
        InputFilter inputFilter = new InputFilter() { 
            // Truncates pasted or typed input so the field never exceeds textall. The span being
            // replaced is subtracted from dest's length, so replacing a selection frees its
            // characters. Example: 2990 chars with a 20-char paste keeps the first 10. At 3000
            // chars, an insertion that replaces nothing returns "" and nothing is inserted.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int destLen = dest.length() - (dend - dstart);
                int sourceLen = end - start;
                if((destLen + sourceLen) > textall) {
                    int keep = textall - destLen;
                    if(keep <= 0) {
                        return "";
                    }else if(keep >= sourceLen) {
                        // Returning null accepts the source unchanged. This branch is reached when
                        // the text already over the limit is being shortened by the replaced span.
                        return null;
                    }else{
                        return source.subSequence(start, start + keep);
                    }
                }
                return null;
            }
        };
        // setFilters replaces the whole filter array, including any length filter declared in the
        // layout, so this filter is the field's only cap.
        etEditNote.setFilters(new InputFilter[]{inputFilter});
        // The watcher fires after every accepted edit. That includes text set by showbcDialog1, so
        // the counter and the send button follow a restored draft too.
        etEditNote.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//当前输入字符
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().equals("")){
                }else {
                    s.toString();
                }
                // The count includes whitespace, but sending and the back checks use trimmed text.
                // So "   " shows 3/3000 and gives the send button its selected look, yet tapping
                // send still asks for content.
                int length = s.toString().length();
                if (length>0){
                    // The selected state together with the white or grey text colour is the only
                    // visual cue that there is something to send. Clicks are not blocked when the
                    // button is unselected.
                    tvSendNote.setSelected(true);
                    tvSendNote.setTextColor(getResources().getColor(R.color.textfff));
                }else {
                    tvSendNote.setSelected(false);
                    tvSendNote.setTextColor(getResources().getColor(R.color.text999));
                }
                String length1=length+"";
                tvTextnum.setText(length1+"/"+textall);

                if (length > 0) {
                    // Posting defers the scroll until after the view has re-laid out for the new
                    // text. Before the first layout pass, getLayout can be null, which the check
                    // below handles.
                    etEditNote.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Layout layout= etEditNote.getLayout();
                                if (layout!=null){
                                    // This is the bottom of the last line minus the view height.
                                    // Lines ending at 900px in a 600px-high field scroll to 300,
                                    // which keeps the last line in view.
                                    int scrollAmount = layout.getLineTop( etEditNote.getLineCount()) - etEditNote.getHeight();
                                    // if there is no need to scroll, scrollAmount will be <=0
                                    if (scrollAmount > 0) {
                                        etEditNote.scrollTo(0, scrollAmount);
                                    } else {
                                        etEditNote.scrollTo(0, 0);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });


        // Matches onBackPressed. Non-blank text opens the save dialog; otherwise the screen closes
        // and any stored draft is left as it is.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = etEditNote.getText().toString().trim();
                if (trim.length()>0){
                    showbcDialog(trim);
                }else {
                    finish();
                }
            }
        });
        tvSendNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The keyboard is hidden before validation, so it also closes when the content
                    // turns out to be blank.
                    KeyboardUtils.hideSoftInput(HFCommitNoteActivity.this);
                    String trim = etEditNote.getText().toString().trim();
                    if (trim.length()>0){
                        sendNote(trim);
                    }else {
                        ToastUtils.showToast("请输入"+SPUtils.get(Constant.ReviewBizName, "")+"内容");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // This runs after the watcher is attached, so restoring the draft updates the counter and
        // the button. A stored empty string means no draft.
        String string = sharedPreferences.getString(key, "");
        if (string!=null&&!TextUtils.isEmpty(string)){
            showbcDialog1(string);
        }

    }

    @Override
    public void onBackPressed() {
        String trim = etEditNote.getText().toString().trim();
        if (trim.length()>0){
            showbcDialog(trim);
        }else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume. A "tag" extra of true shows the floating window if it
        // is hidden; false or a missing extra hides it if it is showing.
        if (getIntent().getBooleanExtra("tag",false)) {
            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                FloatWindow.get().show();
            }
        } else {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }

    }

    @Override
    public void intData() {

    }
    /**
     * Sends the trimmed content with both ids and an empty fourth argument. The response string is
     * parsed with Gson into SuccessBean, and only code 200 counts as success.
     */
    private void sendNote(String content){
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId",goodsId);
        params.put("productId",productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .uploadNote(goodsId,productId,content,"")
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        SuccessBean successBean = new Gson().fromJson(response, SuccessBean.class);
                        if (successBean.getCode()==200){
                            // Clearing writes an empty string instead of removing the key. init
                            // treats empty as "no draft", so the restore prompt will not appear
                            // next time.
                            sharedPreferences.edit().putString(key,"").commit();
                            EventBus.getDefault().post(new ZBBianjireFresh());
                            ToastUtils.showToast("感谢您的分享，审核通过后将展示您的"+SPUtils.get(Constant.ReviewBizName, ""));
                            finish();
                        }else {
                            // On any other code the screen stays open with the text intact, so the
                            // user can try again.
                            ToastUtils.showToast(successBean.getMsg());
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Request failures only show a toast, and both the text and the stored
                        // draft stay unchanged.
                        ToastUtils.showToast(errorMsg.toString());
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * The save-or-discard dialog, and both of its buttons close the screen. "Yes" writes the
     * trimmed text under key. "No" leaves whatever draft was stored before untouched, so an older
     * draft can still be offered later.
     */
    private void showbcDialog(String draft) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_baocun_layout, null);
        TextView tvNo = inflate.findViewById(R.id.tv_no);
        TextView tvYes = inflate.findViewById(R.id.tv_yes);
        AlertDialog builder = DialogUtils.ShowDialog315(inflate,HFCommitNoteActivity.this);
        builder.setView(inflate);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                finish();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(key,draft);
                // commit writes synchronously, so the draft is stored before finish closes the
                // screen.
                editor.commit();
                ToastUtils.showToast("内容保存成功");
                finish();
            }
        });
        builder.show();
    }
    /**
     * The restore prompt reuses the save dialog layout with relabelled text. "No" clears the
     * stored draft. "Yes" only fills the field, so the stored draft remains until a successful
     * send or a later save overwrites it.
     */
    private void showbcDialog1(String stringbaocun) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_baocun_layout, null);
        TextView tvNo = inflate.findViewById(R.id.tv_no);
        TextView tvYes = inflate.findViewById(R.id.tv_yes);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_content.setText("是否恢复上次编辑的内容");
        tvNo.setText("不恢复");
        tvYes.setText("恢复");
        AlertDialog builder = DialogUtils.ShowDialog315(inflate,HFCommitNoteActivity.this);
        builder.setView(inflate);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(key,"");
                editor.commit();
                builder.dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // setText goes through the input filter, so restored text is capped at textall
                // like typed text. The cursor is then placed at the end of the text.
                etEditNote.setText(stringbaocun);
                etEditNote.setSelection(stringbaocun.length());
            }
        });
        builder.show();
    }
}

/*
 * Lets the user reply to a note identified by the noteId and replyUserId from the launching
 * Intent. The reply is limited to 500 characters and sent through AndroidApi.createReviewsAnswer.
 * Drafts are stored in the same "Toppps_Android" preferences as the note screen, under a key built
 * from those ids. After the listeners are set up, init offers to restore a stored draft. Only the
 * system back press sends non-blank text to the save dialog; the back icon closes directly. A
 * successful reply clears the draft and posts ZBBianjireFresh.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.BaseActivity;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.data.SuccessBean;
import com.easefun.polyv.livecloudclass.modules.data.ZBBianjireFresh;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HFCommitReplyActivity extends BaseActivity {
    private int replyUserId;
    private int noteId;
    private String noReviewText;
    /**
     * Reply length limit. The input filter enforces it, and it is the denominator of the counter,
     * as in "40/500".
     */
    private int textall=500;
    ImageView ivBack;
    TextView tvSendNote,tvTextnum;
    EditText etEditNote;
    /**
     * The draft key is "liuyan" followed by replyUserId and then noteId, with no separator. For
     * example, 7 and 15 give "liuyan715".
     */
    String key;

    private SharedPreferences sharedPreferences;
    @Override
    public int getLayoutId() {
        Intent intent = getIntent();
        // Both ids default to 0 when the extra is missing, and that 0 flows into the draft key and
        // the request.
        replyUserId=intent.getIntExtra("replyUserId",0);
        noteId=intent.getIntExtra("noteId",0);
        noReviewText=intent.getStringExtra("noReviewText");
        return R.layout.activity_commit_reply;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // This is the preferences file the note screen uses, so the two screens' drafts live side
        // by side and differ only by key.
        sharedPreferences = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        key="liuyan"+replyUserId+noteId;

        ivBack =  findViewById(R.id.iv_back);
        tvSendNote =  findViewById(R.id.tv_send_note);
        etEditNote =  findViewById(R.id.et_edit_note);
        tvTextnum =  findViewById(R.id.tv_textnum);

        // The focus request works together with the soft input mode set below to bring up the
        // keyboard on entry.
        etEditNote.setFocusable(true);
        etEditNote.setFocusableInTouchMode(true);
        etEditNote.requestFocus();
        InputFilter inputFilter = new InputFilter() {
            // This caps the text at textall by truncating the inserted source. The selection being
            // replaced is subtracted first, so a replacement within the limit is kept.
            // Example: 495 chars plus a 10-char paste keeps 5.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int destLen = dest.length() - (dend - dstart);
                int sourceLen = end - start;

                if((destLen + sourceLen) > textall) {
                    int keep = textall - destLen;
                    if(keep <= 0) {
                        // Once destLen already reaches 500, an insertion that replaces nothing is
                        // dropped entirely.
                        return "";
                    }else if(keep >= sourceLen) {
                        return null;
                    }else{

                        return source.subSequence(start, start + keep);
                    }
                }
                return null;
            }
        };
        // This replaces any filters declared in the layout, so only this cap applies.
        etEditNote.setFilters(new InputFilter[]{inputFilter});
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard whenever it gains
        // input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Runs after every accepted edit, including text restored by showbcDialog1, to refresh the
        // send button and the counter.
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
                // The count includes whitespace, but sending uses trimmed text. So "  " shows
                // 2/500 and selects the button, yet tapping send asks for content.
                int length = s.toString().length();
                if (length>0){
                    tvSendNote.setSelected(true);
                    tvSendNote.setTextColor(getResources().getColor(R.color.textfff));
                }else {
                    tvSendNote.setSelected(false);
                    tvSendNote.setTextColor(getResources().getColor(R.color.text999));
                }
                // Shows the current raw length against the limit, for example 499/500.
                tvTextnum.setText(length+"/"+textall);
                if (length > 0) {
                    // Deferred until after re-layout so that the line positions reflect the new
                    // text.
                    etEditNote.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Layout layout= etEditNote.getLayout();
                                if (layout!=null){
                                    // This is how far the text extends past the view. Lines ending
                                    // at 420px in a 300px field scroll to 120; a shorter text
                                    // resets the scroll to 0.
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


        // Unlike onBackPressed, the back icon closes at once, neither saving nor clearing any
        // draft.
        ivBack.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSendNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the note screen, the keyboard is not hidden here. Blank or
                // whitespace-only text only shows the prompt.
                String trim = etEditNote.getText().toString().trim();
                if (trim.length()>0){
                    sendNote(trim);
                }else {
                    ToastUtils.showToast("请输入"+SPUtils.get(Constant.ReviewBizName, "")+"内容");
                }
            }
        });
        // This is checked after all listeners are attached, so a restored draft passes through the
        // watcher. A stored empty string counts as no draft.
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
    public void intData() {

    }
    /**
     * Posts a JSON map with content, noteId, replyUserId and the stored user id, which is 0 if
     * none is saved. A code of 200 refreshes listeners via EventBus and closes, and any other
     * code shows the server message.
     */
    private void sendNote(String content){
        Map<String, Object> jsonMap_params = new HashMap<>();
        int userid = SPUtils.get(Constant.userid,0);
        jsonMap_params.put("content", content);
        jsonMap_params.put("noteId", noteId);
        jsonMap_params.put("replyUserId",replyUserId);
        jsonMap_params.put("userId", userid);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .createReviewsAnswer(jsonMap_params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>(){
                    @Override
                    protected void onSuccess(String response) {
                        SuccessBean successBean = new Gson().fromJson(response, SuccessBean.class);
                        if (successBean.getCode()==200){
                            // Storing an empty string marks the draft as gone, which init reads as
                            // nothing to restore. commit writes it before finish runs.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString(key,"");
                            editor.commit();
                            EventBus.getDefault().post(new ZBBianjireFresh());
                            ToastUtils.showToast("感谢您的分享，审核通过后将展示您的回复");
                            finish();
                        }else {
                            // On any code other than 200 the screen stays open with the text, so
                            // the user can retry.
                            ToastUtils.showToast(successBean.getMsg());
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Request failures only show a toast; the field and the stored draft stay
                        // unchanged.
                        ToastUtils.showToast(errorMsg.toString());
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Save-or-discard dialog for a back press with non-blank text, and both buttons close the
     * screen. "Yes" stores the trimmed text under key. "No" leaves any earlier draft as it was.
     */
    private void showbcDialog(String draft) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_baocun_layout, null);
        TextView tvNo = inflate.findViewById(R.id.tv_no);
        TextView tvYes = inflate.findViewById(R.id.tv_yes);
        AlertDialog builder = DialogUtils.ShowDialog315(inflate,HFCommitReplyActivity.this);
        builder.setView(inflate);
        tvNo.setOnClickListener(new  View.OnClickListener() {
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
                // commit writes synchronously, so the draft is saved before the screen closes.
                editor.putString(key,draft);
                editor.commit();
                ToastUtils.showToast("内容保存成功");
                finish();
            }
        });
        builder.show();
    }
    /**
     * The restore prompt relabels the save layout. "No" clears the stored draft, so the prompt
     * will not return. "Yes" fills the field but keeps the stored copy until a successful send or
     * a new save.
     */
    private void showbcDialog1(String stringbaocun) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_baocun_layout, null);
        TextView tvNo = inflate.findViewById(R.id.tv_no);
        TextView tvYes = inflate.findViewById(R.id.tv_yes);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_content.setText("是否恢复上次编辑的内容");
        tvNo.setText("不恢复");
        tvYes.setText("恢复");
        AlertDialog builder = DialogUtils.ShowDialog315(inflate,HFCommitReplyActivity.this );
        builder.setView(inflate);
        tvNo.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(key,"");
                editor.commit();
                builder.dismiss();
            }
        });
        tvYes.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // Restored text passes through the 500-character filter and the watcher, and the
                // cursor is then moved to the end.
                etEditNote.setText(stringbaocun);
                etEditNote.setSelection(stringbaocun.length());
            }
        });
        builder.show();
    }
    @Override
    protected void onResume() {
        // Only calls super. Unlike the note screen, this screen does not show or hide the floating
        // window on resume.
        super.onResume();
    }

}

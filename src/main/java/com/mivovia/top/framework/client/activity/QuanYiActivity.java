/*
 * Shows a text passed in the launching intent as a simple page of text views. getLayoutId reads
 * the intent extras into fields before it returns the layout. init then parses rightsText into
 * chapters and adds a title/body pair of text views to the container for each chapter, or shows
 * the unparsed text when there are none. onResume hides the shared floating window while this page
 * is in front, and the back icon closes the activity.
 */
package com.mivovia.top.framework.client.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.Chapter;
import com.mivovia.top.framework.client.utils.UserRightsUtil;

import java.util.List;

public class QuanYiActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll)
    LinearLayout ll;
    private String rightsText;
    private int productType;

    @Override
    public int getLayoutId() {
        // An int extra that is absent defaults to 0; the stored value is not read anywhere else in
        // this class.
        productType = getIntent().getIntExtra("productType", 0);
        // rightsText is assigned only here, so init sees it only if getLayoutId has already run.
        rightsText = getIntent().getStringExtra("quanyi");
        return R.layout.activity_quan_yi;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        try {
            List<Chapter> chapters = UserRightsUtil.handlerText(rightsText);
            // An empty chapter list falls through to the else branch, which shows the whole text
            // as a single 16sp line instead.
            if (chapters.size() > 0) {
                for (int i = 0; i < chapters.size(); i++) {
                    LinearLayout linearLayout = new LinearLayout(this);
                    TextView textView = new TextView(this);
                    textView.setTextColor(getResources().getColor(R.color.text111));
                    textView.setTextSize(16);
                    // Each chapter gives two views added straight to ll: the label in darker 16sp
                    // text, then its content in lighter 14sp text.
                    textView.setText(chapters.get(i).getLabel());
                    TextView textView2 = new TextView(this);
                    textView2.setTextColor(getResources().getColor(R.color.text666));
                    textView2.setTextSize(14);
                    textView2.setText(chapters.get(i).getContent());
                    ll.addView(textView);
                    ll.addView(textView2);
                }
            } else {
                TextView textView = new TextView(this);
                textView.setTextColor(getResources().getColor(R.color.text111));
                textView.setTextSize(16);
                textView.setText(rightsText);
                ll.addView(textView);
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void intData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so it always matches the intent the activity currently holds.
        tag = getIntent().getStringExtra("tag");
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    String tag;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

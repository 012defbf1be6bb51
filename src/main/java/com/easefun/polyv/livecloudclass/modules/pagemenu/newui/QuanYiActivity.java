/*
 * Shows the rights description for a product type, using text passed in as an intent extra.
 * getLayoutId stores the extras. init sets the page title from the product type, then has
 * UserRightsUtil.handlerText split the text into chapters. It adds a heading view and a body view
 * for each chapter to the container ll, and the back icon closes the page.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.BaseActivity;
import com.easefun.torlevo.livecloudclass.modules.data.Chapter;
import com.easefun.polyv.livecloudclass.modules.data.UserRightsUtil;

import java.util.List;

public class QuanYiActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    LinearLayout ll;

    private String quanyi;
    String tag;
    private int productId1;

    @Override
    public int getLayoutId() {
        productId1 = getIntent().getIntExtra("productType", 0);
        quanyi = getIntent().getStringExtra("quanyi");
        return R.layout.activity_quan_yi;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        //findview
        ivBack = findViewById(R.id.iv_back);
        ll = findViewById(R.id.ll);
        tvTitle = findViewById(R.id.tv_title);

        //title
        if (productId1 != 0) {
            // Types 3, 2 and 1 pick the system, premium and single course titles; 0, the default
            // when the extra is missing, and any other value keep the layout's own title.
            if (3 == productId1) {
                tvTitle.setText("系统课程权益说明");
            } else if (2 == productId1) {
                tvTitle.setText("精品课程权益说明");
            } else if (1 == productId1) {
                tvTitle.setText("单课课程权益说明");
            }
        }
        try {
            List<Chapter> list = UserRightsUtil.handlerText(quanyi);
            // Each chapter yields two views, its label at 16sp and its content at 14sp, appended
            // to ll in list order.
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    LinearLayout linearLayout = new LinearLayout(QuanYiActivity.this);
                    // This local tvTitle shadows the field, so the page title set above is left as
                    // it is.
                    TextView tvTitle = new TextView(QuanYiActivity.this);
                    tvTitle.setTextColor(getResources().getColor(R.color.text111));
                    tvTitle.setTextSize(16);
                    tvTitle.setText(list.get(i).getLabel());
                    TextView tvContent = new TextView(QuanYiActivity.this);
                    tvContent.setTextColor(getResources().getColor(R.color.text666));
                    tvContent.setTextSize(14);
                    tvContent.setText(list.get(i).getContent());
                    ll.addView(tvTitle);
                    ll.addView(tvContent);
                }
            } else {
                // When parsing yields no chapters, the unparsed text is shown as a single
                // heading-styled view.
                TextView tvTitle = new TextView(QuanYiActivity.this);
                tvTitle.setTextColor(getResources().getColor(R.color.text111));
                tvTitle.setTextSize(16);
                tvTitle.setText(quanyi);
                ll.addView(tvTitle);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        //click
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

}

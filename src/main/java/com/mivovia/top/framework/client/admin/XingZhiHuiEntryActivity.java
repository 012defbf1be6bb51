/*
 * Entry screen with a back button that finishes it and a button that opens AdminScanActivity;
 * BaseActivity calls getLayoutId for the layout and init to wire both buttons.
 */
package com.mivovia.top.framework.client.admin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

public class XingZhiHuiEntryActivity extends BaseActivity {

   @Override
   public void init(Bundle savedInstanceState) {
      ImageView ivBack = findViewById(R.id.iv_back);
      ivBack.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            finish();
         }
      });

      Button btnXingZhiHuiScan = findViewById(R.id.btn_xing_zhi_hui_scan);
      btnXingZhiHuiScan.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            goActivity(AdminScanActivity.class);
         }
      });
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Each time the screen returns to the foreground, any existing floating window is hidden; an
      // exception from the lookup or from hide is rethrown unchecked out of onResume.
      try {
         if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
         }
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public void intData() {
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_xing_zhi_hui_entry;
   }
}

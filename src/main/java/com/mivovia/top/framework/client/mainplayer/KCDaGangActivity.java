/*
 * Loads the image named by the "MindLogoUrl" extra into a zoomable PhotoView and handles clicks by
 * view id. Clicking the image closes the screen. Download saves what the view currently draws to
 * the gallery. Share sends the URL to WeChat as an image.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 课程大纲：显示 "MindLogoUrl" 传入的脑图，可保存到相册或分享到微信，点图片返回。
 */
public class KCDaGangActivity extends BaseActivity {
    ImageView ivDownload;
    ImageView ivShare;
    PhotoView iv;
    private String mindLogoUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kcdagang;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mindLogoUrl = getIntent().getStringExtra("MindLogoUrl");
        Glide.with(this).load(mindLogoUrl).into(iv);
    }

    @Override
    public void intData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv:
                finish();
                break;
            case R.id.iv_download:
                // Captures the view as drawn, including any zoom, rather than the original file.
                // The size is kept at least 1 by 1 because createBitmap rejects a zero width or
                // height, which the view has before layout.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(iv.getWidth(), 1), Math.max(iv.getHeight(), 1), Bitmap.Config.ARGB_8888);
                iv.draw(new Canvas(bitmap));
                // insertImage returns null when the save fails, and that selects the failure
                // message. The file name is the current time in milliseconds.
                if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, System.currentTimeMillis() + ".jpg", null) != null) {
                    ToastUtils.showToast("图片下载成功");
                } else {
                    ToastUtils.showToast("图片保存失败");
                }
                break;
            case R.id.iv_share:
                new ShareAction(this).withMedia(new UMImage(this, mindLogoUrl)).setPlatform(SHARE_MEDIA.WEIXIN).share();
                break;
        }
    }
}

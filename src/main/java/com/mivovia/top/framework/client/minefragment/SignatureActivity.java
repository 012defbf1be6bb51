/*
 * Hosts a finger-drawn signature pad. On submit it renders the pad into a bitmap, writes it as a
 * PNG in app-private storage and posts a FinishActivitybean event before closing. SignView
 * collects all strokes in one Path, which the activity reads to refuse an empty submission. The
 * clear button resets that same Path.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.allen.library.utils.ToastUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.FinishActivitybean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 协议签名：the user signs on a pad; the signature is kept as
 * files/signature_&lt;productId&gt;.png and the signing screens (AgreementPdf, IDCard) close. The
 * tree names no endpoint for the signed agreement, so nothing is sent.
 */
public class SignatureActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        SignView pad = findViewById(R.id.sign_view);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_clear).setOnClickListener(v -> pad.clear());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (pad.path.isEmpty()) {
                ToastUtils.showToast("请先签名");
                return;
            }
            // Width and height are clamped to at least 1 because Bitmap.createBitmap rejects zero
            // sizes, which a pad with no measured size would report.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(pad.getWidth(), 1), Math.max(pad.getHeight(), 1), Bitmap.Config.ARGB_8888);
            // Drawing the view onto the bitmap's canvas runs its onDraw, so the image holds the
            // strokes shown on screen.
            pad.draw(new Canvas(bitmap));
            // Without a productId extra the name falls back to signature_0.png, and a file with
            // the same name is overwritten.
            File file = new File(getFilesDir(), "signature_" + getIntent().getIntExtra("productId", 0) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                ToastUtils.showToast("签名保存失败");
                return;
            }
            // The event is posted only after a successful write, so a failed save leaves the other
            // screens open.
            EventBus.getDefault().post(new FinishActivitybean());
            finish();
        });
    }

    @Override
    public void intData() {
    }

    /** Draws the strokes the finger makes. */
    public static class SignView extends View {
        /**
         * Package-visible so the activity can test isEmpty() before saving and draw the same path
         * into the bitmap.
         */
        final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public SignView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        void clear() {
            path.reset();
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // ACTION_DOWN starts a new sub-path at the touch point. Every other action, including
            // UP and CANCEL, extends it with a straight segment to the reported point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the view keeps receiving the MOVE events that
            // draw the line.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}

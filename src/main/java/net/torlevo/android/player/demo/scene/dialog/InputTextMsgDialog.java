/*
 * Builds its view in code in onCreate and docks the window to the bottom at full width; the
 * constructor already creates the edit box, so callers may use messageTextView before the dialog
 * is shown.
 */
package net.torlevo.android.player.demo.scene.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Bottom input bar for a comment: an edit box and a send button. Sending hands non-blank text
 * to the listener and closes the dialog; every close is reported through dismiss().
 */
public class InputTextMsgDialog extends AppCompatDialog {
    public EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        messageTextView = new EditText(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout bar = new LinearLayout(getContext());
        // Width 0 with weight 1 lets the box take all the width the send button leaves.
        bar.addView(messageTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            // Trimmed text: "  hi " sends "hi"; only spaces leaves the dialog open and sends
            // nothing.
            String msg = messageTextView.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg);
            }
            // Cleared before dismiss so the same dialog opens empty next time.
            messageTextView.setText("");
            dismiss();
        });
        bar.addView(send);
        setContentView(bar);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
        // Replaces any earlier dismiss listener; the listener's dismiss then runs on every close,
        // including after a send, where onTextSend comes first.
        setOnDismissListener(dialog -> onTextSendListener.dismiss());
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }
}

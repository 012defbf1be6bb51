/*
 * Intercepts the context-menu paste in an editable text field. It keeps at most 3000 chars of the
 * first clipboard item, replaces the current selection with them, and moves the cursor and scroll
 * position to the end. When no text is found on the clipboard or an exception is thrown, the stock
 * paste runs instead. pasteText applies the same cap to a given string without the toast, and both
 * paths share the posted scroll step.
 */
package com.mivovia.top.framework.client.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支持长文本粘贴的限制的EditText
 */
public class LimitedPasteEditText extends AppCompatEditText {
    /**
     * Counted in Java chars (UTF-16 units), as String.length and substring count them.
     */
    private static final int MAX_PASTE_LENGTH = 3000;

    public LimitedPasteEditText(Context context) {
        super(context);
        init();
    }

    public LimitedPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LimitedPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(true);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            // Only the paste item is diverted; cut, copy and the other menu items keep the default
            // handling.
            return handlePaste();
        }
        return super.onTextContextMenuItem(id);
    }

    private boolean handlePaste() {
        try {
            ClipboardManager clipboard = (ClipboardManager) getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);

            if (clipboard != null && clipboard.hasPrimaryClip()) {
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    // Only the first clip item is used; any further items are ignored.
                    ClipData.Item item = clipData.getItemAt(0);
                    CharSequence text = item.getText();

                    if (text != null) {
                        String textToPaste = text.toString();

                        // 检查文本长度
                        if (textToPaste.length() > MAX_PASTE_LENGTH) {
                            // 截取前MAX_PASTE_LENGTH个字符
                            textToPaste = textToPaste.substring(0, MAX_PASTE_LENGTH);

                            // 显示提示
                            String message = String.format(
                                    "粘贴内容已从 %d 字截断为 %d 字",
                                    text.length(), MAX_PASTE_LENGTH
                            );
                            // The toast reports the original length, e.g. a 5000-char clip gives a
                            // message stating that 5000 was cut to 3000.
                            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                        }

                        // 执行粘贴
                        int start = getSelectionStart();
                        int end = getSelectionEnd();

                        // min and max order the bounds because a selection made backwards has its
                        // start after its end; an empty selection simply inserts at the cursor.
                        getText().replace(Math.min(start, end),
                                Math.max(start, end), textToPaste);

                        // The cursor goes to the end of the whole text, not to the end of the
                        // pasted span.
                        setSelection(getText().length());

                        // 粘贴成功后，平滑滚动到底部
                        smoothScrollToEnd();
                        return true;
                    }
                }
            }
            // Reached when there is no clipboard, clip, item or text, so the default paste handles
            // that content.
            return super.onTextContextMenuItem(android.R.id.paste);
        } catch (Exception e) {
            return super.onTextContextMenuItem(android.R.id.paste);
        }
    }

    // 平滑滚动到底部的方法
    private void smoothScrollToEnd() {
        // Posted so the layout reflects the new text before line positions are read; it jumps with
        // scrollTo rather than animating, e.g. last line bottom 1500, height 400 and bottom
        // padding 20 scroll to 1120, while a result of zero or less scrolls to the top.
        post(new Runnable() {
            @Override
            public void run() {
                // 计算需要滚动的距离
                if (getLayout() != null) {
                    int totalHeight = getLayout().getLineBottom(getLineCount() - 1);
                    int scrollHeight = totalHeight - getHeight() + getPaddingBottom();
                    if (scrollHeight > 0) {
                        // 使用 scrollTo 方法进行滚动
                        scrollTo(0, scrollHeight);
                    } else {
                        // 如果内容不足以滚动，保持顶部
                        scrollTo(0, 0);
                    }
                }

                // 将光标移到文本末尾
                setSelection(getText().length());
            }
        });
    }

    public void pasteText(String text) {
        if (text != null) {
            String textToPaste = text.length() > MAX_PASTE_LENGTH ?
                    text.substring(0, MAX_PASTE_LENGTH) : text;

            // 执行粘贴
            int start = getSelectionStart();
            int end = getSelectionEnd();

            getText().replace(Math.min(start, end),
                    Math.max(start, end), textToPaste);

            // 设置光标到文本框最后一行末尾
            setSelection(getText().length());
            smoothScrollToEnd();
        }
    }
}

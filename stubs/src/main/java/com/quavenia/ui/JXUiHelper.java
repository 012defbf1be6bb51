// Stand-in for the JiaXin customer-service IM SDK: UI settings of the chat screens and the conversation-list listener.
package com.quavenia.ui;

public class JXUiHelper {
    private static final JXUiHelper INSTANCE = new JXUiHelper();
    private OnConversationListener conversationListener;
    private boolean conversationPage;

    public interface OnConversationListener {
        void onConversationChanged();
    }

    public static JXUiHelper getInstance() {
        return INSTANCE;
    }

    public void setConversationListListener(OnConversationListener listener) {
        conversationListener = listener;
    }

    public void setConversationPage(boolean conversationPage) {
        this.conversationPage = conversationPage;
    }

    /** -1: no colour or image set, the layout's own stays. */
    public int getmTitleBgColorId() {
        return -1;
    }

    public int getmTitleTextColorResId() {
        return -1;
    }

    public int getmTitleLeftImgResId() {
        return -1;
    }

    public boolean isNotifyEndMsg() {
        return false;
    }
}

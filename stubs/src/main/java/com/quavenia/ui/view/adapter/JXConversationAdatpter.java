// Stand-in for the JiaXin customer-service IM SDK: rows of the conversation list (subject of each conversation).
package com.quavenia.ui.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavenia.im.chat.common.message.JXConversation;

import java.util.List;

public class JXConversationAdatpter extends BaseAdapter {
    private final Context context;
    private final List<JXConversation> conversations;

    public JXConversationAdatpter(Context context, List<JXConversation> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        view.setText(conversations.get(position).getSubject());
        return view;
    }
}

/*
 * Shows the user's customer-service conversations in a list and opens the chosen one. On create,
 * the views are built first, then a username is taken from stored preferences and used to set up
 * the conversation store, and only then is the list filled, because the list view and loaded
 * conversations must both exist by that point. The `conversations` list is shared with the
 * adapter: later refreshes clear and refill that same instance on the UI thread and notify the
 * adapter. Refreshes come from new-message events, from returning from the chat screen and from
 * the UI helper's conversation callback, and the listeners for these are registered on create and
 * removed on destroy.
 */
package com.quavenia.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavenia.im.callback.JXEventListner;
import com.quavenia.im.chat.common.entity.JXTraderConfig;
import com.quavenia.im.chat.common.message.JXConversation;
import com.quavenia.im.chat.common.message.JXMessage;
import com.quavenia.im.chat.common.message.JXMessageAttribute;
import com.quavenia.im.chat.manager.JXEventNotifier;
import com.quavenia.im.chat.manager.JXImManager;
import com.quavenia.im.util.JIDUtil;
import com.quavenia.im.util.log.JXLog;
import com.quavenia.jivesoftware.smack.util.MD5;
import com.quavenia.jivesoftware.smack.util.stringencoder.Base64;
import com.quavenia.ui.JXAccountHelper;
import com.quavenia.ui.JXUiHelper;
import com.quavenia.ui.R;
import com.quavenia.ui.utils.JXCommonUtils;
import com.quavenia.ui.utils.JxSpUtils;
import com.quavenia.ui.view.adapter.JXConversationAdatpter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JXConversationActivity extends JXBaseActivity implements View.OnClickListener, JXEventListner, JXUiHelper.OnConversationListener {


    /**
     * Used as the log tag in every debug line of this activity.
     */
    private String Tag = JXConversationActivity.class.getSimpleName();

    /**
     * Created once in loadingConversations and handed to the adapter; refreshes change its
     * contents in place rather than replacing it, so the adapter keeps showing this same list.
     */
    private List<JXConversation> conversations;



    private ImageView mbackImg;

    private ListView mConversationLV;

    private JXConversationAdatpter mConversationAdatpter;

    private ProgressBar mloadingPB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the status bar colour is set before the base activity
        // starts.
        JXCommonUtils.setStatusBarcolor(this);
        super.onCreate(savedInstanceState);
        initView();
        initConversation();
        loadingConversations();
        JXUiHelper.getInstance().setConversationListListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the conversation page as shown only while the activity is between onResume and
        // onStop.
        JXUiHelper.getInstance().setConversationPage(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JXUiHelper.getInstance().setConversationPage(false);
    }


    /**
     * Picks a username and, if one is found, initialises the database with it and loads every
     * conversation into the manager before the list reads them.
     */
    public void initConversation() {
        String username = null;
        if (JXAccountHelper.getCustomerConfigCid() != null) {
            JXLog.d(JXLog.Module.mcs, Tag, "initConversation", "cid not null , init by cid");

            // The short-token path is used only when this flag is set and the stored cid matches
            // the configured one; otherwise an MD5 hex of the configured cid becomes the username.
            boolean bshortToken = JxSpUtils.getInstance().getBoolean(JXCommonUtils.getSpKey("hasShortToken"), false);

            // The stored cid is read with a fallback default, so the comparison always has a
            // string on its left side.
            boolean b_isCidConnnect = (JxSpUtils.getInstance().getString(JXCommonUtils.getSpKey("mcs_cid"), "jxtest123"))
                    .equals(JXAccountHelper.getCustomerConfigCid());
            if (bshortToken && b_isCidConnnect) {
                username = JIDUtil.getUsernameFromPrefixName(Base64.decodeToString(JxSpUtils.getInstance().getString(JXCommonUtils.getSpKey("mcs_short_token"), "")));
            } else {
                username = MD5.hex(JXAccountHelper.getCustomerConfigCid());
            }
        } else {
            JXLog.d(JXLog.Module.mcs, Tag, "initConversation", "cid is null , init normal");
            boolean hasAccount = JxSpUtils.getInstance().getBoolean(JXCommonUtils.getSpKey("hasAccount"), false);
            if (hasAccount) {
                // Without a configured cid, the username is the decoded stored account name, and
                // it is set only when the account flag is stored as true.
                username = JIDUtil.getUsernameFromPrefixName(Base64.decodeToString(JxSpUtils.getInstance().getString(JXCommonUtils.getSpKey("mcs_username"), "")));
            }else {
                username = null;
            }
        }

        // A null or empty username skips the database setup and load, so the list may show
        // nothing.
        if (!TextUtils.isEmpty(username)) {
            JXImManager.McsUser.getInstance().initDbWithUsername(username);
            JXImManager.Conversation.getInstance().loadAllConversations();
        }
    }


    public void initView() {
        setContentView(R.layout.jx_activity_conversation);
        mbackImg = (ImageView) findViewById(R.id.iv_left);
        mConversationLV = (ListView) findViewById(R.id.lv_conversations);
        mloadingPB = (ProgressBar) findViewById(R.id.pb_loading);
        mbackImg.setOnClickListener(this);
        // Registered for message events here and removed in onDestroy, so onEvent only fires while
        // this activity exists.
        JXImManager.Message.getInstance().registerEventListener(this);

        // A value of -1 means no custom colour or image is configured, so the layout's own style
        // is kept.
        if (JXUiHelper.getInstance().getmTitleBgColorId() != -1) {
            View view = findViewById(R.id.rl_root);
            view.setBackgroundColor(JXUiHelper.getInstance().getmTitleBgColorId());
        }
        if (JXUiHelper.getInstance().getmTitleTextColorResId() != -1) {
            TextView title = (TextView) findViewById(R.id.tv_actionTitle);
            title.setTextColor(JXUiHelper.getInstance().getmTitleTextColorResId());
        }
        if (JXUiHelper.getInstance().getmTitleLeftImgResId() != -1) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_left);
            imageView.setImageResource(JXUiHelper.getInstance().getmTitleLeftImgResId());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        JXImManager.Message.getInstance().removeEventListener(this);
        JXUiHelper.getInstance().setConversationListListener(null);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        }
    }



    public void loadingConversations() {
        List<JXConversation> conversation = JXImManager.Conversation.getInstance().getAllConversations();
        JXLog.d(JXLog.Module.mcs, Tag, "loadingConversations", "conversation = " + conversation);

        conversations = new ArrayList<JXConversation>();
        // Iterates over an array copy, not over the list returned by the manager.
        Object[] s = conversation.toArray();

        List<JXConversation> addConversation = new ArrayList<JXConversation>();

        for (Object object : s) {
            JXConversation listobject = (JXConversation) object;
            if (listobject.getChatType() == JXMessage.ChatType.CUSTOMER_SERVICE) {
                addConversation.add(listobject);
            }
        }
        // A LinkedHashSet drops duplicate conversations and keeps the first-seen order, for
        // example [A, B, A] becomes [A, B].
        Set<JXConversation> set = new LinkedHashSet<>(addConversation.size());
        set.addAll(addConversation);
        addConversation.clear();
        addConversation.addAll(set);

        conversations.addAll(addConversation);

        mConversationAdatpter = new JXConversationAdatpter(this, conversations);
        mConversationLV.setAdapter(mConversationAdatpter);
        mConversationLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches an index in `conversations`, the list the adapter shows.
                JXConversation conversation = conversations.get(position);

                //update JXTraderConfig
                JXTraderConfig traderConfig = new JXTraderConfig();
                traderConfig.setName(conversation.getSubject());
                traderConfig.setPid(conversation.getPid());
                traderConfig.setLogoUrl(conversation.getLogoUrl());
                traderConfig.setSuborgId(conversation.getSuborgId());
                // The trader config is replaced with this conversation's name, pid, logo and
                // suborg before the next screen starts.
                JXImManager.Config.getInstance().setTraderConfig(traderConfig);

                Intent intent = new Intent(JXConversationActivity.this, JXInitActivity.class)
                        .putExtra("EXTRA_SUBORG_ID_KEY", conversation.getSuborgId());

                // Whatever result the started screen returns, onActivityResult refreshes the list.
                startActivityForResult(intent, 101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshConversationList();
    }

    @Override
    public void onEvent(final JXEventNotifier eventNotifier) {
        // Only MESSAGE_NEW is handled; every other event is ignored.
        switch (eventNotifier.getEvent()) {
            case MESSAGE_NEW:
                JXMessage message = (JXMessage) eventNotifier.getData();
                final Map<?, ?> ext = message.getAttributes();
                // A missing type attribute gives null, which TextUtils.isEmpty treats as empty, so
                // the list refreshes at once.
                String type = (String) ext.get(JXMessageAttribute.TYPE.value());
                if (!JXUiHelper.getInstance().isNotifyEndMsg()) {
                    if (TextUtils.isEmpty(type) == false) {
                        // When end-message notification is off, messages of these types, or
                        // evaluation messages, refresh the list after 100 ms; all other messages
                        // refresh it at once.
                        if (type.equals("K") || type.equals("E") ||
                                type.equals("ACFA") || type.equals("ACFV")
                                || message.getType() == JXMessage.Type.EVALUATION) {
                            mConversationLV.postDelayed(() -> refreshConversationListLater(), 100);
                        } else {
                            refreshConversationList();
                        }
                    } else {
                        refreshConversationList();
                    }
                } else {
                    refreshConversationList();
                }
                break;
            default:
                break;
        }
    }

    private void refreshConversationListLater() {
        refreshConversationList();
    }

    /**
     * Posts onto the UI thread so the shared list and the adapter change only there, whichever
     * thread calls this; it relies on loadingConversations having already created the list and the
     * adapter.
     */
    public void refreshConversationList() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Applies the same CUSTOMER_SERVICE filter and duplicate removal as the first
                // load, so refreshed and initial lists follow one rule.
                List<JXConversation> conversation = JXImManager.Conversation.getInstance().getAllConversations();
                Object[] s = conversation.toArray();
                List<JXConversation> addConversation = new ArrayList<JXConversation>();
                for (Object object : s) {
                    JXConversation listobject = (JXConversation) object;
                    if (listobject.getChatType() == JXMessage.ChatType.CUSTOMER_SERVICE) {
                        addConversation.add(listobject);
                    }
                }
                Set<JXConversation> set = new LinkedHashSet<>(addConversation.size());
                set.addAll(addConversation);
                addConversation.clear();
                addConversation.addAll(set);

                conversations.clear();
                conversations.addAll(addConversation);
                mConversationAdatpter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onConversationChanged() {
        refreshConversationList();
    }
}

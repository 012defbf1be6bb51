// Stand-in for the JiaXin customer-service IM SDK: the IM session of one user: its conversations, trader config and event listeners, held in memory (no XMPP server here).
package com.quavenia.im.chat.manager;

import com.quavenia.im.callback.JXEventListner;
import com.quavenia.im.chat.common.entity.JXTraderConfig;
import com.quavenia.im.chat.common.message.JXConversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class JXImManager {

    public static class McsUser {
        private static final McsUser INSTANCE = new McsUser();
        String username;

        public static McsUser getInstance() {
            return INSTANCE;
        }

        public void initDbWithUsername(String username) {
            this.username = username;
        }
    }

    public static class Conversation {
        private static final Conversation INSTANCE = new Conversation();
        private final Map<String, List<JXConversation>> byUser = new HashMap<>();
        private List<JXConversation> conversations = new ArrayList<>();

        public static Conversation getInstance() {
            return INSTANCE;
        }

        public synchronized void loadAllConversations() {
            String user = McsUser.getInstance().username;
            if (!byUser.containsKey(user)) {
                byUser.put(user, new ArrayList<JXConversation>());
            }
            conversations = byUser.get(user);
        }

        public synchronized List<JXConversation> getAllConversations() {
            return new ArrayList<>(conversations);
        }
    }

    public static class Config {
        private static final Config INSTANCE = new Config();
        public JXTraderConfig traderConfig;

        public static Config getInstance() {
            return INSTANCE;
        }

        public void setTraderConfig(JXTraderConfig traderConfig) {
            this.traderConfig = traderConfig;
        }
    }

    public static class Message {
        private static final Message INSTANCE = new Message();
        private final List<JXEventListner> listeners = new CopyOnWriteArrayList<>();

        public static Message getInstance() {
            return INSTANCE;
        }

        public void registerEventListener(JXEventListner listener) {
            listeners.add(listener);
        }

        public void removeEventListener(JXEventListner listener) {
            listeners.remove(listener);
        }
    }
}

// Stand-in for the Polyv business SDK's PolyvChatDomain: the chat server a channel login hands out
// (none here, there is no chat service).
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatDomain {
}

// Stand-in for the vendor live-scenes SDK's PLVBaseHolder: base of chat message beans.
package com.pelrinex.livescenes.chatroom;

public class PLVBaseHolder {
}

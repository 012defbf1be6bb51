// Stand-in for the vendor socket SDK's IPLVQuoteEvent: a chat event that may quote another.
package com.pelrinex.socket.event.chat;

public interface IPLVQuoteEvent {
    PLVChatQuoteVO getQuote();
}

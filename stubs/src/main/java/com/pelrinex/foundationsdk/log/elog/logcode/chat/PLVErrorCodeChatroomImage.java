// Stand-in for the vendor foundation SDK's PLVErrorCodeChatroomImage: the error-log module of chat images.
package com.pelrinex.foundationsdk.log.elog.logcode.chat;

public class PLVErrorCodeChatroomImage {
}

// Stand-in for the Polyv VOD SDK: IPolyvOnQuestionAnswerTipsListener, the player view's question answer tips callback.
package com.easefun.polyvsdk.video.listener;

import androidx.annotation.NonNull;

public interface IPolyvOnQuestionAnswerTipsListener {
    void onTips(@NonNull String listenPosition);
    void onTips(@NonNull String listenPosition, int duration);
}

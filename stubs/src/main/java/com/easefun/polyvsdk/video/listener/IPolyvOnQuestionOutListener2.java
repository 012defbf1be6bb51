// Stand-in for the Polyv VOD SDK: IPolyvOnQuestionOutListener2, the player view's question out callback.
package com.easefun.polyvsdk.video.listener;

import androidx.annotation.NonNull;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;

public interface IPolyvOnQuestionOutListener2 {
    void onOut(@NonNull PolyvQuestionVO question);
}

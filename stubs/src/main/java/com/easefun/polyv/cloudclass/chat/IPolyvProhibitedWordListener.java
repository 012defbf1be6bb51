// Stand-in for the Polyv cloud-class SDK's IPolyvProhibitedWordListener: a sent message held back for a banned word.
package com.easefun.polyv.cloudclass.chat;

import androidx.annotation.NonNull;

public interface IPolyvProhibitedWordListener {
    void onSendProhibitedWord(@NonNull String prohibitedWord, @NonNull String tip, @NonNull String rowMessage);
}

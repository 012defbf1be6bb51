// Stand-in for the Polyv demo common-UI module's QBadgeView: the unread count of a chat tab. No chat
// message arrives here, so no badge is drawn.
package com.easefun.polyv.commonui.widget.badgeview;

import android.content.Context;
import android.view.View;

public class QBadgeView extends View {
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
    }

    public QBadgeView bindTarget(View target) {
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }
}

// Stand-in for XXPermissions: the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all: every permission asked for is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: denied for good, only the settings page can grant them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}

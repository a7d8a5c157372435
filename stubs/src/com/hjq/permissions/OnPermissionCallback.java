// Small stand-in for XXPermissions 13-18 (com.hjq.permissions): written from this app's callers.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some or all of the asked permissions are granted; all tells which. */
    void onGranted(List<String> permissions, boolean all);

    /** These permissions were refused; never is true when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}

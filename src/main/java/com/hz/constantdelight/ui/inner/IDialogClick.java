/*
 * Callback interface with one method to confirm and one to cancel.
 */
package com.hz.constantdelight.ui.inner;

public interface IDialogClick {
    void commit();

    void cancel();
}

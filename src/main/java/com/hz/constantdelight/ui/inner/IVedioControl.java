/*
 * Single-method callback the implementer fills in to react to onCompletion.
 */
package com.hz.constantdelight.ui.inner;

public interface IVedioControl {
    public void onCompletion();
}

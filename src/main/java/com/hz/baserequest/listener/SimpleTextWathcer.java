/*
 * Gives empty bodies to the two TextWatcher callbacks that run before and during a change.
 * afterTextChanged stays abstract, so subclasses must implement it.
 */
package com.hz.baserequest.listener;

import android.text.TextWatcher;

/** A TextWatcher for callers that only need afterTextChanged. */
public abstract class SimpleTextWathcer implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

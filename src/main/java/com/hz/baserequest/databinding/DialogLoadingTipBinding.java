/*
 * View binding for the loading-tip dialog layout, exposing its contentWrap container. inflate puts
 * the layout straight into a caller's parent and hands that parent to bind. bind looks up
 * contentWrap and either builds the binding or throws.
 */
package com.hz.baserequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hz.baserequest.R;

import java.util.Objects;

public final class DialogLoadingTipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout contentWrap;

    private DialogLoadingTipBinding(@NonNull View rootView,
                                    @NonNull LinearLayout contentWrap) {
        this.rootView = rootView;
        this.contentWrap = contentWrap;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent becomes the binding's root, because the two-argument inflate attaches the layout
     * to it. parent must be non-null, and this is checked before inflating.
     */
    @NonNull
    public static DialogLoadingTipBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.dialog_loading_tip, parent);
        return bind(parent);
    }

    @NonNull
    public static DialogLoadingTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the view is missing, the labeled block is exited so the id's resource name can go
            // into the NullPointerException message.
            id = R.id.contentWrap;
            LinearLayout contentWrap = rootView.findViewById(id);
            if (contentWrap == null) {
                break missingId;
            }

            return new DialogLoadingTipBinding(rootView, contentWrap
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

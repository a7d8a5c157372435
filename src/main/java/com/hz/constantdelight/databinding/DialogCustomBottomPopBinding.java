/*
 * Binds the dialog_custom_bottom_pop layout, whose LinearLayout root must contain a LinearLayout
 * with id contentRoot. Both inflate overloads pass through bind, which checks that child and
 * stores it next to the root.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

/**
 * 底部弹窗
 */
public final class DialogCustomBottomPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentRoot;

    private DialogCustomBottomPopBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentRoot) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomBottomPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This returns the layout's root itself, not the parent; attaching is done separately so
        // that bind always receives that root.
        View root = inflater.inflate(R.layout.dialog_custom_bottom_pop, parent, false);
        if (attachToParent) {
            // Fails with NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomBottomPopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById also checks rootView itself, so contentRoot would be the root when the
            // root carries this id.
            id = R.id.contentRoot;
            LinearLayout contentRoot = (LinearLayout) rootView.findViewById(id);
            if (contentRoot == null) {
                break missingId;
            }

            // Throws ClassCastException when the given root is not a LinearLayout.
            return new DialogCustomBottomPopBinding((LinearLayout) rootView, contentRoot);
        }
        // id is the one lookup that failed, so the message names R.id.contentRoot.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

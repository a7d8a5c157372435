/*
 * Binds the dialog_delete_comment layout: a LinearLayout root holding two TextViews, tvCancel and
 * tvDelete. Either inflate overload leads to bind, which checks both children and then builds the
 * instance.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

/**
 * Each instance is tied to one inflated tree; the fields point into that tree and are never
 * reassigned.
 */
public final class DialogDeleteCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    /**
     * Reached only from bind, after both TextViews were found, so neither field is null.
     */
    private DialogDeleteCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes give no LayoutParams until
        // the view is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the returned view; parent is used only to build
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_delete_comment, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteCommentBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves id on the missing view, checking
        // tvCancel first and then tvDelete.
        missingId: {
            id = R.id.tvCancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = (TextView) rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            // ClassCastException if the root is not a LinearLayout.
            return new DialogDeleteCommentBinding((LinearLayout) rootView, tvCancel, tvDelete);
        }
        // Example: when only tvDelete is absent, id is R.id.tvDelete and the message ends with
        // that name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

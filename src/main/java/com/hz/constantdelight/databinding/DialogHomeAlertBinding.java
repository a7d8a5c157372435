/*
 * Binds the dialog_home_alert layout. It finds two ImageViews, ivAlert and ivClose, and keeps them
 * with the ConstraintLayout root. Either inflate overload passes the inflated root to bind, which
 * checks both children before creating the instance.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class DialogHomeAlertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAlert;

    @NonNull
    public final ImageView ivClose;

    /**
     * Private; both fields are set only after bind has found both views.
     */
    private DialogHomeAlertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlert,
            @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.ivAlert = ivAlert;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without LayoutParams from its layout_ attributes until it
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root because attachToRoot is false; parent, if given, only supplies
        // LayoutParams at this point.
        View root = inflater.inflate(R.layout.dialog_home_alert, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeAlertBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go ivAlert then ivClose, and id is set before each one so that a break carries
        // the failing id.
        missingId: {
            id = R.id.ivAlert;
            ImageView ivAlert = (ImageView) rootView.findViewById(id);
            if (ivAlert == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise ClassCastException.
            return new DialogHomeAlertBinding((ConstraintLayout) rootView, ivAlert, ivClose);
        }
        // Example: if ivAlert is missing, ivClose is never searched for and the message ends with
        // the name of R.id.ivAlert.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

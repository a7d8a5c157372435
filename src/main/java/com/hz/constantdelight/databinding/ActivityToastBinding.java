/*
 * Binds the activity_toast layout, whose only looked-up child is a RelativeLayout with id
 * rootView. bind returns a binding holding the top view and that child, or throws a
 * NullPointerException naming the id if the child is absent.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ActivityToastBinding implements ViewBinding {
    /**
     * Top view returned by getRoot, separate from the public rootView field, which is the view
     * found by id. findViewById also checks the top view itself, so both fields can hold the same
     * object if the top view carries that id.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout rootView;

    private ActivityToastBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootView) {
        this.root = root;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityToastBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break past the return and go straight to the
        // exception below.
        missingId: {
            id = R.id.rootView;
            RelativeLayout rootView_1 = rootView.findViewById(R.id.rootView);
            if (rootView_1 == null) {
                break missingId;
            }

            return new ActivityToastBinding((RelativeLayout) rootView, rootView_1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

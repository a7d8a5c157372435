/*
 * Binds the dialog_map_select layout. It finds six children under a LinearLayout root: two plain
 * Views, line1 and line2, and the TextViews tvBaiduNav, tvCancel, tvGaodeNav and tvTencentNav.
 * Both inflate overloads pass the root to bind. bind checks the children one after another in that
 * order and stops at the first one it cannot find, so an instance exists only when all six are
 * present.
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

public final class DialogMapSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any widget with id line1 is accepted and none of View's subclass
     * methods are available here.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView tvBaiduNav;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvGaodeNav;

    @NonNull
    public final TextView tvTencentNav;

    /**
     * Private; bind is the only caller, and it calls this only after all six lookups succeed.
     */
    private DialogMapSelectBinding(@NonNull LinearLayout rootView, @NonNull View line1,
            @NonNull View line2, @NonNull TextView tvBaiduNav, @NonNull TextView tvCancel,
            @NonNull TextView tvGaodeNav, @NonNull TextView tvTencentNav) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.tvBaiduNav = tvBaiduNav;
        this.tvCancel = tvCancel;
        this.tvGaodeNav = tvGaodeNav;
        this.tvTencentNav = tvTencentNav;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes give no LayoutParams until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, not parent, is passed to bind.
        View root = inflater.inflate(R.layout.dialog_map_select, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMapSelectBinding bind(@NonNull View rootView) {
        int id;
        // Each of the six steps sets id and then searches; a break leaves id on the first missing
        // child, in the order line1, line2, tvBaiduNav, tvCancel, tvGaodeNav, tvTencentNav.
        missingId: {
            id = R.id.line1;
            // No cast here, so a missing view is the only way this step fails.
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tvBaiduNav;
            // From here on, a view that exists with the wrong type throws ClassCastException
            // rather than reporting a missing id.
            TextView tvBaiduNav = (TextView) rootView.findViewById(id);
            if (tvBaiduNav == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvGaodeNav;
            TextView tvGaodeNav = (TextView) rootView.findViewById(id);
            if (tvGaodeNav == null) {
                break missingId;
            }

            id = R.id.tvTencentNav;
            TextView tvTencentNav = (TextView) rootView.findViewById(id);
            if (tvTencentNav == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws if the layout's root is a different type.
            return new DialogMapSelectBinding((LinearLayout) rootView, line1, line2, tvBaiduNav,
                    tvCancel, tvGaodeNav, tvTencentNav);
        }
        // Example: if tvCancel and tvTencentNav are both missing, the loop stops at tvCancel, so
        // only R.id.tvCancel appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

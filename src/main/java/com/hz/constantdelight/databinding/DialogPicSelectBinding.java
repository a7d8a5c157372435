/*
 * Binds the dialog_pic_select layout. It finds four children under a LinearLayout root: a plain
 * View line1 and the TextViews tvCancel, tvSelectPhoto and tvTakePhone. Both inflate overloads end
 * in bind, which checks the children in that order and throws at the first one it cannot find, so
 * a built instance always has all four fields set.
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

public final class DialogPicSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain View type, so a widget of any class with id line1 satisfies the lookup.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSelectPhoto;

    @NonNull
    public final TextView tvTakePhone;

    /**
     * Private; only bind calls it, once every lookup has succeeded.
     */
    private DialogPicSelectBinding(@NonNull LinearLayout rootView, @NonNull View line1,
            @NonNull TextView tvCancel, @NonNull TextView tvSelectPhoto,
            @NonNull TextView tvTakePhone) {
        this.rootView = rootView;
        this.line1 = line1;
        this.tvCancel = tvCancel;
        this.tvSelectPhoto = tvSelectPhoto;
        this.tvTakePhone = tvTakePhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPicSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPicSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that inflate returns the layout root; attaching is a
        // separate optional step.
        View root = inflater.inflate(R.layout.dialog_pic_select, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPicSelectBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, id is set to the view being looked for; the order is line1,
        // tvCancel, tvSelectPhoto, tvTakePhone, and a break keeps the id of the first one missing.
        missingId: {
            id = R.id.line1;
            // Not cast, so this step can only fail by returning null.
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvSelectPhoto;
            // For the TextView lookups, a view with the right id but another type throws
            // ClassCastException instead of taking the missing-view path.
            TextView tvSelectPhoto = (TextView) rootView.findViewById(id);
            if (tvSelectPhoto == null) {
                break missingId;
            }

            id = R.id.tvTakePhone;
            TextView tvTakePhone = (TextView) rootView.findViewById(id);
            if (tvTakePhone == null) {
                break missingId;
            }

            // ClassCastException if the root is not a LinearLayout.
            return new DialogPicSelectBinding((LinearLayout) rootView, line1, tvCancel,
                    tvSelectPhoto, tvTakePhone);
        }
        // Example: tvSelectPhoto missing; line1 and tvCancel were found, tvTakePhone is never
        // searched for, and the message names R.id.tvSelectPhoto.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

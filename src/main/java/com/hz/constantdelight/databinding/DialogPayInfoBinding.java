/*
 * Binds the dialog_pay_info layout. It finds a RecyclerView with id dataList and a TextView with
 * id tvCancel and keeps both with the LinearLayout root. Either inflate overload passes the
 * inflated root to bind, which checks the two children in that order before creating the instance.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class DialogPayInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView dataList;

    @NonNull
    public final TextView tvCancel;

    /**
     * Reached only from bind after both views are found, so neither field is null.
     */
    private DialogPayInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dataList,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.dataList = dataList;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned and is what bind receives.
        View root = inflater.inflate(R.layout.dialog_pay_info, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayInfoBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id about to be searched for, so a failed lookup breaks out with the right
        // id.
        missingId: {
            id = R.id.dataList;
            // A view with this id that is not a RecyclerView throws ClassCastException.
            RecyclerView dataList = (RecyclerView) rootView.findViewById(id);
            if (dataList == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws.
            return new DialogPayInfoBinding((LinearLayout) rootView, dataList, tvCancel);
        }
        // Example: a missing dataList stops the checks before tvCancel is searched for, and the
        // message names R.id.dataList.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

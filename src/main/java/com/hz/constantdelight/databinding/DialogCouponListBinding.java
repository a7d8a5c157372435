/*
 * Binds the dialog_coupon_list layout. It either inflates the layout or takes an already inflated
 * tree, then finds three required children by id and keeps them in public final fields next to the
 * ConstraintLayout root. Both inflate overloads end in bind, the one place where every child is
 * checked. Callers then use btnShow, couponList and ivClose directly instead of calling
 * findViewById again.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

/**
 * 优惠券列表
 */
public final class DialogCouponListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnShow;

    @NonNull
    public final RecyclerView couponList;

    @NonNull
    public final ImageView ivClose;

    /**
     * Private, so an instance exists only after bind has found every child; none of the public
     * fields can hold null.
     */
    private DialogCouponListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnShow,
            @NonNull RecyclerView couponList, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.btnShow = btnShow;
        this.couponList = couponList;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams; the
        // view gets them only when it is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than the
        // parent, which is what bind expects. The optional attach is done by hand below.
        View root = inflater.inflate(R.layout.dialog_coupon_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCouponListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so leaving this block means id names the
        // first missing child, checked in the order btnShow, couponList, ivClose.
        missingId: {
            id = R.id.btnShow;
            TextView btnShow = (TextView) rootView.findViewById(id);
            if (btnShow == null) {
                break missingId;
            }

            id = R.id.couponList;
            RecyclerView couponList = (RecyclerView) rootView.findViewById(id);
            if (couponList == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new DialogCouponListBinding((ConstraintLayout) rootView, btnShow, couponList,
                    ivClose);
        }
        // Example: btnShow is found but couponList is not; id still holds R.id.couponList, and the
        // message ends with that resource's full name, in the form package:id/couponList.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

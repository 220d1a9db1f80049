/*
 * Binds one inflated layout to its ConstraintLayout root and five child views, one of them a
 * SignaturePad from the gcacace library. The inflate overloads inflate the layout and hand it to
 * bind. bind finds each view by id and creates the object through the private constructor only
 * when all five are present. Otherwise it throws naming the first missing id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * 签名
 */
public final class ActivitySignatureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView clearBtn;

    @NonNull
    public final TextView saveBtn;

    @NonNull
    public final SignaturePad signaturePad;

    @NonNull
    public final LinearLayout toolbarBack;

    /**
     * A ConstraintLayout nested under the root, held separately from rootView although both have
     * the same type.
     */
    @NonNull
    public final ConstraintLayout toolbarLayout;

    /**
     * Reachable only from bind, which passes nothing until every lookup has returned non-null.
     */
    private ActivitySignatureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clearBtn,
            @NonNull TextView saveBtn, @NonNull SignaturePad signaturePad,
            @NonNull LinearLayout toolbarBack, @NonNull ConstraintLayout toolbarLayout) {
        this.rootView = rootView;
        this.clearBtn = clearBtn;
        this.saveBtn = saveBtn;
        this.signaturePad = signaturePad;
        this.toolbarBack = toolbarBack;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the parent only supplies layout parameters,
        // and addView below does the attaching, which fails with a NullPointerException if parent
        // is null.
        View root = inflater.inflate(R.layout.activity_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignatureBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so the failure path after the block can report
        // it.
        int id;
        missingId: {
            id = R.id.clear_btn;
            TextView clearBtn = rootView.findViewById(id);
            if (clearBtn == null) {
                break missingId;
            }

            id = R.id.save_btn;
            TextView saveBtn = rootView.findViewById(id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.signature_pad;
            // The assignment casts the result to SignaturePad, so a view of another class under
            // this id throws a ClassCastException.
            SignaturePad signaturePad = rootView.findViewById(id);
            if (signaturePad == null) {
                break missingId;
            }

            id = R.id.toolbar_back;
            LinearLayout toolbarBack = rootView.findViewById(id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            ConstraintLayout toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // Cast last, after all five lookups have passed.
            return new ActivitySignatureBinding((ConstraintLayout) rootView, clearBtn, saveBtn,
                    signaturePad, toolbarBack, toolbarLayout);
        }
        // Reached only by a break, with id naming the first absent view in the order above, for
        // example clear_btn when it is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

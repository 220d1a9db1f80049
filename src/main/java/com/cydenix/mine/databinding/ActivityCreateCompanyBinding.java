/*
 * Binds the activity_create_company layout, with a LinearLayout root, to two TextView, two
 * EditText and one AutoCompleteTextView fields. Both inflate overloads route through bind. bind
 * looks up the five ids in order and builds the binding only if all exist; otherwise it throws,
 * naming the first missing id.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

public final class ActivityCreateCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyTvBack;

  @NonNull
  public final EditText createCompanyEdCode;

  @NonNull
  public final AutoCompleteTextView createCompanyEdCompanyName;

  @NonNull
  public final TextView createTvCreate;

  @NonNull
  public final EditText invitationCode;

  /**
   * Used only by bind, after every view has been confirmed non-null.
   */
  private ActivityCreateCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyTvBack, @NonNull EditText createCompanyEdCode,
      @NonNull AutoCompleteTextView createCompanyEdCompanyName, @NonNull TextView createTvCreate,
      @NonNull EditText invitationCode) {
    this.rootView = rootView;
    this.companyTvBack = companyTvBack;
    this.createCompanyEdCode = createCompanyEdCode;
    this.createCompanyEdCompanyName = createCompanyEdCompanyName;
    this.createTvCreate = createTvCreate;
    this.invitationCode = invitationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; attaching getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout root; a given parent still sets
    // layout params, and attachToParent true needs parent to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_create_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCompanyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The order of lookups fixes which id is reported: if company_tv_back is absent, no other id
    // is searched and company_tv_back is named.
    missingId: {
      id = R.id.company_tv_back;
      TextView companyTvBack = rootView.findViewById(id);
      if (companyTvBack == null) {
        break missingId;
      }

      id = R.id.create_company_ed_code;
      EditText createCompanyEdCode = rootView.findViewById(id);
      if (createCompanyEdCode == null) {
        break missingId;
      }

      id = R.id.create_company_ed_company_name;
      AutoCompleteTextView createCompanyEdCompanyName = rootView.findViewById(id);
      if (createCompanyEdCompanyName == null) {
        break missingId;
      }

      id = R.id.create_tv_create;
      TextView createTvCreate = rootView.findViewById(id);
      if (createTvCreate == null) {
        break missingId;
      }

      id = R.id.invitation_code;
      EditText invitationCode = rootView.findViewById(id);
      if (invitationCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a LinearLayout.
      return new ActivityCreateCompanyBinding((LinearLayout) rootView, companyTvBack,
          createCompanyEdCode, createCompanyEdCompanyName, createTvCreate, invitationCode);
    }
    // Converts the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

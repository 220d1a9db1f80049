/*
 * Holds typed references to the views of the activity_add_mailbox layout: a LinearLayout root with
 * two EditTexts, one ImageView and four TextViews. Callers either inflate the layout through one
 * of the two inflate overloads or pass an already inflated tree to bind. Both paths end in bind,
 * which looks up each required id once and either builds the holder or throws. The fields are
 * final, so after construction they can be read directly without further findViewById calls.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityAddMailboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText aamAccount;

  @NonNull
  public final ImageView aamAgree;

  @NonNull
  public final TextView aamAuthcode;

  @NonNull
  public final TextView aamLogin;

  @NonNull
  public final EditText aamPassword;

  @NonNull
  public final TextView aamRead1;

  @NonNull
  public final TextView aamRead2;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityAddMailboxBinding(@NonNull LinearLayout rootView, @NonNull EditText aamAccount,
      @NonNull ImageView aamAgree, @NonNull TextView aamAuthcode, @NonNull TextView aamLogin,
      @NonNull EditText aamPassword, @NonNull TextView aamRead1, @NonNull TextView aamRead2) {
    this.rootView = rootView;
    this.aamAccount = aamAccount;
    this.aamAgree = aamAgree;
    this.aamAuthcode = aamAuthcode;
    this.aamLogin = aamLogin;
    this.aamPassword = aamPassword;
    this.aamRead1 = aamRead1;
    this.aamRead2 = aamRead2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMailboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMailboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps inflating separate from attaching,
    // while parent still supplies layout parameters; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_add_mailbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMailboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.aam_account;
      EditText aamAccount = rootView.findViewById(id);
      if (aamAccount == null) {
        break missingId;
      }

      id = R.id.aam_agree;
      ImageView aamAgree = rootView.findViewById(id);
      if (aamAgree == null) {
        break missingId;
      }

      id = R.id.aam_authcode;
      TextView aamAuthcode = rootView.findViewById(id);
      if (aamAuthcode == null) {
        break missingId;
      }

      id = R.id.aam_login;
      TextView aamLogin = rootView.findViewById(id);
      if (aamLogin == null) {
        break missingId;
      }

      id = R.id.aam_password;
      EditText aamPassword = rootView.findViewById(id);
      if (aamPassword == null) {
        break missingId;
      }

      id = R.id.aam_read1;
      TextView aamRead1 = rootView.findViewById(id);
      if (aamRead1 == null) {
        break missingId;
      }

      id = R.id.aam_read2;
      TextView aamRead2 = rootView.findViewById(id);
      if (aamRead2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding a view of another class
      // throws ClassCastException.
      return new ActivityAddMailboxBinding((LinearLayout) rootView, aamAccount, aamAgree,
          aamAuthcode, aamLogin, aamPassword, aamRead1, aamRead2);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

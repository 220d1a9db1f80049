/*
 * Binds R.layout.activity_backup_add: an ImagePickerRecyclerView plus a LinearLayout and TextView,
 * under a LinearLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * looks up the three children in order, and the first missing one aborts with an exception naming
 * its id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.invoice.R;

public final class ActivityBackupAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImagePickerRecyclerView from the base file package; the layout must declare that
   * class under auth_ip_auth or the lookup fails with ClassCastException.
   */
  @NonNull
  public final ImagePickerRecyclerView authIpAuth;

  @NonNull
  public final LinearLayout backupLySave;

  @NonNull
  public final TextView backupTvSave;

  private ActivityBackupAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImagePickerRecyclerView authIpAuth, @NonNull LinearLayout backupLySave,
      @NonNull TextView backupTvSave) {
    this.rootView = rootView;
    this.authIpAuth = authIpAuth;
    this.backupLySave = backupLySave;
    this.backupTvSave = backupTvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; only the branch below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_backup_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first view not found. Example:
    // if only backup_tv_save is missing, the first two lookups pass and the message names
    // backup_tv_save.
    missingId: {
      id = R.id.auth_ip_auth;
      ImagePickerRecyclerView authIpAuth = rootView.findViewById(id);
      if (authIpAuth == null) {
        break missingId;
      }

      id = R.id.backup_ly_save;
      LinearLayout backupLySave = rootView.findViewById(id);
      if (backupLySave == null) {
        break missingId;
      }

      id = R.id.backup_tv_save;
      TextView backupTvSave = rootView.findViewById(id);
      if (backupTvSave == null) {
        break missingId;
      }

      return new ActivityBackupAddBinding((LinearLayout) rootView, authIpAuth, backupLySave,
          backupTvSave);
    }
    // Resolves the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_me layout: inflate creates the view tree and passes the root to bind, which
 * finds seven required descendant views by id and stores them with the root in a binding whose
 * fields are all final. bind throws on the first id it cannot find, so a returned binding always
 * has every field set.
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

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with a different root element fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout meLyItem;

  @NonNull
  public final LinearLayout meLyUsercontent;

  /**
   * Typed as SimpleDraweeView; the view carrying this id must be of that class for the lookup in
   * bind to succeed.
   */
  @NonNull
  public final SimpleDraweeView meSdAvatar;

  @NonNull
  public final TextView meTvCompanyname;

  @NonNull
  public final TextView meTvDepartment;

  @NonNull
  public final TextView meTvName;

  @NonNull
  public final TextView meTvSetting;

  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout meLyItem,
      @NonNull LinearLayout meLyUsercontent, @NonNull SimpleDraweeView meSdAvatar,
      @NonNull TextView meTvCompanyname, @NonNull TextView meTvDepartment,
      @NonNull TextView meTvName, @NonNull TextView meTvSetting) {
    this.rootView = rootView;
    this.meLyItem = meLyItem;
    this.meLyUsercontent = meLyUsercontent;
    this.meSdAvatar = meSdAvatar;
    this.meTvCompanyname = meTvCompanyname;
    this.meTvDepartment = meTvDepartment;
    this.meTvName = meTvName;
    this.meTvSetting = meTvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root; the
    // optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Only an absent view leaves this block by break; a complete set of lookups returns from
    // inside it.
    missingId: {
      id = R.id.me_ly_item;
      LinearLayout meLyItem = rootView.findViewById(id);
      if (meLyItem == null) {
        break missingId;
      }

      id = R.id.me_ly_usercontent;
      LinearLayout meLyUsercontent = rootView.findViewById(id);
      if (meLyUsercontent == null) {
        break missingId;
      }

      id = R.id.me_sd_avatar;
      SimpleDraweeView meSdAvatar = rootView.findViewById(id);
      if (meSdAvatar == null) {
        break missingId;
      }

      id = R.id.me_tv_companyname;
      TextView meTvCompanyname = rootView.findViewById(id);
      if (meTvCompanyname == null) {
        break missingId;
      }

      id = R.id.me_tv_department;
      TextView meTvDepartment = rootView.findViewById(id);
      if (meTvDepartment == null) {
        break missingId;
      }

      id = R.id.me_tv_name;
      TextView meTvName = rootView.findViewById(id);
      if (meTvName == null) {
        break missingId;
      }

      id = R.id.me_tv_setting;
      TextView meTvSetting = rootView.findViewById(id);
      if (meTvSetting == null) {
        break missingId;
      }

      return new FragmentMeBinding((LinearLayout) rootView, meLyItem, meLyUsercontent, meSdAvatar,
          meTvCompanyname, meTvDepartment, meTvName, meTvSetting);
    }
    // id still holds the value set just before the failed lookup, e.g. me_tv_department when that
    // view alone is missing, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

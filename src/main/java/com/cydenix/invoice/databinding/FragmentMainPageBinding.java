/*
 * Binds the fragment_main_page layout to typed view references. inflate builds the view tree from
 * that layout resource and passes its root to bind. bind looks up eight required descendants by id
 * and hands them, with the root, to the private constructor. The binding holds only final fields,
 * so it never changes after creation and callers read views directly from it. If the layout lacks
 * any of those ids, bind throws rather than return a partial binding.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.CustomBannerView;
import com.cydenix.invoice.R;

public final class FragmentMainPageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerLyDonein;

  @NonNull
  public final LinearLayout bannerLyRefuse;

  @NonNull
  public final LinearLayout bannerLyUndone;

  @NonNull
  public final TextView bannerTvHide;

  @NonNull
  public final TextView bannerTvRefuseTitle;

  /**
   * The view under this id must be a CustomBannerView or a subclass; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomBannerView convenientBanner;

  @NonNull
  public final RelativeLayout lyAdoptAmount;

  @NonNull
  public final View viewLine;

  private FragmentMainPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerLyDonein, @NonNull LinearLayout bannerLyRefuse,
      @NonNull LinearLayout bannerLyUndone, @NonNull TextView bannerTvHide,
      @NonNull TextView bannerTvRefuseTitle, @NonNull CustomBannerView convenientBanner,
      @NonNull RelativeLayout lyAdoptAmount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bannerLyDonein = bannerLyDonein;
    this.bannerLyRefuse = bannerLyRefuse;
    this.bannerLyUndone = bannerLyUndone;
    this.bannerTvHide = bannerTvHide;
    this.bannerTvRefuseTitle = bannerTvRefuseTitle;
    this.convenientBanner = convenientBanner;
    this.lyAdoptAmount = lyAdoptAmount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes the inflater return the inflated root instead of the
    // parent, while a non-null parent still supplies matching layout parameters; attaching is then
    // done by hand just below.
    View root = inflater.inflate(R.layout.fragment_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed check breaks out of this labelled block and skips the return, so the code after it
    // runs only when a view is absent and id holds that view's id.
    missingId: {
      // Checks run in field order: if banner_tv_hide and view_line were both absent, only
      // banner_tv_hide would be reported.
      id = R.id.banner_ly_donein;
      LinearLayout bannerLyDonein = rootView.findViewById(id);
      if (bannerLyDonein == null) {
        break missingId;
      }

      id = R.id.banner_ly_refuse;
      LinearLayout bannerLyRefuse = rootView.findViewById(id);
      if (bannerLyRefuse == null) {
        break missingId;
      }

      id = R.id.banner_ly_undone;
      LinearLayout bannerLyUndone = rootView.findViewById(id);
      if (bannerLyUndone == null) {
        break missingId;
      }

      id = R.id.banner_tv_hide;
      TextView bannerTvHide = rootView.findViewById(id);
      if (bannerTvHide == null) {
        break missingId;
      }

      id = R.id.banner_tv_refuse_title;
      TextView bannerTvRefuseTitle = rootView.findViewById(id);
      if (bannerTvRefuseTitle == null) {
        break missingId;
      }

      id = R.id.convenientBanner;
      CustomBannerView convenientBanner = rootView.findViewById(id);
      if (convenientBanner == null) {
        break missingId;
      }

      id = R.id.ly_adopt_amount;
      RelativeLayout lyAdoptAmount = rootView.findViewById(id);
      if (lyAdoptAmount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentMainPageBinding((LinearLayout) rootView, bannerLyDonein, bannerLyRefuse,
          bannerLyUndone, bannerTvHide, bannerTvRefuseTitle, convenientBanner, lyAdoptAmount,
          viewLine);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the layout
    // element rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_repayment layout and exposes ten required children, among them a Fresco image
 * view, a ViewPager, and a plain View. inflate always creates the view tree unattached and adds it
 * to the parent only when attachToParent is true; then bind resolves each child by ID. bind works
 * through the ten IDs in a fixed order and leaves at the first null result, then throws a
 * NullPointerException naming that ID. If none are missing, it passes all of them, plus the root
 * cast to LinearLayout, to the private constructor.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityRepaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyTakePic;

  @NonNull
  public final SimpleDraweeView repaymentIcon;

  @NonNull
  public final LinearLayout repaymentLayout;

  @NonNull
  public final TextView repaymentNumber;

  @NonNull
  public final TextView repaymentTitle;

  @NonNull
  public final ImageView repaymentTypeImg;

  /**
   * Declared as plain View, so whatever widget carries this ID is accepted without a type
   * requirement.
   */
  @NonNull
  public final View repaymentView;

  @NonNull
  public final ViewPager repaymentViewpage;

  @NonNull
  public final TextView takePicTvCash;

  @NonNull
  public final TextView takePicTvTransfer;

  private ActivityRepaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyTakePic, @NonNull SimpleDraweeView repaymentIcon,
      @NonNull LinearLayout repaymentLayout, @NonNull TextView repaymentNumber,
      @NonNull TextView repaymentTitle, @NonNull ImageView repaymentTypeImg,
      @NonNull View repaymentView, @NonNull ViewPager repaymentViewpage,
      @NonNull TextView takePicTvCash, @NonNull TextView takePicTvTransfer) {
    this.rootView = rootView;
    this.lyTakePic = lyTakePic;
    this.repaymentIcon = repaymentIcon;
    this.repaymentLayout = repaymentLayout;
    this.repaymentNumber = repaymentNumber;
    this.repaymentTitle = repaymentTitle;
    this.repaymentTypeImg = repaymentTypeImg;
    this.repaymentView = repaymentView;
    this.repaymentViewpage = repaymentViewpage;
    this.takePicTvCash = takePicTvCash;
    this.takePicTvTransfer = takePicTvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than the parent. A null parent
    // combined with attachToParent true fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_repayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each lookup is what lets the code after this block know which view was
    // missing. Lookups stop at the first failure; for example, a missing repayment_title means the
    // first four views were found and the last five are never looked up.
    missingId: {
      id = R.id.ly_take_pic;
      LinearLayout lyTakePic = rootView.findViewById(id);
      if (lyTakePic == null) {
        break missingId;
      }

      id = R.id.repayment_icon;
      SimpleDraweeView repaymentIcon = rootView.findViewById(id);
      if (repaymentIcon == null) {
        break missingId;
      }

      id = R.id.repaymentLayout;
      LinearLayout repaymentLayout = rootView.findViewById(id);
      if (repaymentLayout == null) {
        break missingId;
      }

      id = R.id.repayment_number;
      TextView repaymentNumber = rootView.findViewById(id);
      if (repaymentNumber == null) {
        break missingId;
      }

      id = R.id.repayment_title;
      TextView repaymentTitle = rootView.findViewById(id);
      if (repaymentTitle == null) {
        break missingId;
      }

      id = R.id.repaymentTypeImg;
      ImageView repaymentTypeImg = rootView.findViewById(id);
      if (repaymentTypeImg == null) {
        break missingId;
      }

      id = R.id.repaymentView;
      // Any view type matches here, so this check only fails when no view with the ID exists in
      // the root's tree.
      View repaymentView = rootView.findViewById(id);
      if (repaymentView == null) {
        break missingId;
      }

      id = R.id.repayment_viewpage;
      // The ViewPager is returned as found; no adapter or pages are set during binding.
      ViewPager repaymentViewpage = rootView.findViewById(id);
      if (repaymentViewpage == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_cash;
      TextView takePicTvCash = rootView.findViewById(id);
      if (takePicTvCash == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_transfer;
      TextView takePicTvTransfer = rootView.findViewById(id);
      if (takePicTvTransfer == null) {
        break missingId;
      }

      // The constructor only stores references. The cast requires a LinearLayout root, or it
      // throws ClassCastException.
      return new ActivityRepaymentBinding((LinearLayout) rootView, lyTakePic, repaymentIcon,
          repaymentLayout, repaymentNumber, repaymentTitle, repaymentTypeImg, repaymentView,
          repaymentViewpage, takePicTvCash, takePicTvTransfer);
    }
    // getResourceName converts the numeric ID left over from the failed lookup into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the mileage_departure_item layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, which looks up nine required ids in a fixed
 * order and builds the object only when all of them are present. The first missing id is named in
 * a NullPointerException. Fields are final and are assigned once in the private constructor, so a
 * binding stays tied to the views it was built from.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class MileageDepartureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mSetOffTitle;

  @NonNull
  public final TextView mTitleBtn;

  /**
   * mView, recordsLine and recordsLine2 are plain Views, so only View methods reach them without a
   * cast.
   */
  @NonNull
  public final View mView;

  @NonNull
  public final View recordsLine;

  @NonNull
  public final View recordsLine2;

  @NonNull
  public final ImageView recordsStatuImg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  /**
   * Shares its R.id value with the tvDelete field of MileageDepartureActivityBinding, because both
   * layouts use the id name tv_delete.
   */
  @NonNull
  public final TextView tvDelete;

  /**
   * Called only from bind, once all nine views are known to be non-null.
   */
  private MileageDepartureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mSetOffTitle, @NonNull TextView mTitleBtn, @NonNull View mView,
      @NonNull View recordsLine, @NonNull View recordsLine2, @NonNull ImageView recordsStatuImg,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.mSetOffTitle = mSetOffTitle;
    this.mTitleBtn = mTitleBtn;
    this.mView = mView;
    this.recordsLine = recordsLine;
    this.recordsLine2 = recordsLine2;
    this.recordsStatuImg = recordsStatuImg;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no LayoutParams from a
   * parent.
   */
  @NonNull
  public static MileageDepartureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MileageDepartureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false, as a RecyclerView adapter needs, builds
    // LayoutParams from that parent but leaves adding the view to the caller. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.mileage_departure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MileageDepartureItemBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to report its resource id.
    int id;
    // Each lookup stores its id first, so after a break id names the view that was not found.
    // Example: if records_line2 and tv_date are both missing, the break happens at records_line2,
    // and that name is reported.
    missingId: {
      id = R.id.mSetOffTitle;
      // A view with this id but another class throws a ClassCastException on assignment, before
      // the null check.
      TextView mSetOffTitle = rootView.findViewById(id);
      if (mSetOffTitle == null) {
        break missingId;
      }

      id = R.id.mTitleBtn;
      TextView mTitleBtn = rootView.findViewById(id);
      if (mTitleBtn == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = rootView.findViewById(id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.records_line;
      View recordsLine = rootView.findViewById(id);
      if (recordsLine == null) {
        break missingId;
      }

      id = R.id.records_line2;
      View recordsLine2 = rootView.findViewById(id);
      if (recordsLine2 == null) {
        break missingId;
      }

      id = R.id.records_statu_img;
      ImageView recordsStatuImg = rootView.findViewById(id);
      if (recordsStatuImg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast requires the root to be a
      // ConstraintLayout.
      return new MileageDepartureItemBinding((ConstraintLayout) rootView, mSetOffTitle, mTitleBtn,
          mView, recordsLine, recordsLine2, recordsStatuImg, tvAddress, tvDate, tvDelete);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the travel_process_show layout, so callers read them as
 * fields instead of looking each one up. A caller either calls inflate, which builds the layout's
 * views and passes the root to bind, or calls bind directly on a view tree it already has. bind
 * looks up each required child by its resource id in a fixed order. On the first one that is
 * absent it throws a NullPointerException naming that id, so a binding object only exists with
 * every field filled. The root must be a LinearLayout, because bind casts it to one.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances can only come from bind, since the constructor is private, and all fields are final,
 * so a binding keeps pointing at the same views for as long as it lives.
 */
public final class TravelProcessShowBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so callers see the root with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAtOnceReserve;

  @NonNull
  public final TextView btEdit;

  @NonNull
  public final TextView btRecord;

  @NonNull
  public final ImagePickerRecyclerView dstvImagepicker;

  @NonNull
  public final LinearLayout dstvMoreGroup;

  @NonNull
  public final ImageView dstvMoreImg;

  @NonNull
  public final TextView dstvMoreLabel;

  @NonNull
  public final LinearLayout mFileView;

  @NonNull
  public final ImageView mIvArrow;

  @NonNull
  public final SimpleDraweeView mIvCategory;

  @NonNull
  public final RelativeLayout mRlContent;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvEndCity;

  @NonNull
  public final TextView mTvFiles;

  @NonNull
  public final TextView mTvRemarks;

  @NonNull
  public final TextView mTvStartCity;

  @NonNull
  public final TextView mTvTitleCount;

  @NonNull
  public final TextView tvUser;

  /**
   * Only stores the references; every null check has already happened in bind before this runs.
   */
  private TravelProcessShowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btAtOnceReserve, @NonNull TextView btEdit, @NonNull TextView btRecord,
      @NonNull ImagePickerRecyclerView dstvImagepicker, @NonNull LinearLayout dstvMoreGroup,
      @NonNull ImageView dstvMoreImg, @NonNull TextView dstvMoreLabel,
      @NonNull LinearLayout mFileView, @NonNull ImageView mIvArrow,
      @NonNull SimpleDraweeView mIvCategory, @NonNull RelativeLayout mRlContent,
      @NonNull TextView mTvCategory, @NonNull TextView mTvDate, @NonNull TextView mTvEndCity,
      @NonNull TextView mTvFiles, @NonNull TextView mTvRemarks, @NonNull TextView mTvStartCity,
      @NonNull TextView mTvTitleCount, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btAtOnceReserve = btAtOnceReserve;
    this.btEdit = btEdit;
    this.btRecord = btRecord;
    this.dstvImagepicker = dstvImagepicker;
    this.dstvMoreGroup = dstvMoreGroup;
    this.dstvMoreImg = dstvMoreImg;
    this.dstvMoreLabel = dstvMoreLabel;
    this.mFileView = mFileView;
    this.mIvArrow = mIvArrow;
    this.mIvCategory = mIvCategory;
    this.mRlContent = mRlContent;
    this.mTvCategory = mTvCategory;
    this.mTvDate = mTvDate;
    this.mTvEndCity = mTvEndCity;
    this.mTvFiles = mTvFiles;
    this.mTvRemarks = mTvRemarks;
    this.mTvStartCity = mTvStartCity;
    this.mTvTitleCount = mTvTitleCount;
    this.tvUser = tvUser;
  }

  /**
   * Returns the same view that was passed to bind, which is the view to place in a window or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, so layout
   * attributes on the root that need a parent are not applied.
   */
  @NonNull
  public static TravelProcessShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelProcessShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand below; passing the parent still
    // lets the inflater create layout params for the root from it.
    View root = inflater.inflate(R.layout.travel_process_show, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelProcessShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block to the single error path at the end,
    // with id still holding the id whose lookup failed.
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the
      // earliest one, for example bt_atOnceReserve rather than bt_edit.
      id = R.id.bt_atOnceReserve;
      // findViewById searches the root and all its descendants; the result is assigned to the
      // declared type, so a view of another class under this id raises a ClassCastException
      // instead of reaching the null check.
      TextView btAtOnceReserve = rootView.findViewById(id);
      if (btAtOnceReserve == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      TextView btEdit = rootView.findViewById(id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_record;
      TextView btRecord = rootView.findViewById(id);
      if (btRecord == null) {
        break missingId;
      }

      id = R.id.dstv_imagepicker;
      ImagePickerRecyclerView dstvImagepicker = rootView.findViewById(id);
      if (dstvImagepicker == null) {
        break missingId;
      }

      id = R.id.dstv_more_group;
      LinearLayout dstvMoreGroup = rootView.findViewById(id);
      if (dstvMoreGroup == null) {
        break missingId;
      }

      id = R.id.dstv_more_img;
      ImageView dstvMoreImg = rootView.findViewById(id);
      if (dstvMoreImg == null) {
        break missingId;
      }

      id = R.id.dstv_more_label;
      TextView dstvMoreLabel = rootView.findViewById(id);
      if (dstvMoreLabel == null) {
        break missingId;
      }

      id = R.id.mFileView;
      LinearLayout mFileView = rootView.findViewById(id);
      if (mFileView == null) {
        break missingId;
      }

      id = R.id.mIvArrow;
      ImageView mIvArrow = rootView.findViewById(id);
      if (mIvArrow == null) {
        break missingId;
      }

      id = R.id.mIvCategory;
      SimpleDraweeView mIvCategory = rootView.findViewById(id);
      if (mIvCategory == null) {
        break missingId;
      }

      id = R.id.mRlContent;
      RelativeLayout mRlContent = rootView.findViewById(id);
      if (mRlContent == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = rootView.findViewById(id);
      if (mTvCategory == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = rootView.findViewById(id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvEndCity;
      TextView mTvEndCity = rootView.findViewById(id);
      if (mTvEndCity == null) {
        break missingId;
      }

      id = R.id.mTvFiles;
      TextView mTvFiles = rootView.findViewById(id);
      if (mTvFiles == null) {
        break missingId;
      }

      id = R.id.mTvRemarks;
      TextView mTvRemarks = rootView.findViewById(id);
      if (mTvRemarks == null) {
        break missingId;
      }

      id = R.id.mTvStartCity;
      TextView mTvStartCity = rootView.findViewById(id);
      if (mTvStartCity == null) {
        break missingId;
      }

      id = R.id.mTvTitleCount;
      TextView mTvTitleCount = rootView.findViewById(id);
      if (mTvTitleCount == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; the cast throws a
      // ClassCastException if the root is not a LinearLayout.
      return new TravelProcessShowBinding((LinearLayout) rootView, btAtOnceReserve, btEdit,
          btRecord, dstvImagepicker, dstvMoreGroup, dstvMoreImg, dstvMoreLabel, mFileView, mIvArrow,
          mIvCategory, mRlContent, mTvCategory, mTvDate, mTvEndCity, mTvFiles, mTvRemarks,
          mTvStartCity, mTvTitleCount, tvUser);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // absent layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

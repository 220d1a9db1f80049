/*
 * Binds the item_booking layout: a FrameLayout root holding a RelativeLayout content group, an
 * avatar image and five text labels, all prefixed icgt. inflate creates the tree and forwards it
 * to bind. bind resolves the seven children by id in declaration order and constructs the binding
 * only if every one is found. A missing child stops the search and raises a NullPointerException
 * carrying that child's resource name, so only the first gap is reported even when several are
 * absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBookingBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so a root of any other class throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by id from the root, so it may sit at any depth inside it.
   */
  @NonNull
  public final RelativeLayout icgtContentGroup;

  @NonNull
  public final SimpleDraweeView icgtImgAvatar;

  @NonNull
  public final TextView icgtTvDate;

  @NonNull
  public final TextView icgtTvName;

  @NonNull
  public final TextView icgtTvNumber;

  @NonNull
  public final TextView icgtTvTime;

  @NonNull
  public final TextView icgtTvTotalDate;

  private ItemBookingBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout icgtContentGroup, @NonNull SimpleDraweeView icgtImgAvatar,
      @NonNull TextView icgtTvDate, @NonNull TextView icgtTvName, @NonNull TextView icgtTvNumber,
      @NonNull TextView icgtTvTime, @NonNull TextView icgtTvTotalDate) {
    this.rootView = rootView;
    this.icgtContentGroup = icgtContentGroup;
    this.icgtImgAvatar = icgtImgAvatar;
    this.icgtTvDate = icgtTvDate;
    this.icgtTvName = icgtTvName;
    this.icgtTvNumber = icgtTvNumber;
    this.icgtTvTime = icgtTvTime;
    this.icgtTvTotalDate = icgtTvTotalDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it; attaching happens below. A null
    // parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break the id variable names the missing view.
      // For example, if icgt_tv_time is absent, the four lookups before it succeed and the message
      // names icgt_tv_time.
      id = R.id.icgt_content_group;
      RelativeLayout icgtContentGroup = rootView.findViewById(id);
      if (icgtContentGroup == null) {
        break missingId;
      }

      id = R.id.icgt_img_avatar;
      SimpleDraweeView icgtImgAvatar = rootView.findViewById(id);
      if (icgtImgAvatar == null) {
        break missingId;
      }

      id = R.id.icgt_tv_date;
      TextView icgtTvDate = rootView.findViewById(id);
      if (icgtTvDate == null) {
        break missingId;
      }

      id = R.id.icgt_tv_name;
      TextView icgtTvName = rootView.findViewById(id);
      if (icgtTvName == null) {
        break missingId;
      }

      id = R.id.icgt_tv_number;
      TextView icgtTvNumber = rootView.findViewById(id);
      if (icgtTvNumber == null) {
        break missingId;
      }

      id = R.id.icgt_tv_time;
      TextView icgtTvTime = rootView.findViewById(id);
      if (icgtTvTime == null) {
        break missingId;
      }

      id = R.id.icgt_tv_total_date;
      TextView icgtTvTotalDate = rootView.findViewById(id);
      if (icgtTvTotalDate == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ItemBookingBinding((FrameLayout) rootView, icgtContentGroup, icgtImgAvatar,
          icgtTvDate, icgtTvName, icgtTvNumber, icgtTvTime, icgtTvTotalDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

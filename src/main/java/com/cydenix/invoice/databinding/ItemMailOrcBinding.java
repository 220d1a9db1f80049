/*
 * Wraps the item_mail_orc layout so callers reach its seven child views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which finds each child by ID; bind can also be called directly on a tree that already
 * exists. Every field is set once in the private constructor, so a binding stays tied to the one
 * tree it was built from.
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

import com.cydenix.invoice.R;

public final class ItemMailOrcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final ImageView mailImgSelect;

  @NonNull
  public final LinearLayout mailLySelect;

  @NonNull
  public final TextView mailTvAmount;

  @NonNull
  public final TextView mailTvCompanyName;

  @NonNull
  public final TextView mailTvTime;

  @NonNull
  public final TextView mailTvTitle;

  /**
   * Only bind calls this, and only after all seven lookups have succeeded, so no field can hold
   * null.
   */
  private ItemMailOrcBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyContent,
      @NonNull ImageView mailImgSelect, @NonNull LinearLayout mailLySelect,
      @NonNull TextView mailTvAmount, @NonNull TextView mailTvCompanyName,
      @NonNull TextView mailTvTime, @NonNull TextView mailTvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.mailImgSelect = mailImgSelect;
    this.mailLySelect = mailLySelect;
    this.mailTvAmount = mailTvAmount;
    this.mailTvCompanyName = mailTvCompanyName;
    this.mailTvTime = mailTvTime;
    this.mailTvTitle = mailTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailOrcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so the root gets no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailOrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent here only supplies layout params, and
    // attaching happens below, so the returned view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_mail_orc, parent, false);
    // A true flag with a null parent calls addView on null and throws, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailOrcBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.mail_img_select;
      ImageView mailImgSelect = rootView.findViewById(id);
      if (mailImgSelect == null) {
        break missingId;
      }

      id = R.id.mail_ly_select;
      LinearLayout mailLySelect = rootView.findViewById(id);
      if (mailLySelect == null) {
        break missingId;
      }

      id = R.id.mail_tv_amount;
      TextView mailTvAmount = rootView.findViewById(id);
      if (mailTvAmount == null) {
        break missingId;
      }

      id = R.id.mail_tv_company_name;
      TextView mailTvCompanyName = rootView.findViewById(id);
      if (mailTvCompanyName == null) {
        break missingId;
      }

      id = R.id.mail_tv_time;
      TextView mailTvTime = rootView.findViewById(id);
      if (mailTvTime == null) {
        break missingId;
      }

      id = R.id.mail_tv_title;
      TextView mailTvTitle = rootView.findViewById(id);
      if (mailTvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type fails here with a
      // ClassCastException, even when every child was found.
      return new ItemMailOrcBinding((LinearLayout) rootView, lyContent, mailImgSelect, mailLySelect,
          mailTvAmount, mailTvCompanyName, mailTvTime, mailTvTitle);
    }
    // This is reached only through break, and id still holds the last ID tried. getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

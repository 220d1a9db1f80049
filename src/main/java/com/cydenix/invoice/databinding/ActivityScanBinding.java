/*
 * Binds the activity_scan layout, whose root is a FrameLayout, to typed fields for a frame
 * container, a custom relative layout and three text views. inflate creates the view tree
 * detached, attaches it only when asked, and hands the root to bind. bind finds each child by ID
 * in a fixed order and throws, naming the first one it cannot find. Each field therefore refers to
 * a view in the tree that was passed to bind.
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

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the ID ly_scan_code inside the root; it is a separate field from rootView even
   * though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout lyScanCode;

  @NonNull
  public final RelativeLayout scanLyCustom;

  @NonNull
  public final TextView tvOpenFlashlight;

  @NonNull
  public final TextView tvOpenPicture;

  @NonNull
  public final TextView tvTip;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout lyScanCode,
      @NonNull RelativeLayout scanLyCustom, @NonNull TextView tvOpenFlashlight,
      @NonNull TextView tvOpenPicture, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.lyScanCode = lyScanCode;
    this.scanLyCustom = scanLyCustom;
    this.tvOpenFlashlight = tvOpenFlashlight;
    this.tvOpenPicture = tvOpenPicture;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.ly_scan_code;
      FrameLayout lyScanCode = rootView.findViewById(R.id.ly_scan_code);
      if (lyScanCode == null) {
        break missingId;
      }

      id = R.id.scan_ly_custom;
      RelativeLayout scanLyCustom = rootView.findViewById(R.id.scan_ly_custom);
      if (scanLyCustom == null) {
        break missingId;
      }

      id = R.id.tv_open_flashlight;
      TextView tvOpenFlashlight = rootView.findViewById(R.id.tv_open_flashlight);
      if (tvOpenFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_open_picture;
      TextView tvOpenPicture = rootView.findViewById(R.id.tv_open_picture);
      if (tvOpenPicture == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; a layout with a different root type throws
      // ClassCastException here.
      return new ActivityScanBinding((FrameLayout) rootView, lyScanCode, scanLyCustom,
          tvOpenFlashlight, tvOpenPicture, tvTip);
    }
    // getResourceName turns the numeric id into its resource name so that the exception message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

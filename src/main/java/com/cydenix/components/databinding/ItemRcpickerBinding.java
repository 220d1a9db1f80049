/*
 * Holds typed references to the seven child views of the item_rcpicker layout under its
 * FrameLayout root. They are close and retry images, a voice row made of a LinearLayout with an
 * image and a text view, and two drawee views. Both inflate overloads lead into bind, which
 * resolves every child by id and fails on the first one it cannot find. The private constructor
 * sets all final fields once.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRcpickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemnodeClose;

  @NonNull
  public final ImageView itemnodeIvVoice;

  @NonNull
  public final LinearLayout itemnodeLyVoice;

  @NonNull
  public final SimpleDraweeView itemnodeMask;

  @NonNull
  public final ImageView itemnodeRetry;

  @NonNull
  public final SimpleDraweeView itemnodeSd;

  @NonNull
  public final TextView itemnodeTvVoice;

  private ItemRcpickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemnodeClose,
      @NonNull ImageView itemnodeIvVoice, @NonNull LinearLayout itemnodeLyVoice,
      @NonNull SimpleDraweeView itemnodeMask, @NonNull ImageView itemnodeRetry,
      @NonNull SimpleDraweeView itemnodeSd, @NonNull TextView itemnodeTvVoice) {
    this.rootView = rootView;
    this.itemnodeClose = itemnodeClose;
    this.itemnodeIvVoice = itemnodeIvVoice;
    this.itemnodeLyVoice = itemnodeLyVoice;
    this.itemnodeMask = itemnodeMask;
    this.itemnodeRetry = itemnodeRetry;
    this.itemnodeSd = itemnodeSd;
    this.itemnodeTvVoice = itemnodeTvVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The add happens on the next lines, so attachToParent set to true with a null parent cannot
    // work.
    View root = inflater.inflate(R.layout.item_rcpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcpickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the order of the constructor arguments, so when several ids are absent the
    // error reports itemnode_close before any later one.
    missingId: {
      id = R.id.itemnode_close;
      ImageView itemnodeClose = rootView.findViewById(id);
      if (itemnodeClose == null) {
        break missingId;
      }

      id = R.id.itemnode_iv_voice;
      ImageView itemnodeIvVoice = rootView.findViewById(id);
      if (itemnodeIvVoice == null) {
        break missingId;
      }

      id = R.id.itemnode_ly_voice;
      LinearLayout itemnodeLyVoice = rootView.findViewById(id);
      if (itemnodeLyVoice == null) {
        break missingId;
      }

      id = R.id.itemnode_mask;
      SimpleDraweeView itemnodeMask = rootView.findViewById(id);
      if (itemnodeMask == null) {
        break missingId;
      }

      id = R.id.itemnode_retry;
      ImageView itemnodeRetry = rootView.findViewById(id);
      if (itemnodeRetry == null) {
        break missingId;
      }

      id = R.id.itemnode_sd;
      SimpleDraweeView itemnodeSd = rootView.findViewById(id);
      if (itemnodeSd == null) {
        break missingId;
      }

      id = R.id.itemnode_tv_voice;
      TextView itemnodeTvVoice = rootView.findViewById(id);
      if (itemnodeTvVoice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new ItemRcpickerBinding((FrameLayout) rootView, itemnodeClose, itemnodeIvVoice,
          itemnodeLyVoice, itemnodeMask, itemnodeRetry, itemnodeSd, itemnodeTvVoice);
    }
    // The id left in the variable is the one that failed; getResourceName renders it as
    // package:type/name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

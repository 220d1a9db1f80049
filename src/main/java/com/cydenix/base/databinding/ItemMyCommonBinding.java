/*
 * Holds typed references to the twelve named child views of the item_my_common layout and to its
 * FrameLayout root, so callers read fields instead of repeating lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only when every lookup succeeds. A missing child makes bind throw a
 * NullPointerException naming that id, and a root of another class makes its cast fail. All fields
 * are final and set once in the private constructor, so a binding always describes one view tree.
 */
package com.cydenix.base.databinding;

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

import com.cydenix.base.R;
import com.cydenix.components.BNCountView;
import com.cydenix.components.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMyCommonBinding implements ViewBinding {
  /**
   * The inflated or passed-in root itself, exposed only through getRoot as a FrameLayout rather
   * than as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BNCountView contactHeadTvCount;

  @NonNull
  public final SimpleDraweeView myinfoImgSecRight;

  @NonNull
  public final ImageView myitemImgLeft;

  @NonNull
  public final ImageView myitemImgRight;

  /**
   * myitemIvLine and myitemIvTopline are typed as plain View, so bind casts neither and any view
   * class with those ids is accepted.
   */
  @NonNull
  public final View myitemIvLine;

  @NonNull
  public final View myitemIvTopline;

  @NonNull
  public final LinearLayout myitemLyMain;

  @NonNull
  public final CustomTextView myitemTvDesc;

  @NonNull
  public final CustomTextView myitemTvLeft;

  @NonNull
  public final CustomTextView myitemTvRight;

  @NonNull
  public final TextView tvExpiredFlag;

  @NonNull
  public final TextView tvRedPoint;

  /**
   * Private, so instances come only from bind, after every field has been checked for null.
   */
  private ItemMyCommonBinding(@NonNull FrameLayout rootView,
      @NonNull BNCountView contactHeadTvCount, @NonNull SimpleDraweeView myinfoImgSecRight,
      @NonNull ImageView myitemImgLeft, @NonNull ImageView myitemImgRight,
      @NonNull View myitemIvLine, @NonNull View myitemIvTopline, @NonNull LinearLayout myitemLyMain,
      @NonNull CustomTextView myitemTvDesc, @NonNull CustomTextView myitemTvLeft,
      @NonNull CustomTextView myitemTvRight, @NonNull TextView tvExpiredFlag,
      @NonNull TextView tvRedPoint) {
    this.rootView = rootView;
    this.contactHeadTvCount = contactHeadTvCount;
    this.myinfoImgSecRight = myinfoImgSecRight;
    this.myitemImgLeft = myitemImgLeft;
    this.myitemImgRight = myitemImgRight;
    this.myitemIvLine = myitemIvLine;
    this.myitemIvTopline = myitemIvTopline;
    this.myitemLyMain = myitemLyMain;
    this.myitemTvDesc = myitemTvDesc;
    this.myitemTvLeft = myitemTvLeft;
    this.myitemTvRight = myitemTvRight;
    this.tvExpiredFlag = tvExpiredFlag;
    this.tvRedPoint = tvRedPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attachment is left to
    // the lines below. Inflating with attachment would return the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_my_common, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so inflated trees and trees bound from elsewhere get the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static ItemMyCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the first
    // absent view. For example, if only tv_red_point is absent, the eleven earlier lookups pass,
    // id becomes R.id.tv_red_point and the exception names it.
    missingId: {
      id = R.id.contact_head_tv_Count;
      BNCountView contactHeadTvCount = (BNCountView) rootView.findViewById(id);
      if (contactHeadTvCount == null) {
        break missingId;
      }

      id = R.id.myinfo_img_sec_right;
      SimpleDraweeView myinfoImgSecRight = (SimpleDraweeView) rootView.findViewById(id);
      if (myinfoImgSecRight == null) {
        break missingId;
      }

      id = R.id.myitem_img_left;
      ImageView myitemImgLeft = (ImageView) rootView.findViewById(id);
      if (myitemImgLeft == null) {
        break missingId;
      }

      id = R.id.myitem_img_right;
      ImageView myitemImgRight = (ImageView) rootView.findViewById(id);
      if (myitemImgRight == null) {
        break missingId;
      }

      id = R.id.myitem_iv_line;
      View myitemIvLine = rootView.findViewById(id);
      if (myitemIvLine == null) {
        break missingId;
      }

      id = R.id.myitem_iv_topline;
      View myitemIvTopline = rootView.findViewById(id);
      if (myitemIvTopline == null) {
        break missingId;
      }

      id = R.id.myitem_ly_main;
      // This LinearLayout cannot be the root on a successful bind, because the root must pass the
      // FrameLayout cast below, so it is a descendant.
      LinearLayout myitemLyMain = (LinearLayout) rootView.findViewById(id);
      if (myitemLyMain == null) {
        break missingId;
      }

      id = R.id.myitem_tv_desc;
      CustomTextView myitemTvDesc = (CustomTextView) rootView.findViewById(id);
      if (myitemTvDesc == null) {
        break missingId;
      }

      id = R.id.myitem_tv_left;
      CustomTextView myitemTvLeft = (CustomTextView) rootView.findViewById(id);
      if (myitemTvLeft == null) {
        break missingId;
      }

      id = R.id.myitem_tv_right;
      CustomTextView myitemTvRight = (CustomTextView) rootView.findViewById(id);
      if (myitemTvRight == null) {
        break missingId;
      }

      id = R.id.tv_expired_flag;
      TextView tvExpiredFlag = (TextView) rootView.findViewById(id);
      if (tvExpiredFlag == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = (TextView) rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all
      // children were found.
      return new ItemMyCommonBinding((FrameLayout) rootView, contactHeadTvCount, myinfoImgSecRight,
          myitemImgLeft, myitemImgRight, myitemIvLine, myitemIvTopline, myitemLyMain, myitemTvDesc,
          myitemTvLeft, myitemTvRight, tvExpiredFlag, tvRedPoint);
    }
    // Reached only through a break. getResourceName turns the stored id into its package, type and
    // entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

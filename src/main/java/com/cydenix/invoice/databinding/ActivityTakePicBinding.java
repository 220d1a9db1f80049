/*
 * Binds the views of the activity_take_pic layout to typed fields, so callers reach them without
 * doing their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind checks twenty-six child views by id in the same order as the constructor's parameters. It
 * then returns a binding holding them all, or throws an exception naming the first id that found
 * nothing. Every field is final, so once bind returns, the set of views a binding points at does
 * not change.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cydenix.components.BNCountView;
import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityTakePicBinding implements ViewBinding {
  /**
   * The root is typed FrameLayout because bind casts the bound tree's root to that class. It is
   * private and reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * Typed as the custom BNCountView class, so the view under count_view must be that class or a
   * subclass of it.
   */
  @NonNull
  public final BNCountView countView;

  @NonNull
  public final FrameLayout lyScanCode;

  @NonNull
  public final LinearLayout lyTakePic;

  @NonNull
  public final LinearLayout scanLyBottom;

  @NonNull
  public final LinearLayout scanLyCamera;

  @NonNull
  public final RelativeLayout scanLyCustom;

  @NonNull
  public final RelativeLayout scanLyPicContent;

  @NonNull
  public final LinearLayout scanLyScan;

  @NonNull
  public final TextView scanTvCamera;

  @NonNull
  public final TextView scanTvInput;

  @NonNull
  public final TextView scanTvScan;

  /**
   * The three fields typed as plain View accept any view class under their ids, so only a missing
   * id can make their lookups fail.
   */
  @NonNull
  public final View scanView;

  @NonNull
  public final View scanViewCameraLine;

  @NonNull
  public final View scanViewScanLine;

  /**
   * SimpleDraweeView comes from the Fresco library, so the view under small_img_view must be that
   * class or a subclass of it.
   */
  @NonNull
  public final SimpleDraweeView smallImgView;

  @NonNull
  public final FrameLayout smallLy;

  @NonNull
  public final TextView takePicTvOk;

  @NonNull
  public final TextView takePicTvPhoto;

  @NonNull
  public final TextView takePicTvSerial;

  @NonNull
  public final TextView takePicTvSingle;

  /**
   * Typed ImageView, unlike the TextView fields beside it, so the view under take_pic_tv_take must
   * be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView takePicTvTake;

  @NonNull
  public final TextView titleTvTitle;

  @NonNull
  public final TextView tvOpenFlashlight;

  /**
   * Bound from its own id, tv_open_flashlight2, which is separate from tvOpenFlashlight's id, so
   * the layout must contain both.
   */
  @NonNull
  public final TextView tvOpenFlashlight2;

  /**
   * ZXingView comes from the cn.bingoogolapple qrcode library, so the view under zxingview must be
   * of that class.
   */
  @NonNull
  public final ZXingView zxingview;

  /**
   * The constructor is private, so instances come only from bind, which passes all twenty-six
   * views after checking each one for null.
   */
  private ActivityTakePicBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
      @NonNull BNCountView countView, @NonNull FrameLayout lyScanCode,
      @NonNull LinearLayout lyTakePic, @NonNull LinearLayout scanLyBottom,
      @NonNull LinearLayout scanLyCamera, @NonNull RelativeLayout scanLyCustom,
      @NonNull RelativeLayout scanLyPicContent, @NonNull LinearLayout scanLyScan,
      @NonNull TextView scanTvCamera, @NonNull TextView scanTvInput, @NonNull TextView scanTvScan,
      @NonNull View scanView, @NonNull View scanViewCameraLine, @NonNull View scanViewScanLine,
      @NonNull SimpleDraweeView smallImgView, @NonNull FrameLayout smallLy,
      @NonNull TextView takePicTvOk, @NonNull TextView takePicTvPhoto,
      @NonNull TextView takePicTvSerial, @NonNull TextView takePicTvSingle,
      @NonNull ImageView takePicTvTake, @NonNull TextView titleTvTitle,
      @NonNull TextView tvOpenFlashlight, @NonNull TextView tvOpenFlashlight2,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.back = back;
    this.countView = countView;
    this.lyScanCode = lyScanCode;
    this.lyTakePic = lyTakePic;
    this.scanLyBottom = scanLyBottom;
    this.scanLyCamera = scanLyCamera;
    this.scanLyCustom = scanLyCustom;
    this.scanLyPicContent = scanLyPicContent;
    this.scanLyScan = scanLyScan;
    this.scanTvCamera = scanTvCamera;
    this.scanTvInput = scanTvInput;
    this.scanTvScan = scanTvScan;
    this.scanView = scanView;
    this.scanViewCameraLine = scanViewCameraLine;
    this.scanViewScanLine = scanViewScanLine;
    this.smallImgView = smallImgView;
    this.smallLy = smallLy;
    this.takePicTvOk = takePicTvOk;
    this.takePicTvPhoto = takePicTvPhoto;
    this.takePicTvSerial = takePicTvSerial;
    this.takePicTvSingle = takePicTvSingle;
    this.takePicTvTake = takePicTvTake;
    this.titleTvTitle = titleTvTitle;
    this.tvOpenFlashlight = tvOpenFlashlight;
    this.tvOpenFlashlight2 = tvOpenFlashlight2;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes inflate return the layout's own root rather than the parent. A
    // non-null parent still lets the root's layout params be built, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_take_pic, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and all its descendants and returns the first match it
      // reaches if an id repeats. A found view of the wrong class throws ClassCastException here.
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.count_view;
      BNCountView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.ly_scan_code;
      FrameLayout lyScanCode = rootView.findViewById(id);
      if (lyScanCode == null) {
        break missingId;
      }

      id = R.id.ly_take_pic;
      LinearLayout lyTakePic = rootView.findViewById(id);
      if (lyTakePic == null) {
        break missingId;
      }

      id = R.id.scan_ly_bottom;
      LinearLayout scanLyBottom = rootView.findViewById(id);
      if (scanLyBottom == null) {
        break missingId;
      }

      id = R.id.scan_ly_camera;
      LinearLayout scanLyCamera = rootView.findViewById(id);
      if (scanLyCamera == null) {
        break missingId;
      }

      id = R.id.scan_ly_custom;
      RelativeLayout scanLyCustom = rootView.findViewById(id);
      if (scanLyCustom == null) {
        break missingId;
      }

      id = R.id.scan_ly_pic_content;
      RelativeLayout scanLyPicContent = rootView.findViewById(id);
      if (scanLyPicContent == null) {
        break missingId;
      }

      id = R.id.scan_ly_scan;
      LinearLayout scanLyScan = rootView.findViewById(id);
      if (scanLyScan == null) {
        break missingId;
      }

      id = R.id.scan_tv_camera;
      TextView scanTvCamera = rootView.findViewById(id);
      if (scanTvCamera == null) {
        break missingId;
      }

      id = R.id.scan_tv_input;
      TextView scanTvInput = rootView.findViewById(id);
      if (scanTvInput == null) {
        break missingId;
      }

      id = R.id.scan_tv_scan;
      TextView scanTvScan = rootView.findViewById(id);
      if (scanTvScan == null) {
        break missingId;
      }

      id = R.id.scan_view;
      // A lookup typed View can only fail when nothing in the tree carries the id.
      View scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.scan_view_camera_line;
      View scanViewCameraLine = rootView.findViewById(id);
      if (scanViewCameraLine == null) {
        break missingId;
      }

      id = R.id.scan_view_scan_line;
      View scanViewScanLine = rootView.findViewById(id);
      if (scanViewScanLine == null) {
        break missingId;
      }

      id = R.id.small_img_view;
      SimpleDraweeView smallImgView = rootView.findViewById(id);
      if (smallImgView == null) {
        break missingId;
      }

      id = R.id.small_ly;
      FrameLayout smallLy = rootView.findViewById(id);
      if (smallLy == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_ok;
      TextView takePicTvOk = rootView.findViewById(id);
      if (takePicTvOk == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_photo;
      TextView takePicTvPhoto = rootView.findViewById(id);
      if (takePicTvPhoto == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_serial;
      TextView takePicTvSerial = rootView.findViewById(id);
      if (takePicTvSerial == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_single;
      TextView takePicTvSingle = rootView.findViewById(id);
      if (takePicTvSingle == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_take;
      ImageView takePicTvTake = rootView.findViewById(id);
      if (takePicTvTake == null) {
        break missingId;
      }

      id = R.id.title_tv_title;
      TextView titleTvTitle = rootView.findViewById(id);
      if (titleTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_flashlight;
      TextView tvOpenFlashlight = rootView.findViewById(id);
      if (tvOpenFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_open_flashlight2;
      TextView tvOpenFlashlight2 = rootView.findViewById(id);
      if (tvOpenFlashlight2 == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // Reached only after all twenty-six checks pass. The cast requires the root of the tree to
      // be a FrameLayout, otherwise it throws ClassCastException.
      return new ActivityTakePicBinding((FrameLayout) rootView, back, countView, lyScanCode,
          lyTakePic, scanLyBottom, scanLyCamera, scanLyCustom, scanLyPicContent, scanLyScan,
          scanTvCamera, scanTvInput, scanTvScan, scanView, scanViewCameraLine, scanViewScanLine,
          smallImgView, smallLy, takePicTvOk, takePicTvPhoto, takePicTvSerial, takePicTvSingle,
          takePicTvTake, titleTvTitle, tvOpenFlashlight, tvOpenFlashlight2, zxingview);
    }
    // id keeps the value set just before the failing break. For example, if every view up to
    // small_ly is found but take_pic_tv_ok is not, id holds take_pic_tv_ok's id and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

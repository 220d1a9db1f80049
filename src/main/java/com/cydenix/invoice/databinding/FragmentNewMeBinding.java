/*
 * Binds the fragment_new_me layout, whose root is a ConstraintLayout rather than a LinearLayout.
 * inflate builds the view tree from that resource and passes its root to bind. bind looks up
 * nineteen required views by id, including two CardViews, two MyItemViews and a SimpleDraweeView.
 * The found views are stored in final public fields of a binding built through the private
 * constructor, and the first absent id aborts binding with an exception naming it. getRoot returns
 * the root typed as ConstraintLayout, so callers need no cast.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.widget.viewloader.MyItemView;
import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentNewMeBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one or a
   * subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both CardView fields must match their declared class; a view of another type under either id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView amountLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final ImageView imgCalculator;

  @NonNull
  public final ImageView imgMortgage;

  @NonNull
  public final ImageView imgTax;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView itemTitleBg;

  /**
   * The view with this id must be a MyItemView or a subclass, as must the one under
   * layout_setting; otherwise bind's typed lookup throws.
   */
  @NonNull
  public final MyItemView layoutBusiness;

  @NonNull
  public final MyItemView layoutSetting;

  @NonNull
  public final LinearLayout lyCalculator;

  @NonNull
  public final LinearLayout lyMortgage;

  @NonNull
  public final LinearLayout lyTax;

  @NonNull
  public final ImageView meMoreIcon;

  /**
   * Uses the same R.id.me_sd_avatar constant as FragmentMeBinding; R.id holds one constant per id
   * name, shared across layouts, so both bindings look up the same integer.
   */
  @NonNull
  public final SimpleDraweeView meSdAvatar;

  @NonNull
  public final TextView tvChangeBtn;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private; only bind calls it, and only after all nineteen lookups returned non-null views.
   */
  private FragmentNewMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView amountLayout, @NonNull CardView cardView,
      @NonNull LinearLayout centerLayout, @NonNull ImageView imgCalculator,
      @NonNull ImageView imgMortgage, @NonNull ImageView imgTax, @NonNull LinearLayout itemLayout,
      @NonNull ImageView itemTitleBg, @NonNull MyItemView layoutBusiness,
      @NonNull MyItemView layoutSetting, @NonNull LinearLayout lyCalculator,
      @NonNull LinearLayout lyMortgage, @NonNull LinearLayout lyTax, @NonNull ImageView meMoreIcon,
      @NonNull SimpleDraweeView meSdAvatar, @NonNull TextView tvChangeBtn,
      @NonNull TextView tvCompany, @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.cardView = cardView;
    this.centerLayout = centerLayout;
    this.imgCalculator = imgCalculator;
    this.imgMortgage = imgMortgage;
    this.imgTax = imgTax;
    this.itemLayout = itemLayout;
    this.itemTitleBg = itemTitleBg;
    this.layoutBusiness = layoutBusiness;
    this.layoutSetting = layoutSetting;
    this.lyCalculator = lyCalculator;
    this.lyMortgage = lyMortgage;
    this.lyTax = lyTax;
    this.meMoreIcon = meMoreIcon;
    this.meSdAvatar = meSdAvatar;
    this.tvChangeBtn = tvChangeBtn;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrower than ViewBinding's View, which works because Java allows
    // covariant overrides.
    return rootView;
  }

  @NonNull
  public static FragmentNewMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and from returning the parent, so root is
    // always the layout's own top view; the parent, if any, still shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_new_me, parent, false);
    // Attachment is done separately so that bind is given the inflated root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break below lands after this block with id naming the failed lookup; a successful run
    // returns from inside and never reaches the error path.
    missingId: {
      // Lookups follow field order, so with both tv_company and tv_name absent only tv_company is
      // reported.
      id = R.id.amount_layout;
      CardView amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.center_layout;
      LinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.img_calculator;
      ImageView imgCalculator = rootView.findViewById(id);
      if (imgCalculator == null) {
        break missingId;
      }

      id = R.id.img_mortgage;
      ImageView imgMortgage = rootView.findViewById(id);
      if (imgMortgage == null) {
        break missingId;
      }

      id = R.id.img_tax;
      ImageView imgTax = rootView.findViewById(id);
      if (imgTax == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_title_bg;
      ImageView itemTitleBg = rootView.findViewById(id);
      if (itemTitleBg == null) {
        break missingId;
      }

      id = R.id.layout_business;
      MyItemView layoutBusiness = rootView.findViewById(id);
      if (layoutBusiness == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      MyItemView layoutSetting = rootView.findViewById(id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.ly_calculator;
      LinearLayout lyCalculator = rootView.findViewById(id);
      if (lyCalculator == null) {
        break missingId;
      }

      id = R.id.ly_mortgage;
      LinearLayout lyMortgage = rootView.findViewById(id);
      if (lyMortgage == null) {
        break missingId;
      }

      id = R.id.ly_tax;
      LinearLayout lyTax = rootView.findViewById(id);
      if (lyTax == null) {
        break missingId;
      }

      id = R.id.me_more_icon;
      ImageView meMoreIcon = rootView.findViewById(id);
      if (meMoreIcon == null) {
        break missingId;
      }

      id = R.id.me_sd_avatar;
      SimpleDraweeView meSdAvatar = rootView.findViewById(id);
      if (meSdAvatar == null) {
        break missingId;
      }

      id = R.id.tv_change_btn;
      TextView tvChangeBtn = rootView.findViewById(id);
      if (tvChangeBtn == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      return new FragmentNewMeBinding((ConstraintLayout) rootView, amountLayout, cardView,
          centerLayout, imgCalculator, imgMortgage, imgTax, itemLayout, itemTitleBg,
          layoutBusiness, layoutSetting, lyCalculator, lyMortgage, lyTax, meMoreIcon, meSdAvatar,
          tvChangeBtn, tvCompany, tvName, tvPosition);
    }
    // getResourceName maps the integer id back to its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than null returned, so a returned binding is always
    // complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

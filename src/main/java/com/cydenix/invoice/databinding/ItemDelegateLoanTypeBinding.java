/*
 * Binds one loan-type list item whose root is a RelativeLayout, resolving seventeen child views
 * once: four LinearLayout containers, ten TextViews and three plain Views. The inflate overloads
 * inflate the item layout and delegate to bind, the single place where instances are built. bind
 * checks the IDs in a fixed order and either returns an object with every field set or throws with
 * the resource name of the first ID it could not find.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemDelegateLoanTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so the binding cannot wrap a
   * root of any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of four LinearLayout containers, along with idltGroup, idltHexiaoGroup and
   * idltJiekuanGroup; bind only locates them, and nothing in this class changes their visibility
   * or children.
   */
  @NonNull
  public final LinearLayout idltDaihuankuanGroup;

  @NonNull
  public final TextView idltDate;

  @NonNull
  public final TextView idltDelete;

  @NonNull
  public final LinearLayout idltGroup;

  @NonNull
  public final TextView idltHexiao;

  @NonNull
  public final LinearLayout idltHexiaoGroup;

  @NonNull
  public final TextView idltHexiaoView;

  @NonNull
  public final TextView idltHuankuan;

  @NonNull
  public final TextView idltHuankuanStatu;

  @NonNull
  public final TextView idltJiekuan;

  @NonNull
  public final LinearLayout idltJiekuanGroup;

  @NonNull
  public final TextView idltJiekuanView;

  @NonNull
  public final View idltLine;

  @NonNull
  public final TextView idltName;

  @NonNull
  public final TextView idltOrder;

  /**
   * Two separate placeholder Views with distinct IDs; each gets its own null check, so the layout
   * must define both.
   */
  @NonNull
  public final View mViewPlaceHolder;

  @NonNull
  public final View mViewPlaceHolder2;

  /**
   * Private, so construction goes through bind and its null checks; the seventeen child references
   * are stored as passed.
   */
  private ItemDelegateLoanTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idltDaihuankuanGroup, @NonNull TextView idltDate,
      @NonNull TextView idltDelete, @NonNull LinearLayout idltGroup, @NonNull TextView idltHexiao,
      @NonNull LinearLayout idltHexiaoGroup, @NonNull TextView idltHexiaoView,
      @NonNull TextView idltHuankuan, @NonNull TextView idltHuankuanStatu,
      @NonNull TextView idltJiekuan, @NonNull LinearLayout idltJiekuanGroup,
      @NonNull TextView idltJiekuanView, @NonNull View idltLine, @NonNull TextView idltName,
      @NonNull TextView idltOrder, @NonNull View mViewPlaceHolder,
      @NonNull View mViewPlaceHolder2) {
    this.rootView = rootView;
    this.idltDaihuankuanGroup = idltDaihuankuanGroup;
    this.idltDate = idltDate;
    this.idltDelete = idltDelete;
    this.idltGroup = idltGroup;
    this.idltHexiao = idltHexiao;
    this.idltHexiaoGroup = idltHexiaoGroup;
    this.idltHexiaoView = idltHexiaoView;
    this.idltHuankuan = idltHuankuan;
    this.idltHuankuanStatu = idltHuankuanStatu;
    this.idltJiekuan = idltJiekuan;
    this.idltJiekuanGroup = idltJiekuanGroup;
    this.idltJiekuanView = idltJiekuanView;
    this.idltLine = idltLine;
    this.idltName = idltName;
    this.idltOrder = idltOrder;
    this.mViewPlaceHolder = mViewPlaceHolder;
    this.mViewPlaceHolder2 = mViewPlaceHolder2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelegateLoanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelegateLoanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_delegate_loan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelegateLoanTypeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on the error path it holds the ID of the view whose lookup
    // returned null.
    int id;
    // Breaking out of this labeled block is the only way to reach the exception below; the block
    // otherwise ends in the return.
    missingId: {
      id = R.id.idlt_daihuankuan_group;
      // findViewById searches rootView and its descendants; each cast comes before its null check,
      // so a view of the wrong type throws ClassCastException rather than the missing-view
      // exception.
      LinearLayout idltDaihuankuanGroup = (LinearLayout) rootView.findViewById(id);
      if (idltDaihuankuanGroup == null) {
        break missingId;
      }

      id = R.id.idlt_date;
      TextView idltDate = (TextView) rootView.findViewById(id);
      if (idltDate == null) {
        break missingId;
      }

      id = R.id.idlt_delete;
      TextView idltDelete = (TextView) rootView.findViewById(id);
      if (idltDelete == null) {
        break missingId;
      }

      id = R.id.idlt_group;
      LinearLayout idltGroup = (LinearLayout) rootView.findViewById(id);
      if (idltGroup == null) {
        break missingId;
      }

      id = R.id.idlt_hexiao;
      TextView idltHexiao = (TextView) rootView.findViewById(id);
      if (idltHexiao == null) {
        break missingId;
      }

      id = R.id.idlt_hexiao_group;
      LinearLayout idltHexiaoGroup = (LinearLayout) rootView.findViewById(id);
      if (idltHexiaoGroup == null) {
        break missingId;
      }

      id = R.id.idlt_hexiao_view;
      TextView idltHexiaoView = (TextView) rootView.findViewById(id);
      if (idltHexiaoView == null) {
        break missingId;
      }

      id = R.id.idlt_huankuan;
      TextView idltHuankuan = (TextView) rootView.findViewById(id);
      if (idltHuankuan == null) {
        break missingId;
      }

      id = R.id.idlt_huankuan_statu;
      TextView idltHuankuanStatu = (TextView) rootView.findViewById(id);
      if (idltHuankuanStatu == null) {
        break missingId;
      }

      id = R.id.idlt_jiekuan;
      TextView idltJiekuan = (TextView) rootView.findViewById(id);
      if (idltJiekuan == null) {
        break missingId;
      }

      id = R.id.idlt_jiekuan_group;
      LinearLayout idltJiekuanGroup = (LinearLayout) rootView.findViewById(id);
      if (idltJiekuanGroup == null) {
        break missingId;
      }

      id = R.id.idlt_jiekuan_view;
      TextView idltJiekuanView = (TextView) rootView.findViewById(id);
      if (idltJiekuanView == null) {
        break missingId;
      }

      id = R.id.idlt_line;
      View idltLine = rootView.findViewById(id);
      if (idltLine == null) {
        break missingId;
      }

      id = R.id.idlt_name;
      TextView idltName = (TextView) rootView.findViewById(id);
      if (idltName == null) {
        break missingId;
      }

      id = R.id.idlt_order;
      TextView idltOrder = (TextView) rootView.findViewById(id);
      if (idltOrder == null) {
        break missingId;
      }

      id = R.id.mViewPlaceHolder;
      View mViewPlaceHolder = rootView.findViewById(id);
      if (mViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.mViewPlaceHolder2;
      View mViewPlaceHolder2 = rootView.findViewById(id);
      if (mViewPlaceHolder2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the argument order must match the
      // constructor's parameter order, because several neighbouring parameters share a type and a
      // swap would still compile.
      return new ItemDelegateLoanTypeBinding((RelativeLayout) rootView, idltDaihuankuanGroup,
          idltDate, idltDelete, idltGroup, idltHexiao, idltHexiaoGroup, idltHexiaoView, idltHuankuan,
          idltHuankuanStatu, idltJiekuan, idltJiekuanGroup, idltJiekuanView, idltLine, idltName,
          idltOrder, mViewPlaceHolder, mViewPlaceHolder2);
    }
    // Example: if idlt_hexiao_group is missing, id equals R.id.idlt_hexiao_group, the lookups from
    // idlt_hexiao_view onward never run, and getResourceName supplies the text appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

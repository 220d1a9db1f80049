/*
 * Binds the expense-account layout to typed fields. inflate turns
 * R.layout.activity_expense_account into a view tree and hands its root to bind. bind looks up
 * each required child by ID, wraps the two included sub-layouts in their own binding classes and
 * passes everything to the private constructor. Callers then read widgets from the public final
 * fields instead of searching the tree themselves. A missing child stops binding with a
 * NullPointerException that names the ID, so a constructed instance always holds every view.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.EmptyDefaultViewBinding;
import com.cydenix.invoice.R;
import com.yyydjk.library.DropDownMenu;

public final class ActivityExpenseAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to ConstraintLayout, and the same
   * object is also stored as mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aeaBottomGroup1;

  /**
   * Wrapper binding for the view found under R.id.billd_title, so the title's children are reached
   * through this field rather than through a raw View.
   */
  @NonNull
  public final CreateBillTitleBinding billdTitle;

  /**
   * Wrapper binding for the view found under R.id.empty_view, built the same way as billdTitle.
   */
  @NonNull
  public final EmptyDefaultViewBinding emptyView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView mBaoXiao;

  @NonNull
  public final TextView mBaoXiaoText;

  @NonNull
  public final LinearLayout mBottomGroup;

  @NonNull
  public final ConstraintLayout mBottomView;

  @NonNull
  public final ConstraintLayout mBottomView2;

  @NonNull
  public final TextView mBudgetDes;

  @NonNull
  public final LinearLayout mBudgetView;

  @NonNull
  public final DropDownMenu mDropDownMenu;

  @NonNull
  public final TextView mHeXiao;

  @NonNull
  public final TextView mHeXiaoText;

  @NonNull
  public final EditText mLeaveMsg;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final ImageView mTestIcon;

  @NonNull
  public final TextView mYiFu;

  @NonNull
  public final TextView mYiFuText;

  @NonNull
  public final TextView mYingFu;

  @NonNull
  public final TextView mYingFuText;

  @NonNull
  public final TextView mZhiFuState;

  /**
   * Not looked up by ID: bind reuses the root view here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout totalTextLayout;

  /**
   * Private, so bind is the only way to build an instance, and only after every ID has been found;
   * each argument is stored as is.
   */
  private ActivityExpenseAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aeaBottomGroup1, @NonNull CreateBillTitleBinding billdTitle,
      @NonNull EmptyDefaultViewBinding emptyView, @NonNull View line1, @NonNull View line2,
      @NonNull TextView mBaoXiao, @NonNull TextView mBaoXiaoText,
      @NonNull LinearLayout mBottomGroup, @NonNull ConstraintLayout mBottomView,
      @NonNull ConstraintLayout mBottomView2, @NonNull TextView mBudgetDes,
      @NonNull LinearLayout mBudgetView, @NonNull DropDownMenu mDropDownMenu,
      @NonNull TextView mHeXiao, @NonNull TextView mHeXiaoText, @NonNull EditText mLeaveMsg,
      @NonNull RecyclerView mRecyclerView, @NonNull NestedScrollView mScrollView,
      @NonNull ImageView mTestIcon, @NonNull TextView mYiFu, @NonNull TextView mYiFuText,
      @NonNull TextView mYingFu, @NonNull TextView mYingFuText, @NonNull TextView mZhiFuState,
      @NonNull ConstraintLayout mainLayout, @NonNull LinearLayout totalTextLayout) {
    this.rootView = rootView;
    this.aeaBottomGroup1 = aeaBottomGroup1;
    this.billdTitle = billdTitle;
    this.emptyView = emptyView;
    this.line1 = line1;
    this.line2 = line2;
    this.mBaoXiao = mBaoXiao;
    this.mBaoXiaoText = mBaoXiaoText;
    this.mBottomGroup = mBottomGroup;
    this.mBottomView = mBottomView;
    this.mBottomView2 = mBottomView2;
    this.mBudgetDes = mBudgetDes;
    this.mBudgetView = mBudgetView;
    this.mDropDownMenu = mDropDownMenu;
    this.mHeXiao = mHeXiao;
    this.mHeXiaoText = mHeXiaoText;
    this.mLeaveMsg = mLeaveMsg;
    this.mRecyclerView = mRecyclerView;
    this.mScrollView = mScrollView;
    this.mTestIcon = mTestIcon;
    this.mYiFu = mYiFu;
    this.mYiFuText = mYiFuText;
    this.mYingFu = mYingFu;
    this.mYingFuText = mYingFuText;
    this.mZhiFuState = mZhiFuState;
    this.mainLayout = mainLayout;
    this.totalTextLayout = totalTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, which inflate also adds to the parent when
    // asked.
    return rootView;
  }

  @NonNull
  public static ActivityExpenseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot() to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater but attach is always false, so the parent only supplies
    // layout params for the root. Attaching happens below through addView, exactly once.
    View root = inflater.inflate(R.layout.activity_expense_account, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; with
    // a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseAccountBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. When a lookup fails, the break leaves it on that ID, and the
    // error message after the block reports it.
    int id;
    // Lookups run in a fixed order and the first null one breaks out. For example, if
    // aea_bottom_group1, billd_title and empty_view are found but line1 is not, id ends as
    // R.id.line1 and later views are never searched.
    missingId: {
      id = R.id.aea_bottom_group1;
      View aeaBottomGroup1 = rootView.findViewById(id);
      if (aeaBottomGroup1 == null) {
        break missingId;
      }

      id = R.id.billd_title;
      View billdTitle = rootView.findViewById(id);
      if (billdTitle == null) {
        break missingId;
      }
      // Reached only once the include's root exists; the nested bind resolves the title's own
      // children from it.
      CreateBillTitleBinding binding_billdTitle = CreateBillTitleBinding.bind(billdTitle);

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Same pattern as the title: the include's root must be found before it is wrapped.
      EmptyDefaultViewBinding binding_emptyView = EmptyDefaultViewBinding.bind(emptyView);

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mBaoXiao;
      // findViewById searches the root and its descendants. Its generic result is assigned to the
      // declared type, so a view with this ID of another class fails with ClassCastException.
      TextView mBaoXiao = rootView.findViewById(id);
      if (mBaoXiao == null) {
        break missingId;
      }

      id = R.id.mBaoXiaoText;
      TextView mBaoXiaoText = rootView.findViewById(id);
      if (mBaoXiaoText == null) {
        break missingId;
      }

      id = R.id.mBottomGroup;
      LinearLayout mBottomGroup = rootView.findViewById(id);
      if (mBottomGroup == null) {
        break missingId;
      }

      id = R.id.mBottomView;
      ConstraintLayout mBottomView = rootView.findViewById(id);
      if (mBottomView == null) {
        break missingId;
      }

      id = R.id.mBottomView2;
      ConstraintLayout mBottomView2 = rootView.findViewById(id);
      if (mBottomView2 == null) {
        break missingId;
      }

      id = R.id.mBudgetDes;
      TextView mBudgetDes = rootView.findViewById(id);
      if (mBudgetDes == null) {
        break missingId;
      }

      id = R.id.mBudgetView;
      LinearLayout mBudgetView = rootView.findViewById(id);
      if (mBudgetView == null) {
        break missingId;
      }

      id = R.id.mDropDownMenu;
      DropDownMenu mDropDownMenu = rootView.findViewById(id);
      if (mDropDownMenu == null) {
        break missingId;
      }

      id = R.id.mHeXiao;
      TextView mHeXiao = rootView.findViewById(id);
      if (mHeXiao == null) {
        break missingId;
      }

      id = R.id.mHeXiaoText;
      TextView mHeXiaoText = rootView.findViewById(id);
      if (mHeXiaoText == null) {
        break missingId;
      }

      id = R.id.mLeaveMsg;
      EditText mLeaveMsg = rootView.findViewById(id);
      if (mLeaveMsg == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrollView mScrollView = rootView.findViewById(id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mTestIcon;
      ImageView mTestIcon = rootView.findViewById(id);
      if (mTestIcon == null) {
        break missingId;
      }

      id = R.id.mYiFu;
      TextView mYiFu = rootView.findViewById(id);
      if (mYiFu == null) {
        break missingId;
      }

      id = R.id.mYiFuText;
      TextView mYiFuText = rootView.findViewById(id);
      if (mYiFuText == null) {
        break missingId;
      }

      id = R.id.mYingFu;
      TextView mYingFu = rootView.findViewById(id);
      if (mYingFu == null) {
        break missingId;
      }

      id = R.id.mYingFuText;
      TextView mYingFuText = rootView.findViewById(id);
      if (mYingFuText == null) {
        break missingId;
      }

      id = R.id.mZhiFuState;
      TextView mZhiFuState = rootView.findViewById(id);
      if (mZhiFuState == null) {
        break missingId;
      }

      // No lookup here, so this step cannot take the missing-ID path. The cast throws
      // ClassCastException if bind is given a view that is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.total_text_layout;
      LinearLayout totalTextLayout = rootView.findViewById(id);
      if (totalTextLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so the constructor never receives null.
      return new ActivityExpenseAccountBinding((ConstraintLayout) rootView, aeaBottomGroup1,
          binding_billdTitle, binding_emptyView, line1, line2, mBaoXiao, mBaoXiaoText, mBottomGroup,
          mBottomView, mBottomView2, mBudgetDes, mBudgetView, mDropDownMenu, mHeXiao, mHeXiaoText,
          mLeaveMsg, mRecyclerView, mScrollView, mTestIcon, mYiFu, mYiFuText, mYingFu, mYingFuText,
          mZhiFuState, mainLayout, totalTextLayout);
    }
    // Runs only after a break. It turns the numeric ID into its resource name (package:type/entry)
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required ID shows up at bind time, not later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

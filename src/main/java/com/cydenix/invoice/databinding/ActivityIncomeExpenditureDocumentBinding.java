/*
 * Binds the views of the activity_income_expenditure_document layout to typed public fields, so
 * callers can reach them without repeated lookups. Both inflate methods inflate the layout and
 * pass its root to bind. bind looks up every child by id, casts the root to LinearLayout and hands
 * all views to the private constructor in a single call. Every view is required: if any lookup
 * returns null, bind throws a NullPointerException naming that id, so a partly filled binding is
 * never returned. Once built, an instance only holds final view references and has no other state.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds one final reference per id'd view of the layout, plus the root; each reference is set once
 * in the constructor and never reassigned.
 */
public final class ActivityIncomeExpenditureDocumentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed LinearLayout because bind casts the root
   * view to that class, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDepartmentIconTwo;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIconOne;

  @NonNull
  public final ImageView imgIconThree;

  @NonNull
  public final ImageView imgIconTwo;

  /**
   * Typed as the Fresco SimpleDraweeView, so the element with id img_only_logo must be that class
   * or a subclass, or the assignment in bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final SimpleDraweeView imgOnlyLogo;

  @NonNull
  public final LinearLayout layoutDepartmentMain;

  @NonNull
  public final ConstraintLayout layoutDepartmentOne;

  @NonNull
  public final ConstraintLayout layoutDepartmentThree;

  @NonNull
  public final ConstraintLayout layoutDepartmentTwo;

  @NonNull
  public final ConstraintLayout layoutExpenditure;

  /**
   * A separate view from layoutExpenditureTwo below: it is found under id layout_expenditure2 and
   * is a LinearLayout, while layoutExpenditureTwo is a ConstraintLayout under
   * layout_expenditure_two.
   */
  @NonNull
  public final LinearLayout layoutExpenditure2;

  @NonNull
  public final ConstraintLayout layoutExpenditureTwo;

  @NonNull
  public final LinearLayout layoutIncome;

  @NonNull
  public final ConstraintLayout layoutIncomeOne;

  @NonNull
  public final ConstraintLayout layoutIncomeTwo;

  @NonNull
  public final LinearLayout layoutMainType;

  @NonNull
  public final LinearLayout layoutOnly;

  @NonNull
  public final LinearLayout layoutProjectMain;

  @NonNull
  public final ConstraintLayout layoutProjectOne;

  @NonNull
  public final ConstraintLayout layoutProjectThree;

  @NonNull
  public final ConstraintLayout layoutProjectTwo;

  /**
   * layoutThree and layoutTwo are FrameLayouts, unlike the ConstraintLayout rows named with One,
   * Two and Three.
   */
  @NonNull
  public final FrameLayout layoutThree;

  @NonNull
  public final FrameLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutTypeOne;

  @NonNull
  public final ConstraintLayout layoutTypeThree;

  @NonNull
  public final ConstraintLayout layoutTypeTwo;

  /**
   * The field keeps the resource id name as is, R.id.mRecyclerView, including its leading m.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvDepartmentOne;

  @NonNull
  public final TextView tvDepartmentThree;

  @NonNull
  public final TextView tvDepartmentTwo;

  @NonNull
  public final TextView tvExpenditureTwo;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeOther;

  @NonNull
  public final TextView tvOnlyPrice;

  @NonNull
  public final TextView tvOnlyTitle;

  @NonNull
  public final TextView tvPayOther;

  /**
   * tvPrice1 and tvPrice2 come from ids tv_price1 and tv_price2 and are distinct from tvPriceOne
   * and tvPriceTwo, which come from tv_price_one and tv_price_two.
   */
  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPriceOne;

  @NonNull
  public final TextView tvPriceThree;

  @NonNull
  public final TextView tvPriceTwo;

  @NonNull
  public final TextView tvProjectOne;

  @NonNull
  public final TextView tvProjectThree;

  @NonNull
  public final TextView tvProjectTwo;

  @NonNull
  public final TextView tvTypeOne;

  @NonNull
  public final TextView tvTypeThree;

  @NonNull
  public final TextView tvTypeTwo;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup returned a non-null view. Many parameters share a type, so swapping two arguments in
   * the call in bind would still compile and silently wire the wrong view to a field; the argument
   * order there must match this list.
   */
  private ActivityIncomeExpenditureDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDepartmentIconTwo, @NonNull ImageView imgIcon,
      @NonNull ImageView imgIconOne, @NonNull ImageView imgIconThree, @NonNull ImageView imgIconTwo,
      @NonNull SimpleDraweeView imgOnlyLogo, @NonNull LinearLayout layoutDepartmentMain,
      @NonNull ConstraintLayout layoutDepartmentOne,
      @NonNull ConstraintLayout layoutDepartmentThree,
      @NonNull ConstraintLayout layoutDepartmentTwo, @NonNull ConstraintLayout layoutExpenditure,
      @NonNull LinearLayout layoutExpenditure2, @NonNull ConstraintLayout layoutExpenditureTwo,
      @NonNull LinearLayout layoutIncome, @NonNull ConstraintLayout layoutIncomeOne,
      @NonNull ConstraintLayout layoutIncomeTwo, @NonNull LinearLayout layoutMainType,
      @NonNull LinearLayout layoutOnly, @NonNull LinearLayout layoutProjectMain,
      @NonNull ConstraintLayout layoutProjectOne, @NonNull ConstraintLayout layoutProjectThree,
      @NonNull ConstraintLayout layoutProjectTwo, @NonNull FrameLayout layoutThree,
      @NonNull FrameLayout layoutTwo, @NonNull ConstraintLayout layoutTypeOne,
      @NonNull ConstraintLayout layoutTypeThree, @NonNull ConstraintLayout layoutTypeTwo,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvDepartmentOne,
      @NonNull TextView tvDepartmentThree, @NonNull TextView tvDepartmentTwo,
      @NonNull TextView tvExpenditureTwo, @NonNull TextView tvIncome,
      @NonNull TextView tvIncomeOther, @NonNull TextView tvOnlyPrice, @NonNull TextView tvOnlyTitle,
      @NonNull TextView tvPayOther, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvPriceOne, @NonNull TextView tvPriceThree, @NonNull TextView tvPriceTwo,
      @NonNull TextView tvProjectOne, @NonNull TextView tvProjectThree,
      @NonNull TextView tvProjectTwo, @NonNull TextView tvTypeOne, @NonNull TextView tvTypeThree,
      @NonNull TextView tvTypeTwo) {
    this.rootView = rootView;
    this.imgDepartmentIconTwo = imgDepartmentIconTwo;
    this.imgIcon = imgIcon;
    this.imgIconOne = imgIconOne;
    this.imgIconThree = imgIconThree;
    this.imgIconTwo = imgIconTwo;
    this.imgOnlyLogo = imgOnlyLogo;
    this.layoutDepartmentMain = layoutDepartmentMain;
    this.layoutDepartmentOne = layoutDepartmentOne;
    this.layoutDepartmentThree = layoutDepartmentThree;
    this.layoutDepartmentTwo = layoutDepartmentTwo;
    this.layoutExpenditure = layoutExpenditure;
    this.layoutExpenditure2 = layoutExpenditure2;
    this.layoutExpenditureTwo = layoutExpenditureTwo;
    this.layoutIncome = layoutIncome;
    this.layoutIncomeOne = layoutIncomeOne;
    this.layoutIncomeTwo = layoutIncomeTwo;
    this.layoutMainType = layoutMainType;
    this.layoutOnly = layoutOnly;
    this.layoutProjectMain = layoutProjectMain;
    this.layoutProjectOne = layoutProjectOne;
    this.layoutProjectThree = layoutProjectThree;
    this.layoutProjectTwo = layoutProjectTwo;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.layoutTypeOne = layoutTypeOne;
    this.layoutTypeThree = layoutTypeThree;
    this.layoutTypeTwo = layoutTypeTwo;
    this.mRecyclerView = mRecyclerView;
    this.tvDepartmentOne = tvDepartmentOne;
    this.tvDepartmentThree = tvDepartmentThree;
    this.tvDepartmentTwo = tvDepartmentTwo;
    this.tvExpenditureTwo = tvExpenditureTwo;
    this.tvIncome = tvIncome;
    this.tvIncomeOther = tvIncomeOther;
    this.tvOnlyPrice = tvOnlyPrice;
    this.tvOnlyTitle = tvOnlyTitle;
    this.tvPayOther = tvPayOther;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPriceOne = tvPriceOne;
    this.tvPriceThree = tvPriceThree;
    this.tvPriceTwo = tvPriceTwo;
    this.tvProjectOne = tvProjectOne;
    this.tvProjectThree = tvProjectThree;
    this.tvProjectTwo = tvProjectTwo;
    this.tvTypeOne = tvTypeOne;
    this.tvTypeThree = tvTypeThree;
    this.tvTypeTwo = tvTypeTwo;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent, LayoutInflater ignores the
   * root element's layout_ attributes, so this suits cases like setContentView where the caller
   * supplies the placement.
   */
  @NonNull
  public static ActivityIncomeExpenditureDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityIncomeExpenditureDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets LayoutInflater build layout params from parent,
    // yet returns the inflated root itself rather than parent. Had true been passed here, inflate
    // would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_income_expenditure_document, parent, false);
    // Attaching happens after inflation and before bind, so bind sees the same views either way;
    // adding to parent does not change which children are found.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes this throw after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one produced by inflate. Each
   * findViewById searches the root and its whole subtree, so the first match for an id wins if the
   * layout repeats it. All 48 lookups run on every call, so callers keep the returned binding
   * rather than calling this repeatedly.
   */
  @NonNull
  public static ActivityIncomeExpenditureDocumentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // The block is left normally only through the return at its end, so reaching the code after it
    // always means a break with id set to a missing view.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed.
      // For example, if img_department_icon_two is found but img_icon is not, id equals
      // R.id.img_icon when control leaves the block.
      id = R.id.img_department_icon_two;
      ImageView imgDepartmentIconTwo = rootView.findViewById(id);
      if (imgDepartmentIconTwo == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_icon_one;
      ImageView imgIconOne = rootView.findViewById(id);
      if (imgIconOne == null) {
        break missingId;
      }

      id = R.id.img_icon_three;
      ImageView imgIconThree = rootView.findViewById(id);
      if (imgIconThree == null) {
        break missingId;
      }

      id = R.id.img_icon_two;
      ImageView imgIconTwo = rootView.findViewById(id);
      if (imgIconTwo == null) {
        break missingId;
      }

      id = R.id.img_only_logo;
      // findViewById is generic, so the cast to SimpleDraweeView happens at this assignment; a
      // view of another type under this id throws ClassCastException here instead of breaking out.
      SimpleDraweeView imgOnlyLogo = rootView.findViewById(id);
      if (imgOnlyLogo == null) {
        break missingId;
      }

      id = R.id.layout_department_main;
      LinearLayout layoutDepartmentMain = rootView.findViewById(id);
      if (layoutDepartmentMain == null) {
        break missingId;
      }

      id = R.id.layout_department_one;
      ConstraintLayout layoutDepartmentOne = rootView.findViewById(id);
      if (layoutDepartmentOne == null) {
        break missingId;
      }

      id = R.id.layout_department_three;
      ConstraintLayout layoutDepartmentThree = rootView.findViewById(id);
      if (layoutDepartmentThree == null) {
        break missingId;
      }

      id = R.id.layout_department_two;
      ConstraintLayout layoutDepartmentTwo = rootView.findViewById(id);
      if (layoutDepartmentTwo == null) {
        break missingId;
      }

      id = R.id.layout_expenditure;
      ConstraintLayout layoutExpenditure = rootView.findViewById(id);
      if (layoutExpenditure == null) {
        break missingId;
      }

      id = R.id.layout_expenditure2;
      LinearLayout layoutExpenditure2 = rootView.findViewById(id);
      if (layoutExpenditure2 == null) {
        break missingId;
      }

      id = R.id.layout_expenditure_two;
      ConstraintLayout layoutExpenditureTwo = rootView.findViewById(id);
      if (layoutExpenditureTwo == null) {
        break missingId;
      }

      id = R.id.layout_income;
      LinearLayout layoutIncome = rootView.findViewById(id);
      if (layoutIncome == null) {
        break missingId;
      }

      id = R.id.layout_income_one;
      ConstraintLayout layoutIncomeOne = rootView.findViewById(id);
      if (layoutIncomeOne == null) {
        break missingId;
      }

      id = R.id.layout_income_two;
      ConstraintLayout layoutIncomeTwo = rootView.findViewById(id);
      if (layoutIncomeTwo == null) {
        break missingId;
      }

      id = R.id.layout_main_type;
      LinearLayout layoutMainType = rootView.findViewById(id);
      if (layoutMainType == null) {
        break missingId;
      }

      id = R.id.layout_only;
      LinearLayout layoutOnly = rootView.findViewById(id);
      if (layoutOnly == null) {
        break missingId;
      }

      id = R.id.layout_project_main;
      LinearLayout layoutProjectMain = rootView.findViewById(id);
      if (layoutProjectMain == null) {
        break missingId;
      }

      id = R.id.layout_project_one;
      ConstraintLayout layoutProjectOne = rootView.findViewById(id);
      if (layoutProjectOne == null) {
        break missingId;
      }

      id = R.id.layout_project_three;
      ConstraintLayout layoutProjectThree = rootView.findViewById(id);
      if (layoutProjectThree == null) {
        break missingId;
      }

      id = R.id.layout_project_two;
      ConstraintLayout layoutProjectTwo = rootView.findViewById(id);
      if (layoutProjectTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      FrameLayout layoutThree = rootView.findViewById(id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_two;
      FrameLayout layoutTwo = rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_type_one;
      ConstraintLayout layoutTypeOne = rootView.findViewById(id);
      if (layoutTypeOne == null) {
        break missingId;
      }

      id = R.id.layout_type_three;
      ConstraintLayout layoutTypeThree = rootView.findViewById(id);
      if (layoutTypeThree == null) {
        break missingId;
      }

      id = R.id.layout_type_two;
      ConstraintLayout layoutTypeTwo = rootView.findViewById(id);
      if (layoutTypeTwo == null) {
        break missingId;
      }

      // Looked up by the id literally named mRecyclerView in the layout; renaming that id in the
      // XML changes this constant and the field name with it.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_department_one;
      TextView tvDepartmentOne = rootView.findViewById(id);
      if (tvDepartmentOne == null) {
        break missingId;
      }

      id = R.id.tv_department_three;
      TextView tvDepartmentThree = rootView.findViewById(id);
      if (tvDepartmentThree == null) {
        break missingId;
      }

      id = R.id.tv_department_two;
      TextView tvDepartmentTwo = rootView.findViewById(id);
      if (tvDepartmentTwo == null) {
        break missingId;
      }

      id = R.id.tv_expenditure_two;
      TextView tvExpenditureTwo = rootView.findViewById(id);
      if (tvExpenditureTwo == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_other;
      TextView tvIncomeOther = rootView.findViewById(id);
      if (tvIncomeOther == null) {
        break missingId;
      }

      id = R.id.tv_only_price;
      TextView tvOnlyPrice = rootView.findViewById(id);
      if (tvOnlyPrice == null) {
        break missingId;
      }

      id = R.id.tv_only_title;
      TextView tvOnlyTitle = rootView.findViewById(id);
      if (tvOnlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_other;
      TextView tvPayOther = rootView.findViewById(id);
      if (tvPayOther == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price_one;
      TextView tvPriceOne = rootView.findViewById(id);
      if (tvPriceOne == null) {
        break missingId;
      }

      id = R.id.tv_price_three;
      TextView tvPriceThree = rootView.findViewById(id);
      if (tvPriceThree == null) {
        break missingId;
      }

      id = R.id.tv_price_two;
      TextView tvPriceTwo = rootView.findViewById(id);
      if (tvPriceTwo == null) {
        break missingId;
      }

      id = R.id.tv_project_one;
      TextView tvProjectOne = rootView.findViewById(id);
      if (tvProjectOne == null) {
        break missingId;
      }

      id = R.id.tv_project_three;
      TextView tvProjectThree = rootView.findViewById(id);
      if (tvProjectThree == null) {
        break missingId;
      }

      id = R.id.tv_project_two;
      TextView tvProjectTwo = rootView.findViewById(id);
      if (tvProjectTwo == null) {
        break missingId;
      }

      id = R.id.tv_type_one;
      TextView tvTypeOne = rootView.findViewById(id);
      if (tvTypeOne == null) {
        break missingId;
      }

      id = R.id.tv_type_three;
      TextView tvTypeThree = rootView.findViewById(id);
      if (tvTypeThree == null) {
        break missingId;
      }

      // The last required lookup; a view added to the layout with an id gets its own lookup, field
      // and constructor argument in the same order.
      id = R.id.tv_type_two;
      TextView tvTypeTwo = rootView.findViewById(id);
      if (tvTypeTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children were found, so a root of another
      // type is reported as a ClassCastException even when every child exists.
      return new ActivityIncomeExpenditureDocumentBinding((LinearLayout) rootView,
          imgDepartmentIconTwo, imgIcon, imgIconOne, imgIconThree, imgIconTwo, imgOnlyLogo,
          layoutDepartmentMain, layoutDepartmentOne, layoutDepartmentThree, layoutDepartmentTwo,
          layoutExpenditure, layoutExpenditure2, layoutExpenditureTwo, layoutIncome,
          layoutIncomeOne, layoutIncomeTwo, layoutMainType, layoutOnly, layoutProjectMain,
          layoutProjectOne, layoutProjectThree, layoutProjectTwo, layoutThree, layoutTwo,
          layoutTypeOne, layoutTypeThree, layoutTypeTwo, mRecyclerView, tvDepartmentOne,
          tvDepartmentThree, tvDepartmentTwo, tvExpenditureTwo, tvIncome, tvIncomeOther, tvOnlyPrice,
          tvOnlyTitle, tvPayOther, tvPrice1, tvPrice2, tvPriceOne, tvPriceThree, tvPriceTwo,
          tvProjectOne, tvProjectThree, tvProjectTwo, tvTypeOne, tvTypeThree, tvTypeTwo);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, such as
    // the app package followed by id/img_icon, which makes the message readable. The local
    // variable reuses the label's name, which Java allows because labels and variables are in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown deliberately so that callers see the name of the first
    // missing view, not a null dereference later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

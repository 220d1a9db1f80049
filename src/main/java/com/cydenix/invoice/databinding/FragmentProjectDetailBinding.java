/*
 * Binds the fragment_project_detail layout, rooted in a NestedScrollView, to thirty typed
 * references: a LinearLayout, two VerticalProgressBar widgets, two RecyclerViews, twenty-one
 * TextViews and four plain Views. inflate builds the tree and hands the root to bind, which looks
 * each id up in a fixed order and throws at the first one absent, naming it, so an instance exists
 * only when all thirty were found. The fields are public and final and are set once by the private
 * constructor; getRoot returns the scroll view itself.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.VerticalProgressBar;

public final class FragmentProjectDetailBinding implements ViewBinding {
  /**
   * The same object passed to bind, narrowed to NestedScrollView; all other fields are descendants
   * found beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First id looked up in bind, so a layout lacking ly_shouyi reports it even if later views are
   * also gone.
   */
  @NonNull
  public final LinearLayout lyShouyi;

  /**
   * Typed as the app's own VerticalProgressBar, so the view at progress_income must be that class
   * or a subclass; any other widget there throws ClassCastException during bind.
   */
  @NonNull
  public final VerticalProgressBar progressIncome;

  @NonNull
  public final VerticalProgressBar progressPay;

  @NonNull
  public final RecyclerView recyclerviewContract;

  @NonNull
  public final RecyclerView recyclerviewLogcat;

  @NonNull
  public final TextView tvAddLogcat;

  @NonNull
  public final TextView tvContractNodata;

  @NonNull
  public final TextView tvContractTitle;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeAmount;

  @NonNull
  public final TextView tvLirun;

  @NonNull
  public final TextView tvLogcatNodata;

  @NonNull
  public final TextView tvLogcatTitle;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodTitle;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonTitle;

  @NonNull
  public final TextView tvProfitAmount;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectNameTitle;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * The four line views are typed only as View, so bind accepts any widget class at view_line2,
   * view_line3, view_line4 and view_top_line.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewTopLine;

  /**
   * Private: the only caller is bind, after all thirty lookups returned non-null, and the argument
   * order must match the return statement in bind exactly, since many parameters share the
   * TextView type and a swap would still compile.
   */
  private FragmentProjectDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout lyShouyi, @NonNull VerticalProgressBar progressIncome,
      @NonNull VerticalProgressBar progressPay, @NonNull RecyclerView recyclerviewContract,
      @NonNull RecyclerView recyclerviewLogcat, @NonNull TextView tvAddLogcat,
      @NonNull TextView tvContractNodata, @NonNull TextView tvContractTitle,
      @NonNull TextView tvIncome, @NonNull TextView tvIncomeAmount, @NonNull TextView tvLirun,
      @NonNull TextView tvLogcatNodata, @NonNull TextView tvLogcatTitle, @NonNull TextView tvPay,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPeriod, @NonNull TextView tvPeriodTitle,
      @NonNull TextView tvPerson, @NonNull TextView tvPersonTitle, @NonNull TextView tvProfitAmount,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectNameTitle,
      @NonNull TextView tvState, @NonNull TextView tvStateTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.lyShouyi = lyShouyi;
    this.progressIncome = progressIncome;
    this.progressPay = progressPay;
    this.recyclerviewContract = recyclerviewContract;
    this.recyclerviewLogcat = recyclerviewLogcat;
    this.tvAddLogcat = tvAddLogcat;
    this.tvContractNodata = tvContractNodata;
    this.tvContractTitle = tvContractTitle;
    this.tvIncome = tvIncome;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvLirun = tvLirun;
    this.tvLogcatNodata = tvLogcatNodata;
    this.tvLogcatTitle = tvLogcatTitle;
    this.tvPay = tvPay;
    this.tvPayAmount = tvPayAmount;
    this.tvPeriod = tvPeriod;
    this.tvPeriodTitle = tvPeriodTitle;
    this.tvPerson = tvPerson;
    this.tvPersonTitle = tvPersonTitle;
    this.tvProfitAmount = tvProfitAmount;
    this.tvProjectName = tvProjectName;
    this.tvProjectNameTitle = tvProjectNameTitle;
    this.tvState = tvState;
    this.tvStateTitle = tvStateTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root given at bind time; for an inflated binding this is the layout's top view,
    // not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the inflater then has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root instead of parent; when
    // attachToParent is true the root is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_project_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Every lookup below follows one pattern: set id, search the subtree, and on null break out of
    // this block to the throw with id still naming that view. Reaching the return therefore means
    // all thirty ids resolved. If tv_income and view_line4 are both absent, tv_income is reported
    // because it is searched earlier.
    missingId: {
      id = R.id.ly_shouyi;
      // findViewById searches the whole subtree under the root, so these views may sit at any
      // depth inside the scroll view's content.
      LinearLayout lyShouyi = rootView.findViewById(id);
      if (lyShouyi == null) {
        break missingId;
      }

      id = R.id.progress_income;
      // The generic findViewById casts on assignment, so a wrong widget class here fails with
      // ClassCastException rather than the missing-view message.
      VerticalProgressBar progressIncome = rootView.findViewById(id);
      if (progressIncome == null) {
        break missingId;
      }

      id = R.id.progress_pay;
      VerticalProgressBar progressPay = rootView.findViewById(id);
      if (progressPay == null) {
        break missingId;
      }

      id = R.id.recyclerview_contract;
      RecyclerView recyclerviewContract = rootView.findViewById(id);
      if (recyclerviewContract == null) {
        break missingId;
      }

      id = R.id.recyclerview_logcat;
      RecyclerView recyclerviewLogcat = rootView.findViewById(id);
      if (recyclerviewLogcat == null) {
        break missingId;
      }

      id = R.id.tv_add_logcat;
      TextView tvAddLogcat = rootView.findViewById(id);
      if (tvAddLogcat == null) {
        break missingId;
      }

      id = R.id.tv_contract_nodata;
      TextView tvContractNodata = rootView.findViewById(id);
      if (tvContractNodata == null) {
        break missingId;
      }

      id = R.id.tv_contract_title;
      TextView tvContractTitle = rootView.findViewById(id);
      if (tvContractTitle == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_amount;
      TextView tvIncomeAmount = rootView.findViewById(id);
      if (tvIncomeAmount == null) {
        break missingId;
      }

      id = R.id.tv_lirun;
      TextView tvLirun = rootView.findViewById(id);
      if (tvLirun == null) {
        break missingId;
      }

      id = R.id.tv_logcat_nodata;
      TextView tvLogcatNodata = rootView.findViewById(id);
      if (tvLogcatNodata == null) {
        break missingId;
      }

      id = R.id.tv_logcat_title;
      TextView tvLogcatTitle = rootView.findViewById(id);
      if (tvLogcatTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_period_title;
      TextView tvPeriodTitle = rootView.findViewById(id);
      if (tvPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_person_title;
      TextView tvPersonTitle = rootView.findViewById(id);
      if (tvPersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit_amount;
      TextView tvProfitAmount = rootView.findViewById(id);
      if (tvProfitAmount == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_name_title;
      TextView tvProjectNameTitle = rootView.findViewById(id);
      if (tvProjectNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = rootView.findViewById(id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_line2;
      // Plain View: no narrower cast happens, so only absence can fail this lookup.
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      // Last lookup; once it passes, every local is non-null and the constructor can run.
      View viewTopLine = rootView.findViewById(id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; a layout whose top view is another
      // class fails here with ClassCastException after all lookups succeeded.
      return new FragmentProjectDetailBinding((NestedScrollView) rootView, lyShouyi, progressIncome,
          progressPay, recyclerviewContract, recyclerviewLogcat, tvAddLogcat, tvContractNodata,
          tvContractTitle, tvIncome, tvIncomeAmount, tvLirun, tvLogcatNodata, tvLogcatTitle, tvPay,
          tvPayAmount, tvPeriod, tvPeriodTitle, tvPerson, tvPersonTitle, tvProfitAmount,
          tvProjectName, tvProjectNameTitle, tvState, tvStateTitle, tvTime, tvTimeTitle, viewLine2,
          viewLine3, viewLine4, viewTopLine);
    }
    // Reached only through a break; getResourceName turns id into package:type/entry form, so a
    // missing tv_lirun gives a message ending in id/tv_lirun.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

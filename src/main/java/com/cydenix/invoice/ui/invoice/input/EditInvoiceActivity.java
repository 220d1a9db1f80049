/*
 * Hosts an EditInvoiceFragment for one invoice. The static start helpers pack the invoice, cost
 * info, user info, entry type and a save flag into an Intent, and initViews unpacks them under the
 * same keys and adds the fragment to the content container. Back presses and the title bar's left
 * icon share one exit check. Activity results are passed on to the fragment, so initViews must
 * have run first.
 */
package com.cydenix.invoice.ui.invoice.input;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.CommonFragmentLayoutBinding;
import com.cydenix.invoice.ui.invoice.input.fragment.EditInvoiceFragment;

/**
 * 发票详情编辑页
 */
public class EditInvoiceActivity extends BaseBindingActivity<CommonFragmentLayoutBinding> {
  /**
   * Keys for extras that initViews reads back; the start and read sides must use the same key, as
   * they do with the literal "AddCostInfo".
   */
  private static String JSON_KEY = "JSONSTR";
  private static String IS_SAVE_KEY = "ISSAVE";
  private InvoiceInfo invoiceInfo;
  private int enterType;
  private UserInfo userInfo;
  private AddCostInfo addCostInfo;
  private EditInvoiceFragment editFragment;
  /**
   * Taken from the IS_SAVE_KEY extra; it is false only when a caller passes false to startWithSave
   * or startWithInfo, and only then can an unsubmitted invoice prompt before leaving.
   */
  private boolean isSave;


  @Override
  public void onBackPressed() {
    exitIfEdited();
  }

  private void exitIfEdited() {
    // The dialog appears only when all three hold: an invoice was passed, its entry status equals
    // Constant.unsubmittedStatus, and isSave is false; a null invoice or isSave true finishes at
    // once.
    if (invoiceInfo != null && Constant.unsubmittedStatus.equals(invoiceInfo.getEntryStatus()) && !isSave) {
      new MyAlertDialog(this).create().reset().setMessage("退出数据将丢失,确定退出吗?").setPositiveButton("确定", this::onExitConfirmed).setNegativeButton("取消").show();
    } else {
      finish();
    }
  }

  private void onExitConfirmed(View v) {
    finish();
  }

  @Override
  public void onLeftIconClickListener(View leftView) {
    exitIfEdited();
  }

  public static void start(Context context, AddCostInfo addCostInfo, InvoiceInfo invoiceInfo, int enterType, UserInfo userInfo) {
    startWithSave(context, addCostInfo, invoiceInfo, enterType, true, userInfo);
  }

  /**
   * Every other start helper funnels here, filling in -1 for a missing entry type, true for isSave
   * and a new empty AddCostInfo where none is given.
   */
  public static void startWithSave(Context context, AddCostInfo addCostInfo, InvoiceInfo invoiceInfo, int enterType, boolean isSave, UserInfo userInfo) {
    Intent intent = new Intent(context, EditInvoiceActivity.class);
    intent.putExtra(JSON_KEY, invoiceInfo);
    intent.putExtra(Constant.enterTypeKey, enterType);
    intent.putExtra(IS_SAVE_KEY, isSave);
    intent.putExtra(Constant.originalUserInfoKey, userInfo);
    intent.putExtra("AddCostInfo", addCostInfo);
    context.startActivity(intent);
  }

  public static void startWithoutEnterType(Context context, AddCostInfo addCostInfo, InvoiceInfo invoiceInfo, UserInfo userInfo) {
    startWithSave(context, addCostInfo, invoiceInfo, -1, true, userInfo);
  }

  public static void startWithInfo(Context context, InvoiceInfo invoiceInfo, int enterType, boolean isSave, UserInfo userInfo) {
    startWithSave(context, new AddCostInfo(), invoiceInfo, enterType, isSave, userInfo);
  }

  public static void startDefault(Context context, InvoiceInfo invoiceInfo, UserInfo userInfo) {
    startWithSave(context, new AddCostInfo(), invoiceInfo, -1, true, userInfo);
  }


  @Override
  public void initViews() {
    setTitleText("发票详情");
    getTitleBar().setListener(this);
    invoiceInfo = (InvoiceInfo) getIntent().getSerializableExtra(JSON_KEY);
    enterType = getIntent().getIntExtra(Constant.enterTypeKey, -1);
    userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
    addCostInfo = (AddCostInfo) getIntent().getSerializableExtra("AddCostInfo");
    // Missing extras fall back to -1 and true, the same defaults the helpers use, so an Intent
    // without IS_SAVE_KEY never triggers the exit prompt.
    isSave = getIntent().getBooleanExtra(IS_SAVE_KEY, true);
    editFragment = EditInvoiceFragment.newInstance(addCostInfo, invoiceInfo, enterType, userInfo);
    getSupportFragmentManager().beginTransaction()
            .add(R.id.fragme_ly_content, editFragment)
            .commit();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // editFragment is assigned in initViews, so forwarding here relies on initViews having already
    // run.
    editFragment.onActivityResult(requestCode, resultCode, data);
  }
}

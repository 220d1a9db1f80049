/*
 * Renders single-line text rows whose type resolves to INPUT_TYPE, covering free text, phone,
 * position and read-only label values. Binding writes the label, sets up a text watcher that
 * copies edits into the item, then branches on approval mode for editability, placeholders and
 * formatting. The flags skipTextWatch and payeeSelected belong to the delegate, so every row it
 * binds shares them; each one is set just before a programmatic setText so the next watcher call
 * skips its usual work. For the payee-name key, typing queries past payees and shows a popup whose
 * choice fills the field and notifies documentsHelper. At the end, refreshItem 4 applies a payee
 * or position event pushed into the item, and the code is reset to -1.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.PayeeInfo;
import com.cydenix.base.model.documents.SubsidyFlagInfo;
import com.cydenix.base.util.Util;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateSingleInputViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.PayeePopwindow;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

import java.util.List;

@AutoService(InjectInterface.class)
public class InputDelegate extends BaseItemDelegate<FormDataJsonBean, InputDelegate.ViewHolder> {

    /**
     * Set just before a programmatic setText so the next afterTextChanged neither writes the value
     * back into the item nor starts a payee lookup; the watcher clears it on that call.
     */
    private boolean skipTextWatch = false;
    /**
     * Set when a payee is picked from the popup, so the setText that shows the picked name does
     * not start another history lookup.
     */
    private boolean payeeSelected = false;
    /**
     * Created lazily on the first lookup result and reused for every later lookup from any row
     * this delegate binds.
     */
    private PayeePopwindow payeePopwindow;

    /**
     * Controls only focus and clicks and never calls setEnabled, so a locked field keeps its
     * normal look while refusing input.
     */
    @Override
    public void setEditEnabled(EditText editText, boolean enbale) {
        editText.setFocusable(enbale);
        editText.setFocusableInTouchMode(enbale);
        editText.setClickable(enbale);
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return INPUT_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        holder.binding.dsivName.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        bindEditTextWithWatcher(holder.binding.dsivInput, item, 0, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Programmatic text changes end here after one skip, leaving the item's value as
                // it was.
                if (skipTextWatch) {
                    skipTextWatch = false;
                    return;
                }
                item.setValue(s.toString());
                // Only the payee-name field queries past payees, and it queries on every keystroke
                // with the full current text.
                if (ConstantConfig.PAYEENAME.getValue().equals(item.getKeyName())) {
                    if (payeeSelected) {
                        payeeSelected = false;
                        return;
                    }
                    //根据名字查询收款账户
                    documentsHelper.serverApi.getHistoryPayeeBankInfo(s.toString(), new CallBack<List<PayeeInfo>>() {
                        @Override
                        public void onSuccess(List<PayeeInfo> response, String code, String message) {
                            if (payeePopwindow == null) {
                                payeePopwindow = new PayeePopwindow(holder.binding.dsivName.getContext());
                            }
                            // The selection listener is replaced on each response, so it always
                            // refers to the item and holder from the latest query.
                            payeePopwindow.setOnItemSelectListener(new OnItemSelectListener<PayeeInfo>() {
                                    @Override
                                    public void onItemSelect(View view, PayeeInfo payeeInfo, int position) {
                                        payeeSelected = true;
                                        holder.binding.dsivInput.setText(payeeInfo.getPayeeName());
                                        payeePopwindow.dismiss();
                                        documentsHelper.notifyPayeeChanged(item, payeeInfo);
                                    }
                                });
                            // An empty result hides a popup left open by an earlier lookup instead
                            // of showing an empty list.
                            if (ListUtil.isEmpty(response)) {
                                payeePopwindow.dismiss();
                            } else {
                                payeePopwindow.setPayeeList(response);
                                payeePopwindow.showBelow(holder.binding.dsivInput);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg, String message) {
                        }
                    });
                }
            }
        });

        // A max of 0 means no length limit. When a limit exists, setFilters replaces any filters
        // already on the field.
        if (item.getMax() != 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(item.getMax())};
            holder.binding.dsivInput.setFilters(filters);
        }
        if (documentsHelper.isApprovalMode()) {
            // Label rows stay read-only in approval mode even when approval-editable.
            setEditEnabled(holder.binding.dsivInput, item.isApprovalEditable() && !ConstantConfig.LABELTEXT.getValue().equals(item.getType()));

            holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.dsivInput.setText(item.valueOrEmpty());
            setDarkOrGrayTextColor(holder.binding.dsivName, !item.isApprovalEditable() && documentsHelper.isApprovalMode());

            // An empty value or the literal 无 counts as no value: read-only rows show the
            // placeholder line, and only rows with real text get the copy-on-tap listener.
            if (TextUtils.isEmpty(holder.binding.dsivInput.getText().toString()) || holder.binding.dsivInput.getText().toString().equals("无")) {
                if (!item.isApprovalEditable()) {
                    holder.binding.dsivInput.setText(ConstantConfig.LINE.getValue());
                }
            } else {
                holder.binding.dsivInput.setOnClickListener(v -> {
                    if (ConstantConfig.LABELTEXT.getValue().equals(item.getType())) {
                        return;
                    }
                    // The copy uses value() while the display uses valueOrEmpty(), so the copied text
                    // can differ from what is shown.
                    Util.copyToClipboard(holder.itemView.getContext(), item.value());
                    ToastUtils.show(item.getText() + "复制成功");
                });

            }
            // skipTextWatch is set so the formatted display text is not written back into the
            // item's value. Currency amounts go through CurrencyUtils with the helper's currency
            // code and rate, percentages show raw, and other values are prefixed by their own
            // currency code when present, so code XYZ and value 12 display as "XYZ 12".
            if (ConstantConfig.LABELTEXT.getValue().equals(item.getType())) {
                skipTextWatch = true;
                if ("CURRENCY".equals(item.getFullDataType())) {
                    holder.binding.dsivInput.setText(CurrencyUtils.formatAmountWithRate(documentsHelper.getCurrencyOrDefault().getCode(), item.valueOrEmpty(), documentsHelper.getCurrencyOrDefault().getRate()));
                } else if ("PERCENTAGE".equals(item.getFullDataType())) {
                    holder.binding.dsivInput.setText(item.valueOrEmpty());
                } else {
                    holder.binding.dsivInput.setText(TextUtils.isEmpty(item.getCurrencyCode()) ? item.valueOrEmpty() : item.getCurrencyCode() + " " + item.valueOrEmpty());
                }
            }
            postEventForItem(item, documentsHelper);
        } else {
            // On the first bind the stored value is shown without echoing it back through the
            // watcher. For phone rows with the submitter rule, an empty value is filled from the
            // logged-in user's phone, which is stored in the item as well as displayed.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getValue() != null) {
                    skipTextWatch = true;
                    holder.binding.dsivInput.setText(item.valueOrEmpty());
                }
                if (ConstantConfig.PHONE.getValue().equals(item.getType())) {
                    holder.binding.dsivInput.setInputType(InputType.TYPE_CLASS_PHONE);
                    if (ConstantConfig.SUBMITTER.getValue().equals(item.getPhoneRule())) {
                        if (TextUtils.isEmpty(item.valueOrEmpty())) {
                            if (documentsHelper.userInfo != null) {
                                holder.binding.dsivInput.setText(documentsHelper.userInfo.getPhone());
                                item.setValue(documentsHelper.userInfo.getPhone());
                            }
                        } else {
                            holder.binding.dsivInput.setText(item.valueOrEmpty());
                        }
                    }
                }
            }
            if (ConstantConfig.TEXT.getValue().equals(item.getType())) {
                holder.binding.dsivInput.setText(item.valueOrEmpty());
            }
            if (ConstantConfig.LABELTEXT.getValue().equals(item.getType())) {
                skipTextWatch = true;
                if ("CURRENCY".equals(item.getFullDataType())) {
                    holder.binding.dsivInput.setText(CurrencyUtils.formatAmountWithRate(documentsHelper.getCurrencyOrDefault().getCode(), item.valueOrEmpty(), documentsHelper.getCurrencyOrDefault().getRate()));
                } else if ("PERCENTAGE".equals(item.getFullDataType())){
                    holder.binding.dsivInput.setText(item.valueOrEmpty());
                }else {
                    holder.binding.dsivInput.setText(TextUtils.isEmpty(item.getCurrencyCode()) ? item.valueOrEmpty() : item.getCurrencyCode() + " " + item.valueOrEmpty());
                }
                setEditEnabled(holder.binding.dsivInput, false);
                // Travel-approval label rows show a subsidy hint that opens the explanation
                // dialog; other label rows hide it.
                if (ConstantConfig.TRAVELAPPROVAL.getValue().equals(item.getSubtype())) {
                    holder.binding.totalSubsidy.setVisibility(View.VISIBLE);
                    holder.binding.totalSubsidy.setOnClickListener(v -> {
                        showLineItemTips(holder, v);
                    });
                } else {
                    holder.binding.totalSubsidy.setVisibility(View.GONE);
                }
            } else {
                // Non-label rows follow the item's disabled flag for editability, background and
                // text colours.
                setEditEnabled(holder.binding.dsivInput, !item.isDisable());
                holder.binding.lyContent.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dsivName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dsivInput, item.isDisable());
            }

            // A disabled row with no value shows 无 while skipTextWatch keeps the item's value
            // null.
            if (item.isDisable() && item.getValue() == null) {
                skipTextWatch = true;
                holder.binding.dsivInput.setText("无");
            }
            // Cleared on each edit-mode bind so a pending payee selection does not suppress the
            // next lookup from typing.
            payeeSelected = false;
            // Position rows are always read-only here and show the raw value with no hint; a
            // position event below can unlock them.
            if (ConstantConfig.POSITION.getValue().equals(item.getType())) {
                setEditEnabled(holder.binding.dsivInput, false);
                if (item.getValue() != null) {
                    holder.binding.dsivInput.setText(item.getValue().toString());
                }
                holder.binding.dsivInput.setHint("");
            }
        }

        // refreshItem 4 applies a pushed event: a payee event fills this field with the payee's
        // opening bank, and a position event with null data clears and unlocks the field and marks
        // the item as typed input, while SubsidyFlagInfo data shows its position.
        if (item.refreshItem == 4) {
            if (ConstantConfig.PAYEENAME.getValue().equals(item.dataEvent.type)) {
                PayeeInfo payeeInfo = (PayeeInfo) item.dataEvent.data;
                //收款人开户行
                holder.binding.dsivInput.setText(payeeInfo.getOpenBank());
            } else if (ConstantConfig.POSITION.getValue().equals(item.dataEvent.type)) {
                if (item.dataEvent.data == null) {
                    holder.binding.dsivInput.setText("");
                    setEditEnabled(holder.binding.dsivInput, true);
                    item.setIsInput(true);
                } else if (item.dataEvent.data instanceof SubsidyFlagInfo) {
                    SubsidyFlagInfo subsidyFlagInfo = (SubsidyFlagInfo) item.dataEvent.data;
                    holder.binding.dsivInput.setText(subsidyFlagInfo.getPosition());
                }
            }
        }
        // Cleared on every bind so the pushed event is applied once.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DelegateSingleInputViewBinding binding = DelegateSingleInputViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateSingleInputViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateSingleInputViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }

    /**
     * 展示补贴费用 说明
     */
    private void showLineItemTips(ViewHolder holder, View view) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(holder.itemView.getContext()).create();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("*1.若行程内容有变动，可点击修改。").append("\n");
        stringBuilder.append("*2. 若需补充新行程，请点击添加新行程明细。").append("\n");
        stringBuilder.append("*3. 若补贴费用需要占用预算，请根据补贴总额添加一笔费用。");

        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(holder.itemView.getContext().getResources().getColor(R.color.red));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        spannableString.setSpan(clickableSpan1, 42, 73, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        myAlertDialog.setMessage(spannableString).setPositiveButton("我知道了").show();
    }
}

/*
 * Binds a flat list of form rows to four holder types chosen by each row's tag, and gives each
 * plain input row the editor its item type needs. Typed rows write every text change straight into
 * the row's value through a TextWatcher. Date, yes/no and currency rows are picked instead, and
 * the pickers write the result back into the row and call refresh. The date pickers and the
 * options picker are shared by all rows, so a click first records the target row in selectedInfo
 * or dialogInfo and only then shows the picker. Air ticket and VAT rows hand their children to
 * their own holders.
 */
package com.cydenix.invoice.ui.invoice.input.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.FrameLayout;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.currency.SelectCurrencyActivity;
import com.cydenix.invoice.ui.invoice.detail.VATDetailHolder;
import com.cydenix.invoice.ui.invoice.input.InvoiceDetailDeleteEvent;
import com.cydenix.invoice.ui.invoice.input.data.InvoiceItemInfo;
import com.cydenix.invoice.util.ParamUtil;
import com.cydenix.invoice.widget.DecimalInputTextWatcher;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.utils.Utils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class InvoiceInputLoader extends SBBaseLoader<SBBaseHolder, InvoiceItemInfo> {

    /**
     * Serves both as the row tag that getItemType checks and as the key its holder is registered
     * under.
     */
    private static final String VAT_INVOICE_TAG = "VATinvoice";

    /**
     * Used to build the pickers, read colours and start the currency screen.
     */
    public Context context;
    public TimePickerView ymdPicker;
    public TimePickerView hmPicker;
    public TimePickerView hmsPicker;
    /**
     * Row the next date pick is written to; a date row's click sets it just before its picker is
     * shown.
     */
    public   InvoiceItemInfo selectedInfo;
    /**
     * Rebuilt on each bind of a dialog row, and every dialog row's click shows whichever picker
     * this field holds at that moment.
     */
    private OptionsPickerView optionsPicker;
    /**
     * Index of the yes/no option to preselect. It is taken from a bound row's value and updated
     * when an option is picked.
     */
    private int selectedOption;
    /**
     * Row the options picker writes to; the click handler sets it before calling show.
     */
    private InvoiceItemInfo dialogInfo;
    /**
     * Builds the pickers before any bind so date clicks can show them, then registers each holder
     * class under the string getItemType returns for it.
     */
    public InvoiceInputLoader(Context context) {
        this.context = context;
        initPickers();
        registerHolder(VAT_INVOICE_TAG, VATDetailHolder.class);
        registerHolder("InvoiceInputHolder", InvoiceInputHolder.class);
        registerHolder("AirDetailHolder", AirDetailHolder.class);
        registerHolder("InvoiceDetailDeleteHolder", InvoiceDetailDeleteHolder.class);
    }

    /**
     * Each array flags year, month, day, hour, minute and second in that order for the picker
     * library's setType. The three pickers cover hour and minute, hour, minute and second, and
     * year, month and day.
     */
    private void initPickers() {
        hmPicker = createTimePicker(new boolean[]{false, false, false, true, true,false});
        hmsPicker = createTimePicker(new boolean[]{false, false, false, true, true, true});
        ymdPicker = createTimePicker(new boolean[]{true, true, true, false, false, false});

    }


    //选择弹出选择币种页面
    private void openCurrencySelect(final InvoiceItemInfo itemInfo, View view) {
        // The event carries this string as its tag. The row's current value is passed as the
        // preselected currency, and toString is called on it, so the value must be non-null.
        SelectDataEvent mSelectDataEvent = new SelectDataEvent("EditInvoiceFragment");
        SelectCurrencyActivity.startWithCurrency(context, mSelectDataEvent, itemInfo.getValue().toString());
    }

    /**
     * One listener serves every picker built here. On selection it stores the date as epoch
     * milliseconds in selectedInfo and calls refresh, and it does nothing if no row has been
     * selected yet.
     */
    public TimePickerView createTimePicker(boolean[] type) {
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (selectedInfo != null) {
                    selectedInfo.setValue(com.blankj.utilcode.utils.TimeUtils.date2Millis(date));
                    refresh();
                }
            }
        });

        Calendar calendar = Calendar.getInstance();
        // setRangDate with no start and the current time as the end caps picks at the moment the
        // picker was built in the constructor, so later dates cannot be chosen. All six unit
        // labels are empty strings.
        builder.setType(type)
                .setRangDate(null, calendar)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(context.getResources().getColor(R.color.common_bg_blue))
                .setContentTextSize(20).setLineSpacingMultiplier(2.0f)
                .setBgColor(context.getResources().getColor(R.color.white))
                .setTitleBgColor(context.getResources().getColor(R.color.white));
        return builder.build();
    }


    @Override
    public String getItemType(InvoiceItemInfo info, int position) {
        if ("AirInvoice".equals(info.getTag()) || "AirTaxInvoice".equals(info.getTag()))
            return "AirDetailHolder";
        if (VAT_INVOICE_TAG.equals(info.getTag()))
            return VAT_INVOICE_TAG;
        if ("InvoiceDetailDeleteTitle".equals(info.getTag()))
            return "InvoiceDetailDeleteHolder";
        return "InvoiceInputHolder";
    }

    @Override
    public void bindData(SBBaseHolder holder, final InvoiceItemInfo item, final int position) {
        if (holder instanceof InvoiceInputHolder) {
            // Visibility and height are restored first so a holder that last showed a hidden row
            // appears again.
            holder.itemView.setVisibility(View.VISIBLE);
            ViewUtil.setHeight(holder.itemView, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Hidden rows are collapsed to zero height as well as GONE, and skip the rest of the
            // bind.
            if (item.isHideView()) {
                holder.itemView.setVisibility(View.GONE);
                ViewUtil.setHeight(holder.itemView, 0);
                return;
            }
            final InvoiceInputHolder mHolder = (InvoiceInputHolder) holder;
            // The line image and the divider are alternatives: the divider shows by default, the
            // line image when the row asks for it.
            mHolder.lineView.setVisibility(View.GONE);
            mHolder.dividerView.setVisibility(View.VISIBLE);
            if (item.isLine()) {
                mHolder.lineView.setVisibility(View.VISIBLE);
                mHolder.dividerView.setVisibility(View.GONE);
            }

            // The money label and text colour are reset before the money and highlight flags are
            // applied; highlight comes last, so red overrides the money colour.
            mHolder.moneyView.setVisibility(View.GONE);
            mHolder.valueView.setTextColor(Utils.getContext().getResources().getColor(R.color.common_font_dark_black));

            if (item.isMoney()) {
                mHolder.moneyView.setVisibility(View.VISIBLE);
                mHolder.moneyView.setTextColor(Utils.getContext().getResources().getColor(R.color.common_font_dark_black));
            }
            if (item.isHighlight()) {
                mHolder.moneyView.setTextColor(Utils.getContext().getResources().getColor(R.color.red));
                mHolder.valueView.setTextColor(Utils.getContext().getResources().getColor(R.color.red));
            }
            // The watchers stored in the tag are removed before new ones are added, so typing does
            // not write into a row this view used to show.
            if (mHolder.valueView.getTag() instanceof TextWatcher[]) {
                for (TextWatcher oldWatcher : (TextWatcher[]) mHolder.valueView.getTag()) {
                    mHolder.valueView.removeTextChangedListener(oldWatcher);
                }
            }
            // From here on, a non-null tag at the merge below can only be the decimal watcher
            // added in this bind.
            mHolder.valueView.setTag(null);
            // Input type, line mode, hint, length filter and right arrow go back to plain-text
            // defaults. setInputType also installs a new key listener, which replaces the digit
            // filter an ENGLISH row may have left.
            mHolder.valueView.setInputType(InputType.TYPE_CLASS_TEXT);
            mHolder.valueView.setSingleLine(false);
            mHolder.valueView.setHint("");
            // Caps the typed length at the row's maxLength, which is 120 unless set.
            mHolder.valueView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getMaxLength())});
            ViewUtil.clearRightDrawable(context, mHolder.valueView);
            InvoiceItemInfo.ITEM_TYPE type = item.getItemType();
            // Typed rows get a prompt built from the title and a single line; a hint set on the
            // row replaces this prompt further down.
            if (item.isTextInput()) {
                mHolder.valueView.setHint("请输入" + item.getTitle());
                mHolder.valueView.setSingleLine(true);
            }
            //处理有数据跳转的，设置右边的更多箭头
            if (item.isEnable() && (type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD
                    || type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM
                    || type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HMS
                    || type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT_DIALOG
                    || type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT_CURRENCY)) {
                // Only enabled picker rows get the selection prompt and the more arrow.
                mHolder.valueView.setHint("请选择");
                ViewUtil.setRightDrawable(context, mHolder.valueView, R.mipmap.more_l);
            }

            mHolder.titleView.setText(item.getTitle());
            // Required rows replace the plain title with HTML from custom_template_title, given an
            // asterisk and the title.
            if (item.isRequired()) {
                mHolder.titleView.setText(Html.fromHtml(context.getResources()
                        .getString(R.string.custom_template_title, "*", item.getTitle())));
            }
            // The text is set after the old watchers are removed and before the new one is added,
            // so this bind does not write the display text back into the value. Otherwise a date
            // row's millisecond value would be replaced by its formatted text.
            mHolder.valueView.setText(item.getDisplayText());
            // Clears any click handler from a previous row; only the picker types set one again
            // below.
            mHolder.valueView.setOnClickListener(null);
            ViewUtil.setEditable(mHolder.valueView, item.isTextInput());
            if (type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD
                ||
                    type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM
                ||
                    type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HMS) {
                mHolder.valueView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Enabled is checked at click time, so a row disabled after binding does
                        // not open its picker.
                        if (!item.isEnable()) {
                            return;
                        }
                        // Must be set before show, because the shared picker listener writes into
                        // selectedInfo.
                        selectedInfo = item;
                        Calendar calendar = Calendar.getInstance();
                        // A missing or empty value opens the picker at the current time; otherwise
                        // the value is parsed as epoch milliseconds.
                        if (item.getValue() != null && !TextUtils.isEmpty(item.getValue().toString()))
                            calendar.setTimeInMillis(Long.parseLong(item.getValue().toString()));
                        if (type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD) {
                            ymdPicker.setDate(calendar);
                            ymdPicker.show();
                        } else if (type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM) {
                            hmPicker.setDate(calendar);
                            hmPicker.show();
                        }else if (type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HMS) {
                            hmsPicker.setDate(calendar);
                            hmsPicker.show();
                        }
                    }
                });
            } else if (type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_INT) {
                // Digits only, with no sign or decimal point.
                mHolder.valueView.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH) {
                // Accepts ASCII letters, digits, the hyphen, the ideographic comma and the
                // underscore.
                mHolder.valueView.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-、_"));
            } else if (type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE
                    || type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE_NEGATIVE) {
                // Only the negative variant adds the signed flag, which lets a minus sign be
                // typed.
                if (type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE_NEGATIVE) {
                    mHolder.valueView.setInputType(InputType.TYPE_CLASS_NUMBER
                            | InputType.TYPE_NUMBER_FLAG_DECIMAL
                            | InputType.TYPE_NUMBER_FLAG_SIGNED);
                } else {
                    mHolder.valueView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                //限制整数位数以及小数位数
                DecimalInputTextWatcher watcher = new DecimalInputTextWatcher(mHolder.valueView, 10, 2, new DecimalInputTextWatcher.TextChangedImpl() {
                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // Added before the generic watcher below, so it is notified first on each change.
                mHolder.valueView.addTextChangedListener(watcher);
                // This tag is combined further down with the generic watcher, so both are
                // removed on the next bind.
                mHolder.valueView.setTag(watcher);
            } // 选择弹框
            else if (type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT_DIALOG) {
                if (item.getValue() != null) {
                    // Preselects the option that matches the row's stored key; a row with no value
                    // leaves selectedOption unchanged.
                    selectedOption = ParamUtil.createYesNoMap().getIndex(item.getValue().toString());
                }
                // A new picker is built on every bind of a dialog row and replaces the field; its
                // preselection is read from selectedOption when it is built.
                optionsPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View v) {
                        selectedOption = options1;
                        // The chosen index is mapped back to the map's key, which is what the row
                        // stores and what getDisplayText turns into a label.
                        dialogInfo.setValue(ParamUtil.createYesNoMap().getKey(selectedOption));
                        refresh();
                    }
                })
                        .setContentTextSize(18)
                        .setDividerColor(context.getResources().getColor(R.color.common_bg_blue))
                        .setSelectOptions(selectedOption)
                        .isRestoreItem(true)
                        .isCenterLabel(false)
                        .build();
                //点击弹出选项选择器
                mHolder.valueView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dialogInfo is set before show so the shared select listener writes into
                        // this row, and the options are reloaded from the yes/no map's values on
                        // every click.
                        dialogInfo = item;
                        optionsPicker.setPicker(ParamUtil.valuesToList(ParamUtil.createYesNoMap()));
                        optionsPicker.setSelectOptions(selectedOption);
                        optionsPicker.show();
                    }
                });
            } //币种选择跳转
            else if (type == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT_CURRENCY) {
                // The click passes the row's value to the currency screen; the chosen currency is
                // not written back here.
                mHolder.valueView.setOnClickListener(v -> openCurrencySelect(item, v));
                // Replaces the text with the raw value, overriding the display text set above.
                // This runs before the generic watcher is added, so it does not write back into
                // the value.
                mHolder.valueView.getText().clear();
                mHolder.valueView.getText().append(item.getValue().toString());
            }

            // A non-empty row hint takes precedence over the prompts chosen above.
            if (!TextUtils.isEmpty(item.getHint())) {
                mHolder.valueView.setHint(item.getHint());
            }
            //检测外部数据变化，并修改
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    item.setValue(mHolder.valueView.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            };
            mHolder.valueView.addTextChangedListener(textWatcher);
            // Stores every watcher added in this bind, with the decimal watcher first when there
            // is one, so the next bind of this view can remove them all.
            Object decimalTag = mHolder.valueView.getTag();
            mHolder.valueView.setTag(decimalTag instanceof TextWatcher
                    ? new TextWatcher[]{(TextWatcher) decimalTag, textWatcher}
                    : new TextWatcher[]{textWatcher});
            if (item.isHideView()) {
                holder.itemView.setVisibility(View.GONE);
                ViewUtil.setHeight(holder.itemView, 0);
                return;
            }
        } else if (holder instanceof AirDetailHolder) {
            AirDetailHolder airDetailHolder = (AirDetailHolder) holder;
            // Title, card and row visibility are reset before the tag rules apply; AirTaxInvoice
            // rows keep the title and card visible.
            airDetailHolder.titleView.setText(item.getTitle());
            // Shown again on every bind so a holder reused from an "AirInvoice" row does not stay
            // hidden.
            airDetailHolder.titleView.setVisibility(View.VISIBLE);
            airDetailHolder.cardView.setVisibility(View.VISIBLE);
            airDetailHolder.itemView.setVisibility(View.VISIBLE);
            airDetailHolder.itemView.getLayoutParams().height=FrameLayout.LayoutParams.WRAP_CONTENT;
            // AirInvoice rows show only the content, without title or card, after calling
            // showContent. They collapse to zero height when they have no children.
            if ("AirInvoice".equals(item.getTag())) {
                airDetailHolder.titleView.setVisibility(View.GONE);
                airDetailHolder.cardView.setVisibility(View.GONE);
                airDetailHolder.showContent();
                if (ListUtil.isEmpty(item.getItems())) {
                    airDetailHolder.itemView.setVisibility(View.GONE);
                    airDetailHolder.itemView.getLayoutParams().height=0;
                }else{
                    airDetailHolder.itemView.setVisibility(View.VISIBLE);
                    airDetailHolder.itemView.getLayoutParams().height=FrameLayout.LayoutParams.WRAP_CONTENT;
                }
            }
            // The children are passed on even when null or empty.
            airDetailHolder.bindItems(item.getItems());
        }
        else if (holder instanceof VATDetailHolder) {
            VATDetailHolder vatDetailHolder = (VATDetailHolder) holder;
            // Shown only when the row has children; the row's height is left unchanged.
            vatDetailHolder.itemView.setVisibility(View.VISIBLE);
            if (item.getItems() == null || item.getItems().isEmpty())
                vatDetailHolder.itemView.setVisibility(View.GONE);
            vatDetailHolder.titleView.setText(item.getTitle());
            vatDetailHolder.setInvoiceItems(item.getItems());
        } else if (holder instanceof InvoiceDetailDeleteHolder) {
            InvoiceDetailDeleteHolder deleteHolder = (InvoiceDetailDeleteHolder) holder;
            // Groups are numbered from one: groupIndex 0 shows the label followed by 1.
            deleteHolder.titleView.setText("行程信息" + (item.getGroupIndex() + 1));
            // Posts an event on the default EventBus carrying the clicked view and this row; the
            // listener is set even when the icon ends up hidden.
            deleteHolder.deleteView.setOnClickListener(v -> EventBus.getDefault().post(new InvoiceDetailDeleteEvent(v, item)));
            // Shows the icon only if some row in the whole list has a groupIndex different from
            // the first row's. For example, group indexes 0, 0, 1 show it on reaching the third
            // row, while all 0 hide it.
            int index = -1;
            for (InvoiceItemInfo cache : dataList) {
                if (index != -1 && index != cache.getGroupIndex()) {
                    deleteHolder.deleteView.setVisibility(View.VISIBLE);
                    return;
                }
                if (index != -1 && index != cache.getGroupIndex()) continue;
                index = cache.getGroupIndex();
            }
            // Reached when every row shares one groupIndex, or the list is empty, so a single
            // group shows no delete icon.
            deleteHolder.deleteView.setVisibility(View.GONE);
        }
    }
}

/*
 * Renders one single-line input field of a document form inside a RecyclerView, filling label,
 * required mark, text and editability from a FormDataJsonBean. Each bind attaches an
 * InputTextWatcher, which copies typed text back into the item and, for payee-name fields, starts
 * a payee search. PayeeQueryCallback then shows the results in a popup, and PayeeSelectListener
 * applies the chosen payee. These classes share the delegate's private state through static
 * accessors: two skip flags that mute the watcher for text written by code, and a popup created
 * lazily on the first search result.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.PayeePopwindow;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.PayeeInfo;

import core.app.base.ui.documents.ApprovalNodeType;
import core.app.base.ui.documents.DocumentsHelper;
import core.app.base.ui.documents.delegate.ItemDelegate;
import core.app.base.utils.ClipboardUtils;
import com.cydenix.common.util.ToastUtils;

/**
 * 单个输入框的
 */
public class InputDelegate extends ItemDelegate<FormDataJsonBean, InputDelegate.ViewHolder> {
    /**
     * Supplies the detail-mode flag, the search api and the payee-selected hook used by the
     * watcher and the select listener.
     */
    private DocumentsHelper documentsHelper;
    /**
     * Stays null until the first payee search returns, then is reused for later searches from any
     * row bound by this delegate.
     */
    private PayeePopwindow payeePopwindow;
    /**
     * Set by PayeeSelectListener just before it writes the chosen name, so the resulting text
     * change does not start another search; the watcher clears it on that change.
     */
    private boolean skipPayeeChange = false;
    /**
     * Set just before bindViewHolder writes the stored value into the field, so the watcher
     * neither stores it again nor searches; the watcher clears it on the next change.
     */
    private boolean skipInitialChange = false;

    public InputDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    /**
     * These static accessors give the watcher, callback and listener classes access to the private
     * state; each setter returns the value it was given.
     */
    public static boolean isSkipPayeeChange(InputDelegate delegate) {
        return delegate.skipPayeeChange;
    }

    public static boolean setSkipPayeeChange(InputDelegate delegate, boolean skipPayeeChange) {
        delegate.skipPayeeChange = skipPayeeChange;
        return skipPayeeChange;
    }

    public static PayeePopwindow getPayeePopwindow(InputDelegate delegate) {
        return delegate.payeePopwindow;
    }

    public static PayeePopwindow setPayeePopwindow(InputDelegate delegate, PayeePopwindow payeePopwindow) {
        delegate.payeePopwindow = payeePopwindow;
        return payeePopwindow;
    }

    public static DocumentsHelper getDocumentsHelper(InputDelegate delegate) {
        return delegate.documentsHelper;
    }

    public static boolean isSkipInitialChange(InputDelegate delegate) {
        return delegate.skipInitialChange;
    }

    public static boolean setSkipInitialChange(InputDelegate delegate, boolean skipInitialChange) {
        delegate.skipInitialChange = skipInitialChange;
        return skipInitialChange;
    }

    @Override
    public boolean isInputType(FormDataJsonBean news, int position) {
        // Claims an item when the delegate type derived from its form type is the input type.
        return ItemDelegate.TYPE_INPUT.equals(ItemDelegate.getDelegateType(news.getType()));
    }

    @Override
    public void bindViewHolder(final InputDelegate.ViewHolder viewHolder, int position, final FormDataJsonBean item) {
        // Each bind attaches a watcher tied to this item and holder, so the holder is kept out of
        // recycling rather than being reused for another item.
        viewHolder.setIsRecyclable(false);
        viewHolder.mName.setText(item.getText());

        viewHolder.mMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        // The watcher is attached before the setText calls below, so those writes reach it; this
        // is why the skip flags exist.
        addTextWatcher(viewHolder.mInput, item, 0, new InputTextWatcher(InputDelegate.this, item, viewHolder));
        // 详情模式特殊处理
        if (documentsHelper.isDetailMode()) {
            // Detail mode shows the value as read-only multi-line text with the required mark
            // hidden; the watcher returns early in this mode.
            viewHolder.mInput.setSingleLine(false);
            InputDelegate.this.setEditTextEnabled(viewHolder.mInput, false);
            viewHolder.mMust.setVisibility(View.GONE);
            viewHolder.mInput.setText(item.value());
            setDisableStyle(viewHolder.mName, documentsHelper.isDetailMode());
            // An empty value, or the placeholder string also written for disabled empty fields, is
            // shown as the LINE value; only a real value gets a copy-on-tap handler.
            if (TextUtils.isEmpty(viewHolder.mInput.getText().toString()) || viewHolder.mInput.getText().toString().equals("无")) {
                viewHolder.mInput.setText(ApprovalNodeType.LINE.getValue());
            } else {
                // Setting a click listener makes the view clickable again, so the tap works even
                // though setEditTextEnabled turned clicks off; focus stays off, so the text
                // remains read-only.
                viewHolder.mInput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtils.copy(viewHolder.itemView.getContext(), item.value());
                        ToastUtils.show(item.getText() + "复制成功");
                    }
                });

            }

            // Marks any pending refresh request as handled; the editable path does the same at its
            // end.
            item.refreshItem = -1;
            return;
        }

        InputDelegate.this.setEditTextEnabled(viewHolder.mInput, !item.isDisable());
        // A disabled item gets a gray background and the disabled style on both the label and the
        // input.
        viewHolder.mLyContent.setBackgroundColor(getColor(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));

        setDisableStyle(viewHolder.mName, item.isDisable());
        setDisableStyle(viewHolder.mInput, item.isDisable());

        if (item.isDisable() && item.getValue() == null) {
            viewHolder.mInput.setText("无");
        }

        // The frist flag makes the stored value fill the field only on the first bind (0 becomes
        // 1), so later binds keep whatever the user has typed; a null value is never written.
        if (item.frist == 0) {
            item.frist = 1;
            if (item.getValue() != null) {
                skipInitialChange = true;
                viewHolder.mInput.setText(item.valueOrEmpty());
            }

        }
        // Cleared on every bind so a flag left over from an earlier selection cannot swallow the
        // user's next edit.
        skipPayeeChange = false;
        // A max of 0 means no length limit; for example, a max of 20 caps the input at 20
        // characters.
        if (item.getMax() != 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(item.getMax())};
            viewHolder.mInput.setFilters(filters);
        }

        // Position fields are never editable and show the value's toString; this write is not
        // skipped, so the watcher stores that string back as the item's value.
        if (ApprovalNodeType.POSITION.getValue().equals(item.getType())) {
            InputDelegate.this.setEditTextEnabled(viewHolder.mInput, false);
            if (item.getValue() != null) {
                viewHolder.mInput.setText(item.getValue().toString());
            }
        }
        // A refresh with code 4 caused by a payee-name event fills this field with the opening
        // bank of the PayeeInfo carried in the event data.
        if (item.refreshItem == 4 && ApprovalNodeType.PAYEENAME.getValue().equals(item.dataEvent.type)) {
            PayeeInfo data = (PayeeInfo) item.dataEvent.data;
            viewHolder.mInput.setText(data.getOpenBank());
        }
        item.refreshItem = -1;


    }

    @Override
    public InputDelegate.ViewHolder createViewHolder(ViewGroup parent) {
        // The view is inflated without attaching it, because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_single_input_view, parent, false);
        return new InputDelegate.ViewHolder(view);
    }

    @Override
    public void setEditTextEnabled(EditText editText, boolean enbale) {
        editText.setFocusable(enbale);
        editText.setFocusableInTouchMode(enbale);
        editText.setClickable(enbale);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dsiv_name)
        public TextView mName;
        @BindView(R.id.dsiv_input)
        public EditText mInput;
        @BindView(R.id.mark_must)
        public TextView mMust;

        @BindView(R.id.ly_content)
        public View mLyContent;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields through the matching
            // InputDelegate$ViewHolder_ViewBinder.
            ButterKnife.bind(this, itemView);

        }
    }
}

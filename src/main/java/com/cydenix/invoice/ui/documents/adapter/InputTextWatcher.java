/*
 * Handles text changes for one bound input row, storing the new text in the form item and, for
 * payee-name fields, searching payees by that text. It checks in order: detail mode, then the
 * initial-fill skip, then the payee-selection skip, so writes made by code are not treated as user
 * input.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.briletec.model.documents.FormDataJsonBean;

import core.app.base.ui.documents.ApprovalNodeType;

public class InputTextWatcher implements TextWatcher {
    public final InputDelegate delegate;
    public final FormDataJsonBean item;
    public final InputDelegate.ViewHolder holder;

    public InputTextWatcher(InputDelegate delegate, FormDataJsonBean item, InputDelegate.ViewHolder holder) {
        this.delegate = delegate;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detail-mode fields are read-only, so a change there never updates the item.
        if (InputDelegate.getDocumentsHelper(delegate).isDetailMode()) {
            return;
        }

        // Swallows exactly one change, the one caused by bindViewHolder writing the stored value,
        // and resets the flag for the next edit.
        if (InputDelegate.isSkipInitialChange(delegate)) {
            InputDelegate.setSkipInitialChange(delegate, false);

            return;
        }

        // The value is stored before the payee checks, so a selected payee name is kept even when
        // its search is skipped.
        item.setValue(s.toString());

        if (ApprovalNodeType.PAYEENAME.getValue().equals(item.getKeyName())) {
            if (InputDelegate.isSkipPayeeChange(delegate)) {
                InputDelegate.setSkipPayeeChange(delegate, false);
                return;
            }
            // Each accepted edit of a payee-name field sends a new search, and the results reach
            // PayeeQueryCallback for this watcher.
            InputDelegate.getDocumentsHelper(delegate).api.searchPayees(s.toString(), new PayeeQueryCallback(this));

        }
    }
}

/*
 * Builds a VersionUpdateDialog, fills in title, version number, message and one button, shows it
 * and returns it so the caller can keep a reference or dismiss it.
 */
package com.cydenix.invoice.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.cydenix.invoice.widget.dialog.VersionUpdateDialog;

/**
 * 常用弹框
 */
public class DialogUtil {

    /**
     * Shows the new-version dialog: title, version number, release notes and one action button.
     */
    public static VersionUpdateDialog showVersionUpdateDialog(Context context, String title, String number, String message,
                                                              String okText, DialogInterface.OnClickListener listener) {
        VersionUpdateDialog dialog = new VersionUpdateDialog(context);
        dialog.setTitle(title);
        dialog.setNumber(number);
        dialog.setMessage(message);
        // The listener is handed unchanged to the dialog's OK button.
        dialog.setOkButton(okText, listener);
        dialog.show();
        return dialog;
    }
}

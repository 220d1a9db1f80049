/*
 * A BaseActivity subclass whose initViews sets up nothing.
 */
package com.cydenix.invoice.ui.remembercost;

import com.cyvoto.doctor.common.base.BaseActivity;

public class OldRememberCostActivity extends BaseActivity {

    @Override
    public void initViews() {
    }
}

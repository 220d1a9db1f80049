package com.cydenix.invoice.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.cydenix.base.util.MyTreeMap;
import com.cydenix.common.util.ViewUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The form rules the input screens rest on: a required field gives its trimmed text or a hint,
 * and an option field stores the option's id while the picker shows the names in their order.
 */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    @Test
    public void requiredFieldsAndOptionFields() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("  6222 0000  ");
        assertEquals("6222 0000", ViewUtil.getTrimmedTextOrToast(field, "请输入账号"));
        field.setText("   ");
        assertNull(ViewUtil.getTrimmedTextOrToast(field, "请输入账号"));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        MyTreeMap<String, String> yesNo = ParamUtil.createYesNoMap();
        assertEquals(Arrays.asList("否", "是"), ParamUtil.valuesToList(yesNo));
        assertEquals(1, yesNo.getIndex("1"));
        assertEquals("0", yesNo.getKey(0));
        assertEquals("是", yesNo.get("1"));
        yesNo.put("1", "是");
        yesNo.put("2", "待定");
        assertEquals(Arrays.asList("否", "是", "待定"), ParamUtil.valuesToList(yesNo));
        assertEquals(2, yesNo.getIndex("2"));
    }
}

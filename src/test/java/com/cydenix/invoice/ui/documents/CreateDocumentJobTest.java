package com.cydenix.invoice.ui.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.approval_flow.ApprovalFlowActivity;
import com.cydenix.invoice.ui.costtype.CostTypeActivity;
import com.cydenix.invoice.util.FastClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Job 17: a document from a template. The template's fields show; a required field left empty
 * stops the submit with the app's message; text and amounts are filled and the calculated total
 * follows; without approvers the server asks for them (ApprovalFlowActivity), one is chosen, the
 * document is submitted and comes back in the list with its total. A draft is saved and edited.
 */
public class CreateDocumentJobTest extends DocumentsTestBase {

    @Test
    public void createFromTemplateChooseApproverSubmitAndList() {
        declare(SelectDataTypeActivity.class, ExpenseAccountActivity.class, ApprovalFlowActivity.class, CostTypeActivity.class);
        ExpenseAccountActivity form = openTemplate("通用报销单");
        RecyclerView list = form.findViewById(R.id.mRecyclerView);
        for (String label : new String[]{"报销事由", "费用日期", "费用类型", "费用金额（CNY）", "税额（CNY）", "报销金额（CNY）",
                "费用承担部门", "同行人", "所属项目", "收款账户", "关联申请单", "冲销借款"}) {
            assertNotNull(label, row(list, label));
        }

        button(form, "提交").performClick();
        assertEquals("报销事由不能为空", ShadowToast.getTextOfLatestToast());

        fill(list);
        FastClickUtils.clearAll(); // the user taps again later than the screen's one-second guard
        button(form, "提交").performClick();
        // No approver on the self-chosen node yet: the flow screen opens with the template's nodes.
        Intent flowIntent = nextStarted();
        assertEquals(ApprovalFlowActivity.class.getName(), flowIntent.getComponent().getClassName());
        ApprovalFlowActivity flow = Robolectric.buildActivity(ApprovalFlowActivity.class, flowIntent).setup().get();
        RecyclerView nodes = flow.findViewById(R.id.aea_recyclerview);
        layout(nodes);
        assertNotNull(text(nodes, "审批人"));
        // The people picker answers with the chosen approver, as it does for the flow screen.
        SelectDataEvent picked = new SelectDataEvent(ApprovalFlowActivity.class.getSimpleName());
        picked.refreshType = 2;
        picked.lposition = 0;
        List<UserInfo> approvers = new ArrayList<>();
        approvers.add(me());
        picked.data = approvers;
        EventBus.getDefault().post(picked);
        flow.findViewById(R.id.asad_sure).performClick();
        waitFor(() -> !bills().isEmpty());

        Map<String, Object> bill = bills().get(0);
        assertEquals("AUDIT", bill.get("status"));
        assertEquals("106.50", bill.get("amount"));
        assertEquals("客户拜访", bill.get("reason"));
        Intent detail = nextStarted();
        assertEquals(ExpenseAccountActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bill.get("id"), detail.getStringExtra("id"));

        // It comes back in my documents with its total.
        List<?> mine = listed("v1/bill/pageWithUserList?tabType=APPLY");
        assertEquals(1, mine.size());
        assertEquals(106.5, ((Map<?, ?>) mine.get(0)).get("amount"));
    }

    @Test
    public void saveDraftThenEditAndSubmit() {
        declare(SelectDataTypeActivity.class, ExpenseAccountActivity.class, CostTypeActivity.class);
        ExpenseAccountActivity form = openTemplate("通用报销单");
        RecyclerView list = form.findViewById(R.id.mRecyclerView);
        fill(list);
        button(form, "保存").performClick();
        waitFor(() -> "保存成功，您可在首页-单据中查看详情".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> draft = bills().get(0);
        assertEquals("WAIT", draft.get("status"));

        // The saved draft reloads as an editable draft (it can now be deleted): change the reason
        // and save again; the same document changes.
        waitFor(() -> buttonOrNull(form, "删除") != null);
        input(list, "报销事由").setText("客户拜访（改）");
        FastClickUtils.clearAll();
        ShadowToast.reset();
        button(form, "保存").performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, bills().size());
        assertEquals("客户拜访（改）", bills().get(0).get("reason"));
        assertEquals("WAIT", bills().get(0).get("status"));
    }

    /** SelectDataTypeActivity, a tap on the template: the form it opens. */
    static ExpenseAccountActivity openTemplate(String name) {
        SelectDataTypeActivity select = Robolectric.buildActivity(SelectDataTypeActivity.class).setup().get();
        RecyclerView groups = select.findViewById(R.id.common_recyclerview);
        waitFor(() -> groups.getAdapter().getItemCount() > 0);
        layout(groups);
        View templateName = text(groups, name);
        assertNotNull(name, templateName);
        clickableParent(templateName).performClick();
        Intent open = nextStarted();
        assertEquals(ExpenseAccountActivity.class.getName(), open.getComponent().getClassName());
        ExpenseAccountActivity form = Robolectric.buildActivity(ExpenseAccountActivity.class, open).setup().get();
        RecyclerView list = form.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && buttonOrNull(form, "提交") != null);
        return form;
    }

    static void fill(RecyclerView list) {
        input(list, "报销事由").setText("客户拜访");
        // The cost type is picked in the cost-type screen the row opens: a type, then its leaf.
        clickableParent(text(row(list, "费用类型"), "费用类型")).performClick();
        Intent pick = nextStarted();
        assertEquals(CostTypeActivity.class.getName(), pick.getComponent().getClassName());
        CostTypeActivity picker = Robolectric.buildActivity(CostTypeActivity.class, pick).setup().get();
        RecyclerView levels = picker.findViewById(R.id.city_recyclerview);
        waitFor(() -> levels.getAdapter().getItemCount() > 0);
        for (String level : new String[]{"01-交通费", "0102-火车票"}) {
            layout(levels);
            clickableParent(text(levels, level)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(text(row(list, "费用类型"), "交通费/火车票"));
        input(list, "费用金额（CNY）").setText("100");
        input(list, "税额（CNY）").setText("6.5");
        waitFor(() -> input(list, "报销金额（CNY）").getText().toString().replace(",", "").startsWith("106.5"));
    }

    static View button(ExpenseAccountActivity form, String name) {
        View b = buttonOrNull(form, name);
        assertNotNull(name, b);
        return b;
    }

    static View buttonOrNull(ExpenseAccountActivity form, String name) {
        LinearLayout group = form.findViewById(R.id.mBottomGroup);
        return text(group, name);
    }

    static View clickableParent(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.hasOnClickListeners());
        return v;
    }
}

package com.cydenix.invoice.ui.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.LinearLayout;

import com.cydenix.invoice.R;
import com.cydenix.invoice.util.FastClickUtils;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/**
 * Job 19: the approver opens the submitted document, taps 同意, writes an opinion in the
 * approval screen (DocumentsDisagreeActivity) and confirms; the server's document is approved with that opinion in its
 * flow, and its detail no longer offers the approval.
 */
public class ApproveJobTest extends DocumentsTestBase {

    @Test
    public void approveWithOpinion() {
        declare(DocumentsDisagreeActivity.class);
        Intent detailIntent = CreateDocumentJobTest.submitted();
        ExpenseAccountActivity detail = open(ExpenseAccountActivity.class, detailIntent);
        waitFor(() -> CreateDocumentJobTest.buttonOrNull(detail, "同意") != null);
        while (nextStartedActivity() != null) {
            // screens the submit opened before this one
        }
        FastClickUtils.clearAll();
        CreateDocumentJobTest.button(detail, "同意").performClick();

        Intent enter = nextStarted();
        assertEquals(DocumentsDisagreeActivity.class.getName(), enter.getComponent().getClassName());
        DocumentsDisagreeActivity approve = open(DocumentsDisagreeActivity.class, enter);
        approve.mBinding.reasonSigningEdit.setText("费用属实");
        approve.mBinding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(() -> "ADOPT".equals(bills().get(0).get("status")));

        Map<String, Object> bill = bills().get(0);
        Map<?, ?> me = null;
        for (Object node : (List<?>) bill.get("flow")) {
            if ("VERIFY".equals(((Map<?, ?>) node).get("type"))) {
                me = (Map<?, ?>) ((List<?>) ((Map<?, ?>) node).get("billFlowCheckDTOList")).get(0);
            }
        }
        assertEquals("ADOPT", me.get("status"));
        assertEquals("费用属实", me.get("reason"));
        // Its detail, loaded again, offers no approval any more.
        ExpenseAccountActivity again = open(ExpenseAccountActivity.class, detailIntent);
        LinearLayout buttons = again.findViewById(R.id.mBottomGroup);
        waitFor(() -> buttons.getChildCount() > 0 || text(again.getWindow().getDecorView(), "已同意") != null);
        assertEquals(null, text(buttons, "同意"));
        assertNotNull(bill.get("auditAt"));
    }
}

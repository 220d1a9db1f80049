/*
 * Request payload with public fields naming a bill, node, user, status and reason for an approval
 * action, plus attachments and flags.
 */
package com.cydenix.base.model.data;

import com.cydenix.base.model.documents.BaseQuestData;

import java.util.ArrayList;
import java.util.List;

public class RequestBillApprovalBean extends BaseQuestData {
    public String billId;
    public String nodeId;
    public String userId;
    public String status;
    public String mainFlowType;//请款申请流程类型
    public String reason;

    public String controlLevelType;//控制级别

    public int retrialType;//控制回复

    public String imageUrl;
    public List<String> fileList;
    public String fileJson;
    public boolean assignerFlag;//识别是否是指定流程

    /**
     * Starts empty, not null, unlike fileList.
     */
    public List<String> mainIds = new ArrayList<String>();
}

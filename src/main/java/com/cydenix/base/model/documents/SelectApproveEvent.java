/*
 * Wraps the picked approvers in one object. The field is final, but it keeps the very list passed
 * in rather than a copy.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.UserInfo;

import java.util.List;

/**
 * The approvers picked on the approver list.
 */
public class SelectApproveEvent {
    private final List<UserInfo> list;

    public SelectApproveEvent(List<UserInfo> list) {
        this.list = list;
    }

    public List<UserInfo> getList() {
        return list;
    }
}

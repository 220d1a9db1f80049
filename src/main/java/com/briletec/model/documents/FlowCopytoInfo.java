/*
 * Holds the copy-to settings of an approval flow: whether cc users may be added, the cc user ids,
 * the full cc user list and the selected subset, each read and replaced through plain accessors.
 */
package com.briletec.model.documents;

import java.io.Serializable;
import java.util.List;

/**
 * 审批流程：抄送人
 */
public class FlowCopytoInfo implements Serializable {
    private boolean canAddCCUser;//是否可以添加抄送人
    /**
     * Typed as Object, so it accepts any value, such as a list or a string, and readers must check
     * its runtime type before casting.
     */
    private Object ccUserIdList;//抄送人(id)
    private List<CcUserListBean> ccUserList;//抄送人
    private List<CcUserListBean> ccUserSelectList;//抄送人(选中)

    public Object getCcUserIdList() {
        return ccUserIdList;
    }

    public List<CcUserListBean> getCcUserList() {
        return ccUserList;
    }

    public List<CcUserListBean> getCcUserSelectList() {
        return ccUserSelectList;
    }

    public boolean isCanAddCCUser() {
        return canAddCCUser;
    }

    public void setCanAddCCUser(boolean canAddCCUser) {
        this.canAddCCUser = canAddCCUser;
    }

    public void setCcUserIdList(Object ccUserIdList) {
        this.ccUserIdList = ccUserIdList;
    }

    public void setCcUserList(List<CcUserListBean> ccUserList) {
        this.ccUserList = ccUserList;
    }

    public void setCcUserSelectList(List<CcUserListBean> ccUserSelectList) {
        this.ccUserSelectList = ccUserSelectList;
    }
}

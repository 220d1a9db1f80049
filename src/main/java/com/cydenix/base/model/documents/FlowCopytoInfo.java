/*
 * Carries the carbon-copy settings of an approval flow: whether more recipients may be added, the
 * available and selected recipient lists, and an id list typed as Object.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;
import java.util.List;

public class FlowCopytoInfo implements Serializable {

    private boolean canAddCCUser;

    /**
     * Typed as Object, so it may hold a list, a string or null; callers check its type before
     * casting.
     */
    private Object ccUserIdList;

    private List<CcUserListBean> ccUserList;

    private List<CcUserListBean> ccUserSelectList;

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

// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush): a notification the user clicked or deleted.
package com.tencent.android.tpush;

public class XGPushClickedResult {

    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 2;

    String title = "";
    String content = "";
    String customContent = "";
    long actionType = NOTIFACTION_CLICKED_TYPE;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public long getActionType() {
        return actionType;
    }
}

// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush): the receiver of push events. A push arrives as a
// broadcast: action com.tencent.android.xg.vip.action.PUSH_MESSAGE is a pass-through message,
// action com.tencent.android.xg.vip.action.FEEDBACK a notification that was shown
// (extra "event" = "showed") or clicked (extra "event" = "clicked"; extra "action_type" = 2 for
// deleted); extras "title", "content" and "custom_content" carry the message.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    private static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    private static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    /**
     * Only pass-through messages and shown or clicked notifications reach the subclass here. This
     * stub never calls the register, unregister, tag, account, attribute or query callbacks, while
     * the push SDK reports those outcomes through them.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String title = text(intent, "title");
        String content = text(intent, "content");
        String custom = text(intent, "custom_content");
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            XGPushTextMessage message = new XGPushTextMessage();
            message.title = title;
            message.content = content;
            message.customContent = custom;
            onTextMessage(context, message);
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            if ("showed".equals(intent.getStringExtra("event"))) {
                XGPushShowedResult result = new XGPushShowedResult();
                result.title = title;
                result.content = content;
                result.customContent = custom;
                onNotificationShowedResult(context, result);
            } else if ("clicked".equals(intent.getStringExtra("event"))) {
                XGPushClickedResult result = new XGPushClickedResult();
                result.title = title;
                result.content = content;
                result.customContent = custom;
                result.actionType = intent.getLongExtra("action_type", XGPushClickedResult.NOTIFACTION_CLICKED_TYPE);
                onNotificationClickedResult(context, result);
            }
        }
    }

    private static String text(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt);
}

package com.cydenix.invoice.receiver;

/**
 * 推送通知展示后发出的事件
 */

public class WaitNumEvent {
}

package com.cydenix.mine.title.data;

/**
 * 开票信息删除事件
 */
public class PayableDelEvent {
}

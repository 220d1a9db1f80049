package com.cydenix.base.enent;

/**
 * 返回首页
 */

public class WebBackHomeEvent {
}

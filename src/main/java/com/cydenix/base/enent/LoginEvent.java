package com.cydenix.base.enent;

/**
 * Login登录事件
 */

public class LoginEvent {
}

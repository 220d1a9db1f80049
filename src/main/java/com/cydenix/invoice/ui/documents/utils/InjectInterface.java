package com.cydenix.invoice.ui.documents.utils;

/**
 * 控件注入接口
 **/
public interface InjectInterface {
}

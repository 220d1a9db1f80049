package com.cydenix.base.enent;

/**
 * Company切换监听
 *
 */

public class CompanyChangeEvent {

}

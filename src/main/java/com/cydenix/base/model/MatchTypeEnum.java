package com.cydenix.base.model;

/**
 * The numbers in the comments begin with PEOPLE_DEPARTMENTS at 1, so they equal ordinal().
 */
public enum MatchTypeEnum {

    /**
     * 默认
     */
    DEFAULT,

    /**
     * 1.人 +部门
     */
    PEOPLE_DEPARTMENTS,

    /**
     * 2.人 +部门公司
     */
    PEOPLE_DEPARTMENT_COMPANY,

    /**
     * 3.人 +公司
     */
    PEOPLE_COMPANY,

    /**
     * 4.公司
     */
    COMPANY,

    /**
     * 5.部门
     */
    DEPARTMENTS

}

/*
 * Serializable filter option for associated bill types, holding a display name, a type value and a
 * checked flag.
 */
package com.cydenix.invoice.ui.documents.associated.entity;

import java.io.Serializable;

/**
 * 新的关联明细筛选关联单据类型条件
 */
public class NewSelectAssociatedTab implements Serializable {
    /**
     * 条件名称
     */
    public String titleName;
    /**
     * 条件Type
     */
    public String titleType;
    public boolean isCheck;
}

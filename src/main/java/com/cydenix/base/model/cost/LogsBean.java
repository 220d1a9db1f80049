/*
 * Carries one log record tied to an invoice: its text, an activation flag, and who created or last
 * updated it and when. Each getter returns exactly what its setter stored, with no checks, so
 * consistency between fields such as createAt and updateAt is left to whoever fills the bean.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;

public class LogsBean implements Serializable {
    /**
     * An int, so a bean never passed through setActivated reads as 0.
     */
    private int activated;
    private String content;
    /**
     * Timestamps are ints, so any encoding callers use must fit a signed 32-bit range.
     */
    private int createAt;
    private String createBy;
    private String id;
    private String invoiceId;
    private int updateAt;
    private String updateBy;

    public int getActivated() {
        return this.activated;
    }

    public String getContent() {
        return this.content;
    }

    public int getCreateAt() {
        return this.createAt;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getId() {
        return this.id;
    }

    public String getInvoiceId() {
        return this.invoiceId;
    }

    public int getUpdateAt() {
        return this.updateAt;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setUpdateAt(int updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }
}

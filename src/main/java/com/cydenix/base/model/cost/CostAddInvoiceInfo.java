/*
 * Pairs one cost id with the list of invoice ids to attach. The cost id can be set but is never
 * read back in this class.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;
import java.util.List;

/**
 * The invoices to attach to one cost.
 */
public class CostAddInvoiceInfo implements Serializable {
    private String costId;
    private List<String> invoiceIds;

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public List<String> getInvoiceIds() {
        return invoiceIds;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        this.invoiceIds = invoiceIds;
    }
}

/*
 * Extends the generic list response with four summary figures held as text, so the element type T
 * is only passed through to BaseListResponse and these strings are stored and returned exactly as
 * set, with no parsing or rounding.
 */
package com.cydenix.base.model.invoice;

import com.cydenix.base.model.BaseListResponse;

public class InvoiceListInfo<T> extends BaseListResponse<T> {

    private String amount;
    private String amountTax;
    private String tax;
    private String total;

    public String getAmount() {
        return amount;
    }

    public String getAmountTax() {
        return amountTax;
    }

    public String getTax() {
        return tax;
    }

    public String getTotal() {
        return total;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountTax(String amountTax) {
        this.amountTax = amountTax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}

/*
 * Serializable holder of the settings for adding cost entries: a list of InvoiceInfo, plus a
 * location, type, page type, bill id, cost type id, class name, max value and isRadio int.
 * Overloaded constructors fill common subsets and leave every other field at its default. Callers
 * then read or change fields one at a time. Nothing is checked, derived or cross-linked between
 * fields.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;
import java.util.List;

public class AddCostInfo implements Serializable{
    /**
     * location starts at -1, so an object from the no-arg constructor, or from a constructor
     * without a location parameter, reports -1 until setLocation is called. pageType, max and
     * isRadio default to 0.
     */
    private    int    location=-1;    private int     pageType;        private String                     billID;
    private    String type;           private List<InvoiceInfo>          list;   private String            costTypeId;              private String       className;
    private int max;                   private int isRadio;

    public AddCostInfo() {
    }

    public String getBillID() {
        return billID;
    }

    public String getClassName() {
        return className;
    }

    public String getCostTypeId() {
        return costTypeId;
    }

    public int getIsRadio() {
        return isRadio;
    }

    public List<InvoiceInfo> getList() {
        return list;
    }

    public int getLocation() {
        return location;
    }

    public int getMax() {
        return max;
    }

    public int getPageType() {
        return pageType;
    }

    public String getType() {
        return type;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCostTypeId(String costTypeId) {
        this.costTypeId = costTypeId;
    }

    public void setIsRadio(int isRadio) {
        this.isRadio = isRadio;
    }

    /**
     * The reference is stored as given, with no copy and no null check, so later changes to the
     * caller's list show through getList.
     */
    public void setList(List<InvoiceInfo> list) {
        this.list = list;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Only location, type, list, pageType and billID are printed; costTypeId, className, max
        // and isRadio are left out. A null list or string is printed as the text null by string
        // concatenation.
        return "AddCostInfo{" +
                "location=" + location +
                ", type='" + type + '\'' +
                ", list=" + list +
                ", pageType=" + pageType +
                ", billID='" + billID + '\'' +
                '}';
    }

    public AddCostInfo(int location, String type, String className) {
        this.location = location;
        this.type = type;
        this.className = className;
    }

    /**
     * Leaves location at -1, pageType at 0 and every string null.
     */
    public AddCostInfo(List<InvoiceInfo> list) {
        this.list = list;
    }

    public AddCostInfo(List<InvoiceInfo> list, int pageType) {
        this.list = list;
        this.pageType = pageType;
    }

    public AddCostInfo(String type, List<InvoiceInfo> list) {
        this.type = type;
        this.list = list;
    }

    public AddCostInfo(int location, String type, List<InvoiceInfo> list) {
        this.location = location;
        this.type = type;
        this.list = list;
    }

    public AddCostInfo(int location, String type, List<InvoiceInfo> list, int pageType) {
        this.location = location;
        this.type = type;
        this.list = list;
        this.pageType = pageType;
    }

    /**
     * An interface field is implicitly public static final, so the constant is read as
     * AddCostInfo.PageForm.addInvoice without any instance.
     */
    public interface PageForm{
        String addInvoice="ADDINVOICE";
    }
}

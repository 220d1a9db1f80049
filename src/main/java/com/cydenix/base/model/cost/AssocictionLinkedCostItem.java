/*
 * Represents one cost line as Serializable data with ids, a type parent id, an icon string, a
 * check flag and three amounts held as strings. equals and hashCode both rest on itemId alone, so
 * every other field can change without affecting identity. Accessors store and return values
 * unchanged, and toString prints all fields.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;
import java.util.Objects;

public class AssocictionLinkedCostItem implements Serializable {

    private String billId;
    /**
     * Primitive int that reads 0 until set; this class attaches no meaning to its values.
     */
    private int check;
    private String companyId;
    private String costId;
    private String costTypePid;
    /**
     * detailedAmount, reimbursedAmount and unreimbursedAmount are stored as separate strings;
     * nothing here parses them or checks that the last two add up to the first.
     */
    private String detailedAmount;
    private String expenseTypeName;
    private String icon;
    private String itemId;
    private String reimbursedAmount;
    private String unreimbursedAmount;

    /**
     * Only itemId is compared, so items with equal ids but different bills or amounts count as
     * equal, and two items with null ids count as equal too. hashCode uses itemId alone as well, so
     * hash-based collections hold only one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AssocictionLinkedCostItem that = (AssocictionLinkedCostItem) o;
        return Objects.equals(itemId, that.itemId);
    }

    /**
     * Objects.hashCode gives 0 for a null itemId, and equal itemIds always give equal hashes,
     * which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(itemId);
    }

    public String getBillId() {
        return billId;
    }

    public int getCheck() {
        return check;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCostId() {
        return costId;
    }

    public String getCostTypePid() {
        return costTypePid;
    }

    public String getDetailedAmount() {
        return detailedAmount;
    }

    public String getExpenseTypeName() {
        return expenseTypeName;
    }

    public String getIcon() {
        return icon;
    }

    public String getItemId() {
        return itemId;
    }

    public String getReimbursedAmount() {
        return reimbursedAmount;
    }

    public String getUnreimbursedAmount() {
        return unreimbursedAmount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public void setCostTypePid(String costTypePid) {
        this.costTypePid = costTypePid;
    }

    public void setDetailedAmount(String detailedAmount) {
        this.detailedAmount = detailedAmount;
    }

    public void setExpenseTypeName(String expenseTypeName) {
        this.expenseTypeName = expenseTypeName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Changing itemId on an item already held in a HashSet or used as a HashMap key changes its
     * hash, so contains and remove no longer find it there.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setReimbursedAmount(String reimbursedAmount) {
        this.reimbursedAmount = reimbursedAmount;
    }

    public void setUnreimbursedAmount(String unreimbursedAmount) {
        this.unreimbursedAmount = unreimbursedAmount;
    }

    /**
     * Prints all eleven fields with strings in single quotes, so a null itemId shows as
     * itemId='null'.
     */
    @Override
    public String toString() {
        return "AssocictionLinkedCostItem{" +
                "billId='" + billId + '\'' +
                ", check=" + check +
                ", companyId='" + companyId + '\'' +
                ", costId='" + costId + '\'' +
                ", costTypePid='" + costTypePid + '\'' +
                ", detailedAmount='" + detailedAmount + '\'' +
                ", expenseTypeName='" + expenseTypeName + '\'' +
                ", icon='" + icon + '\'' +
                ", itemId='" + itemId + '\'' +
                ", reimbursedAmount='" + reimbursedAmount + '\'' +
                ", unreimbursedAmount='" + unreimbursedAmount + '\'' +
                '}';
    }
}

/*
 * Holds a budget-check result for a cost bill as a nested tree. The top bean carries the module,
 * the approver flag and a list of per-type checks. Each check carries a list of budget messages,
 * and each message breaks its figures down into plain items and dimension items, which hold their
 * own items. Every amount is kept as a String, so callers must parse it before doing arithmetic.
 * Every class in the tree is Serializable, so the whole graph serializes as one object.
 */
package com.cydenix.base.model.documents;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class CostBillBudgetBean implements Serializable {

    public String module;
    public String levelType;
    public String moduleName;
    public boolean hasApprover;//有没有审批人
    /**
     * One entry per check type. Entries compare equal by type alone, so a Set, contains or indexOf
     * over this list treats two entries with the same type as the same entry.
     */
    public ArrayList<BillCheckInfoDTOSBean> billCheckInfoDTOS;


    /**
     * The nested list prints through ArrayList's toString. The entries inherit Object's toString,
     * so each prints as its class name and a hex hash, and that hash comes from type alone.
     */
    @Override
    public String toString() {
        return "CostBillBudgetBean{" +
                "module='" + module + '\'' +
                ", levelType='" + levelType + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", hasApprover=" + hasApprover +
                ", billCheckInfoDTOS=" + billCheckInfoDTOS +
                '}';
    }

    public static class BillCheckInfoDTOSBean implements Serializable {

        public String type;
        public String typeName;
        public String module;
        public String levelType;
        public String levelTypeName;
        public String costStandardItemId;
        public String billApprovalItemId;
        public ArrayList<MessagesBean> messages;
        public String tips;

        /**
         * Only type is compared, so two checks with different messages or tips are still equal
         * when their type strings match. Two null types are also equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BillCheckInfoDTOSBean that = (BillCheckInfoDTOSBean) o;
            return Objects.equals(type, that.type);
        }

        /**
         * Hashes type alone to stay in step with equals. Objects.hash wraps the value in an array,
         * so a null type hashes to 31, not 0.
         */
        @Override
        public int hashCode() {

            return Objects.hash(type);
        }

        //获取预算信息，剩余额度，已占用
        public static class MessagesBean implements MultiItemEntity, Serializable {
            public String name;
            public String budgetId;
            public String total;
            public String occupied;
            public String frozen;
            public String confirm;
            public String available;
            public String excess;
            public int point;
            public boolean exceed;
            public String period;
            public ArrayList<ItemsBean> items;
            /**
             * Dimension breakdown of this message. Each DimensionItems entry can carry its own
             * items list, which gives a second level of ItemsBean under the same message.
             */
            public ArrayList<DimensionItems> dimensionItems;

            public static class DimensionItems implements Serializable{
                public String title;
                public String dimensionName;
                public String amount;
                public String occupied;
                public String frozen;
                public String confirm;
                public String finalAllow;
                public String finalUsed;
                public String excess;
                public boolean exceed;
                public ArrayList<ItemsBean> items;
                public String budgetItemId;

            }

            /**
             * Leaf budget line used both in a message's items and in each dimension's items.
             * Unlike DimensionItems, it also carries a cost type id and name.
             */
            public static class ItemsBean implements Serializable{
                public String budgetItemId;
                public String title;
                public String dimensionName;
                public String amount;
                public String occupied;
                public String frozen;
                public String confirm;

                public String costTypeId;
                public String costTypeName;
            }

            /**
             * Returns the constant 0, so a multi-item adapter shows every message with the same
             * layout.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}

/*
 * Serializable budget-check result for a cost bill. Each instance holds module and level fields
 * plus a list of check entries, each entry holds a list of messages, and each message holds budget
 * figures with item and dimension breakdowns. All data sits in public fields with no accessors,
 * and the figures are kept as strings with no parsing. Only the check entry overrides equality.
 * Only the message type implements the com.chad.library adapter interface MultiItemEntity.
 */
package com.briletec.model.documents;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class CostBillBudgetBean implements Serializable {

    public String module;
    public String levelType;
    public String moduleName;
    public boolean hasApprover;
    public ArrayList<BillCheckInfoDTOSBean> billCheckInfoDTOS;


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
        public String levelType;
        public String module;
        public String billApprovalItemId;
        public String costStandardItemId;
        public String tips;
        public ArrayList<MessagesBean> messages;
        public String typeName;
        public String levelTypeName;


        /**
         * Two entries are equal when their type strings match, including when both are null,
         * whatever their other fields hold. For example, two entries with type "A" but different
         * modules collapse to one in a HashSet. The getClass test means a subclass instance never
         * equals a base one.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BillCheckInfoDTOSBean that = (BillCheckInfoDTOSBean) o;
            return Objects.equals(type, that.type);
        }

        /**
         * Hashes only type, keeping hashCode in step with equals.
         */
        @Override
        public int hashCode() {
            return Objects.hash(type);
        }

        public static class MessagesBean implements MultiItemEntity, Serializable {

            /**
             * 名称
             */
            public String name;

            public ArrayList<ItemsBean> items;

            public ArrayList<DimensionItems> dimensionItems;
            public boolean exceed; // 是否超支
            public String total;
            public String occupied;
            public String frozen;
            public String confirm;
            public String available;
            public String excess;
            public String period;
            public String budgetId;
            public int point;

            public static class ItemsBean implements Serializable {

                public String title;
                public String costTypeId;
                public String costTypeName;
                public String dimensionName;
                public String amount;
                public String occupied;
                public String frozen;
                public String confirm;
                public String budgetItemId;
            }

            /**
             * Repeats the budget figures per dimension and reuses ItemsBean for its own nested
             * items.
             */
            public static class DimensionItems implements Serializable {
                public String dimensionName;
                public boolean exceed; // 是否超支
                public String occupied;
                public String frozen;
                public String finalUsed;
                public String finalAllow;
                public String confirm;
                public String excess;
                public String budgetItemId;
                public String amount;
                public String title;
                public ArrayList<ItemsBean> items;

            }

            /**
             * Always returns 0, so a multi-item adapter maps every message to the same item type.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}

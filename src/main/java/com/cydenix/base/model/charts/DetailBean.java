/*
 * Wraps a paged table. DataBean carries the paging fields and the rows, and TitlesBean describes
 * the columns. All members are public fields that are set directly.
 */
package com.cydenix.base.model.charts;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DetailBean {

    public DataBean data;
    public List<TitlesBean> titles;
    public String company;

    public static class DataBean {

        public int contentSize;
        public Object extData;
        public boolean first;
        public boolean last;
        public Object tabId;
        public String totalElements;
        public String totalPages;
        public List<ContentBean> content;


        public static class ContentBean implements MultiItemEntity {

            public String billId;
            public List<String> content;

            /**
             * Always returns 0, so an adapter that switches on item type treats every row as the
             * same kind.
             */
            @Override
            public int getItemType() {
                return 0;//默认第一种
            }
        }
    }

    public static class TitlesBean {

        public String id;
        public String name;
        public boolean canSort;

        public TitlesBean(String id, String name, boolean canSort) {
            this.id = id;
            this.name = name;
            this.canSort = canSort;
        }

        /**
         * Leaves id and name null and canSort false, for code that fills the fields afterwards.
         */
        public TitlesBean() {

        }
    }
}

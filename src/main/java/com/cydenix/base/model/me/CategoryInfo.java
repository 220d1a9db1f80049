/*
 * Holds one category, identified by a code string, together with its list of options, each made of
 * an id, a category id and an attribute. Two constant code strings are defined alongside.
 */
package com.cydenix.base.model.me;

import java.util.List;

public class CategoryInfo {

    public static final String CODE_NAME = "POSITION_NAME";

    public static final String CODE_LEVEL = "POSITION_LEVEL";

    /**
     * categoryCode
     */
    private String categoryCode;

    /**
     * options
     */
    private java.util.List<CategoryItemInfo> options;

    public String getCategoryCode() {
        return categoryCode;
    }

    /**
     * Null until setOptions is called.
     */
    public List<CategoryItemInfo> getOptions() {
        return options;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setOptions(List<CategoryItemInfo> options) {
        this.options = options;
    }

    /**
     * An inner class, not a static one: each CategoryItemInfo needs an enclosing CategoryInfo
     * instance, so outside code must create it as outer.new CategoryItemInfo(), and each item
     * keeps a reference to that outer object.
     */
    public class CategoryItemInfo {

        /**
         * attribute
         */
        private String attribute;

        /**
         * categoryId
         */
        private String categoryId;

        /**
         * id
         */
        private String id;

        public String getAttribute() {
            return attribute;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getId() {
            return id;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

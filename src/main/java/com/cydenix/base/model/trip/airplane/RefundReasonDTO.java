/*
 * Holds two independent lists of options, each option a title, a describe text and a boxed Integer
 * value; both lists and all option fields are public, so direct writes bypass the setters and
 * nothing is checked.
 */
package com.cydenix.base.model.trip.airplane;

import java.util.List;

public class RefundReasonDTO {

    public List<Options> options1;
    public List<Options> options2;

    public static class Options {
        public String describe;
        public String title;
        /**
         * value is a boxed Integer, so it may be null, and unboxing a null value to int throws
         * NullPointerException.
         */
        public Integer value;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getValue() {
            return value;
        }

        public void setValue(Integer value) {
            this.value = value;
        }
    }

    public List<Options> getOptions1() {
        return options1;
    }

    public void setOptions1(List<Options> options1) {
        this.options1 = options1;
    }

    public List<Options> getOptions2() {
        return options2;
    }

    public void setOptions2(List<Options> options2) {
        this.options2 = options2;
    }

}

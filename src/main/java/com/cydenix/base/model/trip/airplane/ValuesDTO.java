/*
 * Holds a code, a value and a selection flag that starts false, with a toString that prints all
 * three.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;

public class ValuesDTO implements Serializable {
    private String code;
    private String value;
    private boolean isSelect;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ValuesDTO{" +
                "code='" + code + '\'' +
                ", value='" + value + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * Interface fields are implicitly public static final, so ValuesDTO.Type.all is the
     * compile-time constant "all".
     */
    public interface Type {
        String all = "all";
    }
}

/*
 * Holds one currency record as plain serializable fields with getters and setters. It also nests
 * AmountCode, a set of default currency constants. The three-argument constructor fills only code,
 * rate and name. toString prints every field for logging.
 */
package com.cydenix.base.model;

import java.io.Serializable;

public class CurrencyInfo implements Serializable {
    private String id;
    private String code;
    /**
     * createAt is a primitive long, so it reads 0 when never set, for example after the
     * three-argument constructor.
     */
    private long createAt;
    private String currency;
    private String currencyId;
    private String name;
    /**
     * The rate is kept as text, not a number, so callers parse it themselves; AmountCode.RATE uses
     * the same four-decimal text form.
     */
    private String rate;
    private String userId;
    private String userName;
    /**
     * currencyCount starts at 0 when unset.
     */
    private  int currencyCount;

    public CurrencyInfo() {
    }

    /**
     * The parameter order is code, rate, name, which differs from the order of the AmountCode
     * fields. For example, new CurrencyInfo(AmountCode.FUNCTIONALCURRENCYCODE, AmountCode.RATE,
     * AmountCode.NAME) gives an entry whose id, currency, currencyId, userId and userName stay
     * null.
     */
    public CurrencyInfo(String code, String rate, String name) {
        this.code = code;
        this.rate = rate;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCurrency() {
        return currency;
    }

    public int getCurrencyCount() {
        return currencyCount;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyCount(int currencyCount) {
        this.currencyCount = currencyCount;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "CurrencyInfo{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", createAt=" + createAt +
                ", currency='" + currency + '\'' +
                ", currencyId='" + currencyId + '\'' +
                ", name='" + name + '\'' +
                ", rate='" + rate + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", currencyCount=" + currencyCount +
                '}';
    }

    /**
     * Holds only constants; interface fields are implicitly public static final, so these are
     * compile-time strings shared by every caller.
     */
    public interface AmountCode {
        String FUNCTIONALCURRENCYCODE = "CNY";
        String NAME = "人民币";
        String RATE = "1.0000";
    }
}

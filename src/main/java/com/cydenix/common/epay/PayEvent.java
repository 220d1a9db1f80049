/*
 * Value object describing the outcome of a payment. It holds the payment type, a result code from
 * ErrorType and the class name of the caller it is meant for.
 */
package com.cydenix.common.epay;

public class PayEvent {

    /**
     * These defaults are always overwritten, because the only constructor assigns all three
     * fields.
     */
    public int type = Epay.TYPE_WECHAT;
    public int errorCode = ErrorType.SUCCESS;
    public String className;

    public PayEvent(int type, int errorCode, String className) {
        this.type = type;
        this.errorCode = errorCode;
        this.className = className;
    }

    /**
     * Result codes: 0 for success, -1 for failure, -2 for cancellation.
     */
    public interface ErrorType {

        /**
         * 错误码 成功
         */
        int SUCCESS = 0;

        /**
         * 错误码 失败
         */
        int FAILED = -1;

        /**
         * 错误码 取消
         */
        int CANCELLED = -2;
    }

}

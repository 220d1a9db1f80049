/*
 * Lists the document action states, each pairing a key string identical to the constant's name
 * with a Chinese display label, read through getKey() and getName().
 */
package com.cydenix.invoice.ui.documents;

public enum StateEnum {
    SUBMIT("SUBMIT", "提交"),
    UPDATE("UPDATE", "修改"),
    AGREE("AGREE", "同意"),
    REFUSE("REFUSE", "拒绝"),
    CANCEL("CANCEL", "撤销"),
    CANCEL_APPROVAL("CANCEL_APPROVAL", "撤回重审"),
    INVALID("INVALID", "作废"),
    CC("CC", "抄送"),
    REMIT("REMIT", "支付"),
    HANDOVER("HANDOVER", "交接"),
    REFUSE_ASSIGNER("REFUSE_ASSIGNER", "驳回指定人"),
    TRANSFER("TRANSFER", "转交"),
    ADD_VERIFY("ADD_VERIFY", "加签"),
    REJECT_INVOICE("REJECT_INVOICE", "驳回发票"),
    CONFIRM_INVOICE("CONFIRM_INVOICE", "确认收票"),
    FINISH_INVOICE("FINISH_INVOICE", "完成收票"),
    SUPPLEMENT_INVOICE("SUPPLEMENT_INVOICE", "补录发票"),
    COMPLETE_INVOICE("COMPLETE_INVOICE", "完成开票"),
    COMPLETE_COLLECTION("COMPLETE_COLLECTION", "收款完成"),
    AUTHORIZED_STRENGTH("AUTHORIZED_STRENGTH", "完成编制");

    private String key;
    private String name;

    /**
     * Key and label come straight from the constant's declaration.
     */
    private  StateEnum(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Enum constants are single shared instances, so these setters change the key or label for
     * every user of that constant for the rest of the process.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}

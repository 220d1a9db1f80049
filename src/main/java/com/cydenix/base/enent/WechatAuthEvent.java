/*
 * Has only public fields and no constructor, so code, type and jsonInvoice start null until
 * assigned.
 */
package com.cydenix.base.enent;

public class WechatAuthEvent {
    public interface TYPE{
        String binding = "binding";
        String invoice = "invoice";
    }

    public String code;
    public String type;
    public String jsonInvoice;
}

/*
 * Turns a map of billing fields into six titled rows in the fixed order of TITLES.
 */
package com.cydenix.mine.title.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票信息详情的行，取自开票信息（CompanyInfo 的字段）
 */
public class PayableItemData {
    /**
     * LinkedHashMap keeps insertion order, which becomes the row order.
     */
    private static final Map<String, String> TITLES = new LinkedHashMap<>();

    static {
        TITLES.put("name", "企业名称");
        TITLES.put("taxCode", "纳税人识别号");
        TITLES.put("address", "注册地址");
        TITLES.put("phone", "注册电话");
        TITLES.put("bank", "开户银行");
        TITLES.put("bankAccount", "银行账号");
    }

    public static List<PayableItemInfo> fromMap(Map<?, ?> map) {
        // A null map yields null, not an empty list; a missing key yields a row whose value is
        // null.
        if (map == null) {
            return null;
        }
        List<PayableItemInfo> items = new ArrayList<>();
        for (Map.Entry<String, String> e : TITLES.entrySet()) {
            items.add(new PayableItemInfo(e.getValue(), map.get(e.getKey())));
        }
        return items;
    }
}

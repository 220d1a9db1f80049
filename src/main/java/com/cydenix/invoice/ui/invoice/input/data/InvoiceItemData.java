/*
 * Builds the ordered field descriptors shown for each invoice type, fills them from a nested map
 * and can write edited values back into one. buildItems picks a fixed list of InvoiceItemInfo by
 * type and passes it to finishItems. That method first runs bindItem over every item, reading each
 * value by following the dotted key (such as "trainEx.rider") through nested maps. It then
 * flattens the array items and drops empty array-object items. fillMap and fillItem walk a bound
 * list the other way, writing each leaf value back under its dotted path and creating nested maps
 * as they go.
 */
package com.cydenix.invoice.ui.invoice.input.data;

import android.text.TextUtils;

import com.cydenix.base.constant.Constant;
import com.cydenix.common.util.ListUtil;
import com.blankj.utilcode.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static helpers, so no instance state; the list and map passed in are the only things a call
 * changes.
 */
public class InvoiceItemData {

    public static Map<String, String> labels;

    /**
     * Adds the varargs items to the end of the caller's list in the order given; a null list is
     * ignored.
     */
    public static void appendItems(List<InvoiceItemInfo> items, InvoiceItemInfo... appendItems) {
        if (items == null) {
            return;
        }
        // The varargs array is copied into a new ArrayList before addAll, so the result is the
        // same as adding the array elements one by one.
        List<InvoiceItemInfo> fillItems = new ArrayList<>(Arrays.asList(appendItems));
        items.addAll(fillItems);
    }

    /**
     * Wraps the items in a resizable ArrayList rather than returning the fixed-size Arrays.asList
     * view, because appendItems later adds to the list and finishItems removes from it.
     */
    private static List<InvoiceItemInfo> createList(InvoiceItemInfo... items) {
        return new ArrayList<>(Arrays.asList(items));
    }


    /**
     * 二次处理：绑定数据并展开列表项
     */
    private static List<InvoiceItemInfo> finishItems(List<InvoiceItemInfo> itemInfos, Map data) {
        if (itemInfos != null) {
            // 绑定数据
            for (InvoiceItemInfo itemInfo : itemInfos) {
                // bindItem returns at once when data is null, so with null data every descriptor
                // keeps its default value.
                bindItem(itemInfo, data);
            }
            // An index loop is used instead of for-each because removing from the list while
            // iterating it would throw ConcurrentModificationException.
            for (int i = 0; i < itemInfos.size(); i++) {
                InvoiceItemInfo itemInfo = itemInfos.get(i);
                // The children of each bound object are merged into one flat list, so the array's
                // children become leaf fields in row order.
                if (itemInfo.getItemType() == InvoiceItemInfo.ITEM_TYPE.TYPE_ARRAY) {
                    List<InvoiceItemInfo> lineItemInfos = itemInfo.getItems();
                    List<InvoiceItemInfo> mergeList = new ArrayList<>();
                    if (lineItemInfos != null) {
                        for (int j = 0; j < lineItemInfos.size(); j++) {
                            // Each leaf field keeps the groupIndex that bindItem gave it, so
                            // fillItem can later tell which row a flattened field came from.
                            mergeList.addAll(lineItemInfos.get(j).getItems());
                        }
                    }
                    // Clearing only the last field's line flag leaves separators between rows but
                    // none after the final one.
                    if (!ListUtil.isEmpty(mergeList)) {
                        // 最后一项去掉分隔线
                        mergeList.get(mergeList.size() - 1).setLine(false);
                        itemInfo.setItems(mergeList);
                    } else {
                        // An array with nothing to show keeps its place in the list with null
                        // children; only TYPE_ARRAY_OBJECT items are removed below.
                        itemInfo.setItems(null);
                    }
                }
                // 如果是行程单的数据，需要先把列表中空的数据去掉
                if (itemInfo.getItemType() == InvoiceItemInfo.ITEM_TYPE.TYPE_ARRAY_OBJECT &&
                        (itemInfo.getItems() == null || itemInfo.getItems().isEmpty())) {
                    itemInfos.remove(i);
                    // remove后自动向前排序一位，本次从那个位置继续判断
                    i--;
                }
            }
        }
        // This is the same list object that came in, now edited in place.
        return itemInfos;
    }


    /**
     * Delegates to buildItems with isInput set to true; the descriptors come back already bound to
     * data.
     */
    public static List<InvoiceItemInfo> getInputItems(final String type, final Map<String, Object> data) {
        return buildItems(type, data, true);
    }

    /**
     * Delegates to buildItems with isInput set to false.
     */
    public static List<InvoiceItemInfo> getPrintItems(final String type, final Map<String, Object> data) {
        return buildItems(type, data, false);
    }

    /**
     * A null type returns an empty list without touching data. A type that matches no branch also
     * ends with an empty list, which finishItems returns unchanged. Fields whose keys have a
     * prefix such as "trainEx." or "airEx." read from a nested map under that prefix in data.
     */
    public static List<InvoiceItemInfo> buildItems(final String type, final Map<String, Object> data, boolean isInput) {
        List<InvoiceItemInfo> itemInfos = new ArrayList<>();
        if (type == null) {
            return itemInfos;
        }
        // The train layout requires only the highlighted price-plus-tax field, capped at 13
        // characters. Its amount, tax rate and tax fields are built but hidden.
        if (Constant.trainType.equals(type)) {
            itemInfos = createList(
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "金额(不含税)", "amount").setMoneySeparator(true).setHideView(true).setMoney(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "税率", "taxRate").setHideView(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "税额", "tax").setMoneySeparator(true).setHideView(true).setMoney(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setMaxLength(12),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM, "乘车时间", "trainEx.certainTime"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "乘车人姓名", "trainEx.rider"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "身份证", "trainEx.userIdCard"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "车次", "trainEx.number"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "座位席别", "trainEx.seatLevel"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "始发站", "trainEx.startStation"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "终点站", "trainEx.destination")
            );
        } else if (Constant.generalType.equals(type) || Constant.specialType.equals(type) || Constant.vatElectronicType.equals(type) ||
                Constant.vatElectronicSpecialType.equals(type) || Constant.smallType.equals(type) || Constant.vatType.equals(type)) {
            // A missing "wasAllTaxFree" entry counts as false. A present value is unboxed, so it
            // must be a Boolean, or the cast throws ClassCastException.
            boolean allFree = data.get("wasAllTaxFree") != null ?
                    (boolean) data.get("wasAllTaxFree") : false;
            // Read-only layout: most fields use the two-argument constructor with no input type,
            // and the billing date is turned off with setEnable(false).
            itemInfos = createList(
                    new InvoiceItemInfo("金额(不含税)", "amount").setMoneySeparator(true).setMoney(true),
                    new InvoiceItemInfo("税额", "tax").setMoneySeparator(true).setMoney(true).setAllTaxFree(allFree),
                    new InvoiceItemInfo("价税合计", "amountTax").setMoneySeparator(true).setLine(true).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo("发票代码", "code"),
                    new InvoiceItemInfo("发票号码", "number"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setEnable(false),
                    new InvoiceItemInfo("校验码", "checkCode").setLine(true).setSplit(true),
                    new InvoiceItemInfo("购买方", "purchaserName"),
                    new InvoiceItemInfo("纳税人识别号", "purchaserTaxNo"),
                    new InvoiceItemInfo("地址、电话", "purchaserAddressPhone"),
                    Constant.tollType.equals(type) ? new InvoiceItemInfo("电子支付标识", "purchaserBank").setLine(true) :
                            new InvoiceItemInfo("开户行及账号", "purchaserBank").setLine(true),
                    new InvoiceItemInfo("销售方", "salesName"),
                    new InvoiceItemInfo("纳税人识别号", "salesTaxNo"),
                    new InvoiceItemInfo("地址、电话", "salesAddressPhone"),
                    new InvoiceItemInfo("开户行及账号", "salesBank"),
                    new InvoiceItemInfo("备注", "remark").setLine(true)
            );
            // Chooses the detail layout that shows unit price and quantity when type equals
            // Constant.smallType; every other type in this branch gets the amount, tax rate and
            // tax layout.
            if (Constant.smallType.equals(type)) {
                // The array's single child is an object descriptor with a null key. bindItem
                // clones it once per row of data["items"], and its fields then resolve against
                // that row's map.
                appendItems(itemInfos,
                        InvoiceItemInfo.createArray("查看明细", "items",
                                InvoiceItemInfo.createObject("查看明细", null,
                                        new InvoiceItemInfo("项目",
                                                "commodityName"),
                                        new InvoiceItemInfo("单价",
                                                "unitPrice").setMoneySeparator(true),
                                        new InvoiceItemInfo("数量",
                                                "quantity"),
                                        new InvoiceItemInfo("5", "amount").setSingle(true).setLine(true)
                                )).setTag("VATinvoice"));
            } else {
                // Each detail row has project name, amount, tax rate and tax; the tax field is
                // flagged single and draws the row's line.
                appendItems(itemInfos,
                        InvoiceItemInfo.createArray("查看明细", "items",
                                InvoiceItemInfo.createObject("查看明细", null,
                                        new InvoiceItemInfo("项目名称",
                                                "commodityName"),
                                        new InvoiceItemInfo("金额",
                                                "amount").setMoneySeparator(true),
                                        new InvoiceItemInfo("税率(%)",
                                                "taxRate"),
                                        new InvoiceItemInfo("税额",
                                                "tax").setMoneySeparator(true).setSingle(true).setLine(true)
                                )).setTag("VATinvoice"));
            }

        } else if (Constant.electronicSpecialType.equals(type) || Constant.allElectronicType.equals(type)) {
            // A shorter layout with no invoice code, check code, or address and bank fields. The
            // billing date is turned off and closes the section with a split line.
            itemInfos = createList(
                    new InvoiceItemInfo("金额(不含税)", "amount").setMoneySeparator(true).setMoney(true),
                    new InvoiceItemInfo("税额", "tax").setMoneySeparator(true).setMoney(true),
                    new InvoiceItemInfo("价税合计", "amountTax").setMoneySeparator(true).setLine(true).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo("发票号码", "number"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setEnable(false).setLine(true).setSplit(true),
                    new InvoiceItemInfo("购买方", "purchaserName"),
                    new InvoiceItemInfo("纳税人识别号", "purchaserTaxNo").setLine(true),
                    new InvoiceItemInfo("销售方", "salesName"),
                    new InvoiceItemInfo("纳税人识别号", "salesTaxNo"),
                    new InvoiceItemInfo("备注", "remark").setLine(true)
            );
            // Same detail-layout choice as the VAT branch, made by comparing type with
            // Constant.smallType.
            if (Constant.smallType.equals(type)) {
                appendItems(itemInfos, InvoiceItemInfo.createArray("查看明细", "items",
                        InvoiceItemInfo.createObject("查看明细", null,
                                new InvoiceItemInfo("项目", "commodityName"),
                                new InvoiceItemInfo("单价", "unitPrice").setMoneySeparator(true),
                                new InvoiceItemInfo("数量", "quantity"),
                                new InvoiceItemInfo("金额", "amount").setMoneySeparator(true).setSingle(true).setLine(true)
                        )).setTag("VATinvoice")
                );
            } else {
                // Appended at the end, so the detail array comes after the remark field and
                // finishItems flattens it into the rows shown.
                appendItems(itemInfos, InvoiceItemInfo.createArray("查看明细", "items",
                        InvoiceItemInfo.createObject("查看明细", null,
                                new InvoiceItemInfo("项目名称", "commodityName"),
                                new InvoiceItemInfo("金额", "amount").setMoneySeparator(true),
                                new InvoiceItemInfo("税率(%)", "taxRate"),
                                new InvoiceItemInfo("税额", "tax").setMoneySeparator(true).setSingle(true).setLine(true)
                        )).setTag("VATinvoice")
                );
            }
        } else if (Constant.tollType.equals(type)) {
            // An editable layout in which every field has an explicit input type. Amount and tax
            // are hidden, and the billing date shows a prompt to pick a date.
            itemInfos = createList(
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "金额(不含税)", "amount").setMoneySeparator(true).setMoney(true).setHideView(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "税额", "tax").setMoneySeparator(true).setMoney(true).setHideView(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setLine(true).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setHint("请选择开票日期"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "校验码", "checkCode").setLine(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "购买方", "purchaserName"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "纳税人识别号", "purchaserTaxNo"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "地址、电话", "purchaserAddressPhone"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "开户行及账号", "purchaserBank").setLine(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "销售方", "salesName"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "纳税人识别号", "salesTaxNo"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "地址、电话", "salesAddressPhone"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "开户行及账号", "salesBank"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "备注", "remark").setLine(true)
            );
            // The detail layout is chosen by comparing type with Constant.smallType, as in the
            // branches above.
            if (Constant.smallType.equals(type)) {
                appendItems(itemInfos, InvoiceItemInfo.createArray("查看明细", "items",
                        InvoiceItemInfo.createObject("查看明细", null,
                                new InvoiceItemInfo("项目", "commodityName"),
                                new InvoiceItemInfo("单价", "unitPrice").setMoneySeparator(true),
                                new InvoiceItemInfo("数量", "quantity"),
                                new InvoiceItemInfo("金额", "amount").setMoneySeparator(true).setSingle(true).setLine(true)
                        )).setTag("VATinvoice")
                );
            } else {
                // The detail fields have no input type, so they are built with the same
                // two-argument constructor the read-only branches use.
                appendItems(itemInfos, InvoiceItemInfo.createArray("查看明细", "items",
                        InvoiceItemInfo.createObject("查看明细", null,
                                new InvoiceItemInfo("项目名称", "commodityName"),
                                new InvoiceItemInfo("金额", "amount").setMoneySeparator(true),
                                new InvoiceItemInfo("税率(%)", "taxRate"),
                                new InvoiceItemInfo("税额", "tax").setMoneySeparator(true).setSingle(true).setLine(true)
                        )).setTag("VATinvoice")
                );
            }
        } else if (Constant.busType.equals(type)) {
            // Bus layout: the code is capped at 15 characters and the number at 20. Time,
            // stations, rider and ID card come from the nested "busEx" map.
            itemInfos = createList(
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "金额(不含税)", "amount").setMoneySeparator(true).setHideView(true).setMoney(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "税率", "taxRate").setHideView(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "税额", "tax").setMoneySeparator(true).setHideView(true).setMoney(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM, "时间", "busEx.certainTime"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "出发车站", "busEx.startStation"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "到达车站", "busEx.destination"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "姓名", "busEx.rider"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "身份证", "busEx.userIdCard")
            );
        } else if (Constant.taxiType.equals(type)) {
            // Taxi layout: has no hidden amount or tax fields. Car number, mileage and pick-up and
            // drop-off times come from "taxiEx", and "area" is a top-level field.
            itemInfos = createList(
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "车牌号", "taxiEx.carNumber"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "里程", "taxiEx.mileage"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM, "上车时间", "taxiEx.upTime"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM, "下车时间", "taxiEx.downTime"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "发票所在地", "area")
            );
        } else if (Constant.airType.equals(type)) {
            // The fare-breakdown object has a null key, so bindItem and fillItem use the top-level
            // map for its children, whose own keys start with "airEx.". The itinerary array reads
            // the list at "airEx.itineraries". Its first child has an empty key, so binding and
            // fillItem both skip it.
            itemInfos = createList(
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true)
                            .setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "金额(不含税)", "amount").setMoneySeparator(true).setHideView(true).setMoney(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "税率", "taxRate").setHideView(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "税额", "tax").setMoneySeparator(true).setHideView(true).setMoney(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "电子客票号码", "number"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "验证码", "airEx.verificationCode"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "乘客姓名", "airEx.name"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "身份证号", "airEx.idCard"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "销售单位代号", "airEx.salesCode"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "填开单位", "airEx.unit").setLine(true),
                    InvoiceItemInfo.createObject("", null,
                            new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "票价", "airEx.fare").setMoneySeparator(true).setMaxLength(13),
                            new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "燃油附加费", "airEx.fuelSurcharges").setMoneySeparator(true).setMaxLength(13),
                            new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "民航发展基金", "airEx.airportImprovementFee").setMoneySeparator(true).setMaxLength(13),
                            new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "保险费", "airEx.premium").setMoneySeparator(true).setMaxLength(13),
                            new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "总额", "airEx.total").setMoneySeparator(true).setMaxLength(13).setLine(true)
                    ).setTag("AirInvoice"),
                    InvoiceItemInfo.createArray("行程明细", "airEx.itineraries",
                            InvoiceItemInfo.createObject("行程明细", null,
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "行程信息", "").setTag("InvoiceDetailDeleteTitle"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "出发站", "startStation").setCanDelete(true),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "到达站", "destination"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "航班号", "number"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "乘机日期", "certainDate"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM, "乘机时间", "certainTime"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "座位等级", "seatLevel").setLine(true)
                            )
                    ).setTag("AirTaxInvoice")
            );
        } else if (Constant.roadTollType.equals(type)) {
            // Road toll layout: time uses hour-minute-second input and the highway flag is chosen
            // in a dialog. The entrance station draws a separator line.
            itemInfos = createList(
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HMS, "时间", "roadTollEx.time"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "车型", "roadTollEx.carType"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "入口站", "roadTollEx.entrance").setLine(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "出口站", "roadTollEx.exit"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "车牌号", "roadTollEx.carNumber"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT_DIALOG, "是否高速", "roadTollEx.highwayFlag")
            );
        } else if (Constant.fixedType.equals(type)) {
            // Fixed-amount layout: only price-plus-tax, code, number, date and area.
            itemInfos = createList(
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "发票所在地", "area")
            );
        } else if (Constant.machineType.equals(type)) {
            // Machine-printed layout: price, code, number and date, then the check code, buyer and
            // seller fields, with no address or bank fields.
            itemInfos = createList(
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "校验码", "checkCode"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "购买方", "purchaserName"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "纳税人识别号", "purchaserTaxNo"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "销售方", "salesName"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "纳税人识别号", "salesTaxNo")
            );
        } else if (Constant.motorVehicleType.equals(type)) {
            // Read-only motor vehicle layout. Tax rate and tax come from "motorVehicleEx", and the
            // top-level "amount" is shown last under the pre-tax price label.
            itemInfos = createList(
                    new InvoiceItemInfo("价税合计", "amountTax").setMoneySeparator(true).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo("发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo("发票号码", "number").setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true).setEnable(false),
                    new InvoiceItemInfo("购买方", "purchaserName"),
                    new InvoiceItemInfo("纳税人识别号", "purchaserTaxNo"),
                    new InvoiceItemInfo("销售方", "salesName"),
                    new InvoiceItemInfo("纳税人识别号", "salesTaxNo"),
                    new InvoiceItemInfo("地址、电话", "salesAddressPhone"),
                    new InvoiceItemInfo("开户行及账号", "salesBank").setLine(true),
                    new InvoiceItemInfo("税率(%)", "motorVehicleEx.taxRate"),
                    new InvoiceItemInfo("税额", "motorVehicleEx.tax").setMoneySeparator(true),
                    new InvoiceItemInfo("不含税价", "amount")
            );
        } else if (Constant.secondHandCarType.equals(type)) {
            // Read-only used-car layout. Buyer and seller addresses and phone numbers come from
            // "secondHandCarEx", while names and ID numbers use the shared top-level keys.
            itemInfos = createList(
                    new InvoiceItemInfo("车价合计", "amountTax").setMoneySeparator(true).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo("发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo("发票号码", "number").setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true).setEnable(false),
                    new InvoiceItemInfo("买方单位/个人", "purchaserName"),
                    new InvoiceItemInfo("单位代码/身份证号码", "purchaserTaxNo"),
                    new InvoiceItemInfo("买方单位/个人住址", "secondHandCarEx.purchaserAddress"),
                    new InvoiceItemInfo("买方电话", "secondHandCarEx.purchaserPhone"),
                    new InvoiceItemInfo("卖方单位/个人", "salesName"),
                    new InvoiceItemInfo("单位代码/身份证号码", "salesTaxNo"),
                    new InvoiceItemInfo("卖方单位/个人住址", "secondHandCarEx.salesAddress"),
                    new InvoiceItemInfo("卖方电话", "secondHandCarEx.salesPhone")
            );
        } else if (Constant.otherType.equals(type)) {
            // The smallest manual layout: price, code, number and date.
            itemInfos = createList(
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate")
            );
        } else if (Constant.internationalType.equals(type)) {
            // Items are added to the empty list made at the start instead of going through
            // createList; the result is the same mutable list. The currency field is what makes
            // fillItem default the currency to CNY.
            itemInfos.add(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT_CURRENCY, "币种", "currencyCode").setRequired(true));
            // A negative-amount input type, so this layout accepts negative totals; the number
            // field allows up to 50 characters.
            itemInfos.add(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE_NEGATIVE, "价税合计", "amountTax").setMoneySeparator(true).setHint("请输入价税合计金额").setRequired(true).setHighlight(true));
            itemInfos.add(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMaxLength(50));
            itemInfos.add(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setRequired(true).setLine(true).setHint("请选择日期"));
            itemInfos.add(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "销方名称", "salesName").setRequired(true));
            itemInfos.add(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "购方名称", "purchaserName").setRequired(true));
        }
        // All branches, including the empty result for an unknown type, pass through the same
        // bind-and-flatten step.
        return finishItems(itemInfos, data);
    }

    /**
     * 把数据填充到map中
     */
    public static Map fillMap(List<InvoiceItemInfo> infoList, Map data) {
        for (InvoiceItemInfo itemInfo : infoList) {
            fillItem(itemInfo, data);
        }
        return data;
    }

    /**
     * Object descriptors write nothing under their own key; their children write straight into
     * resultMap. Leaf and array descriptors write under their dotted key, and an empty key writes
     * nothing.
     */
    public static void fillItem(InvoiceItemInfo itemInfo, Map resultMap) {
        if (itemInfo.getItemType() == InvoiceItemInfo.ITEM_TYPE.TYPE_OBJECT) {
            for (InvoiceItemInfo item : itemInfo.getItems()) {
                fillItem(item, resultMap);
            }
        } else {
            String key = itemInfo.getKey();
            if (!TextUtils.isEmpty(key)) {
                // The key is split on literal dots, so "trainEx.rider" gives ["trainEx", "rider"].
                // A key with no dot gives one segment, which is written directly.
                String[] keys = key.split("\\.");
                Map map = resultMap;
                for (int index = 0; index < keys.length; index++) {
                    String k = keys[index];
                    // Only the last segment receives a value; earlier segments only pick the
                    // nested map to write into.
                    if (index == keys.length - 1) {
                        if (itemInfo.getItemType() == InvoiceItemInfo.ITEM_TYPE.TYPE_ARRAY || itemInfo.getItemType() == InvoiceItemInfo.ITEM_TYPE.TYPE_ARRAY_OBJECT) {
                            // 如果是行程明细处理方式不同
                            if ("airEx.itineraries".equals(key)) {
                                // The flattened itinerary fields are grouped back into one map per
                                // row. A new map starts whenever a field's groupIndex differs from
                                // the running index, which counts up from -1. Example: fields with
                                // groupIndex 0,0,1,1 make two maps, each keyed by field key
                                // without the "airEx." prefix.
                                List itineraries = new ArrayList();
                                int itemIndex = -1;
                                Map itinerary = null;
                                for (InvoiceItemInfo item : itemInfo.getItems()) {
                                    // Grouping relies on the fields being in row order with group
                                    // indexes counting up by one from 0, which is the order that
                                    // bindItem and finishItems produce.
                                    if (item.getGroupIndex() != itemIndex) {
                                        if (itinerary != null) {
                                            itineraries.add(itinerary);
                                        }
                                        itemIndex++;
                                        itinerary = new HashMap();
                                    }
                                    // 按照字段组合map
                                    if (!TextUtils.isEmpty(item.getKey()) && itinerary != null) {
                                        // Fields with an empty key, such as the row title, are
                                        // left out of the row map.
                                        itinerary.put(item.getKey(), item.getValue());
                                    }
                                }
                                // The last group is added after the loop, because a map is only
                                // pushed when the next group starts.
                                if (itinerary != null) {
                                    itineraries.add(itinerary);
                                }
                                // The existing list under "airEx" is cleared and refilled in
                                // place, so anything holding that list sees the new rows.
                                List list = (List) map.get(k);
                                list.clear();
                                list.addAll(itineraries);

                            } else if (itemInfo.getItems() != null && !itemInfo.getItems().isEmpty()) {
                                // Other arrays write into the list under their key, creating it
                                // when absent. They then fill the row map at this descriptor's
                                // index in the list, so that row must already exist.
                                List list = (List) map.get(k);
                                if (list == null) {
                                    list = new ArrayList();
                                    map.put(k, list);
                                }
                                // 取出map
                                Map objMap = (Map) list.get(itemInfo.getIndex());
                                for (InvoiceItemInfo item : itemInfo.getItems()) {
                                    fillItem(item, objMap);
                                }
                            }
                        } else {
                            // 币种为空时默认CNY
                            if (itemInfo.getItemType() == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT_CURRENCY) {
                                // An empty or null currency is stored as "CNY". This write goes to
                                // resultMap, which for the single-segment key currencyCode is the
                                // same map as map.
                                if (itemInfo.getValue() == null || TextUtils.isEmpty(itemInfo.getValue().toString())) {
                                    resultMap.put(k, "CNY");
                                } else {
                                    resultMap.put(k, itemInfo.getValue());
                                }
                            } else {
                                // Null values are written as well, so a cleared field replaces the
                                // old entry with null instead of leaving it.
                                map.put(k, itemInfo.getValue());
                            }
                        }
                    } else {
                        // The nested map for a prefix is looked up in resultMap and created when
                        // absent. Example: "busEx.rider" with no "busEx" entry puts a new HashMap
                        // under "busEx", then stores rider in it.
                        map = (Map) resultMap.get(k);
                        if (map == null) {
                            map = new HashMap();
                            resultMap.put(k, map);
                        }
                    }
                }
            }
        }
    }

    /**
     * 从data中递归取到对象属性
     */
    private static Object resolveValue(InvoiceItemInfo itemInfo, Map data) {
        // Follows the dotted key through nested maps. When a step reaches a value that is not a
        // Map, the remaining segments are skipped and that value is returned. Example: key "a.b"
        // with data["a"] = "x" returns "x". A missing segment gives null.
        Object result = data;
        String key = itemInfo.getKey();
        // A null key returns null without reading data; an empty key splits to one empty segment
        // and looks that up.
        if (key == null) {
            return null;
        }
        String[] keys = key.split("\\.");
        for (String k : keys) {
            if (result instanceof Map) {
                result = ((Map) result).get(k);
            }
        }
        return result;
    }

    /**
     * Binds values into the descriptor tree in place; array descriptors have their children
     * replaced by clones, one set per data row.
     */
    private static void bindItem(InvoiceItemInfo itemInfo, Map<String, Object> data) {
        if (data == null) {
            return;
        }
        // An object with a key moves down to the nested map at that key before binding its
        // children. With a null key, such as the air fare object, the children resolve against the
        // current map.
        if (itemInfo.getItemType() == InvoiceItemInfo.ITEM_TYPE.TYPE_OBJECT) {
            // 对象 直接深度递归
            if (itemInfo.getKey() != null) {
                Object obj = resolveValue(itemInfo, data);
                // A missing nested map leaves all of the object's children unbound instead of
                // binding them against the outer map.
                if (obj == null) {
                    return;
                }
                // A non-map value is logged and skipped, so a wrong data shape leaves the fields
                // empty and nothing is thrown.
                if (!(obj instanceof Map)) {
                    LogUtils.e("配置了一个非对象类型");
                    return;
                }
                data = (Map) obj;
            }

            // Indexed access over getItems(); children are bound in place, and an array child gets
            // its own children replaced.
            for (int i = 0; i < itemInfo.getItems().size(); i++) {
                bindItem(itemInfo.getItems().get(i), data);
            }
        } else if (itemInfo.getItemType() == InvoiceItemInfo.ITEM_TYPE.TYPE_ARRAY ||
                itemInfo.getItemType() == InvoiceItemInfo.ITEM_TYPE.TYPE_ARRAY_OBJECT) {
            // 通过key取到列表数据
            List itemList = (List) resolveValue(itemInfo, data);
            // With no list in data, the array keeps its prototypes, and finishItems later flattens
            // their unbound fields.
            if (itemList == null) {
                return;
            }
            // 每条数据复制一份控件描述
            List<InvoiceItemInfo> prototypes = itemInfo.getItems();

            // valueItems collects the clones for every row, in row order with each row's
            // prototypes in their declared order.
            List<InvoiceItemInfo> valueItems = new ArrayList<>();
            // 从数据列表中循环填充数据
            boolean singleFlag = false;
            // Each element must be a Map, or the cast throws ClassCastException. Example: three
            // rows and one object prototype give three clones with groupIndex 0, 1 and 2.
            for (int i = 0; i < itemList.size(); i++) {
                Map singleData = (Map) itemList.get(i);

                // 循环所有子控件
                for (InvoiceItemInfo prototype : prototypes) {
                    // singleFlag is shared across every row, so a prototype marked single is
                    // cloned only for the first row and skipped for the rest.
                    if (prototype.isSingle()) {
                        if (singleFlag) {
                            continue;
                        }
                        singleFlag = true;
                    }
                    // Each row needs its own clone; binding the prototype itself would make every
                    // row show the last row's values. The clone's children are iterated, so each
                    // prototype here must have a non-null child list.
                    InvoiceItemInfo item = prototype.clone();
                    for (InvoiceItemInfo subItem : item.getItems()) {
                        subItem.setGroupIndex(i);
                    }
                    // The clone is bound against the row map, so child keys such as
                    // "commodityName" resolve relative to that row.
                    bindItem(item, singleData);
                    valueItems.add(item);
                }
            }
            // The prototypes are replaced, so binding the same descriptor list a second time would
            // clone from the bound rows instead of the original templates.
            itemInfo.setItems(valueItems);
        } else {
            // Descriptors with an empty key, such as the itinerary title, keep whatever value they
            // already hold.
            if (TextUtils.isEmpty(itemInfo.getKey())) {
                return;
            }
            // Missing data sets the value to null, overwriting any earlier value.
            itemInfo.setValue(resolveValue(itemInfo, data));
        }
    }
}

/*
 * Turns fixed JSON option lists into id-to-name maps, and JSON text into ValueInfo lists, using
 * Gson. Each create method feeds one constant to parseOptionMap, and valuesToList pulls the values
 * out of such a map by index.
 */
package com.cydenix.invoice.util;

import com.cydenix.base.model.dialog.CommonDialogInfo;
import com.cydenix.base.model.invoice.ValueInfo;
import com.cydenix.base.util.MyTreeMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ParamUtil {
    /**
     * The keys are unquoted, which Gson accepts because its fromJson methods read leniently; each
     * entry maps onto a CommonDialogInfo id and name.
     */
    public static final String AUDIT_STATUS_JSON ="[{ id: \"-1\", name: \"全部\" },{id: \"0\", name: \"未审核\" },{id: \"1\", name: \"已审核\" }]";
    public static final String TAXPAYER_TYPE_JSON ="[{ id: \"1\", name: \"一般纳税人\" },{id: \"2\", name: \"小规模纳税人\" }]";
    public static final String YES_NO_JSON ="[{ id: \"0\", name: \"否\" },{id: \"1\", name: \"是\" }]";
    public static final String TICKET_TYPE_JSON ="[{id: \"INTERNATIONAL\", name: \"国际小票\" },{ id: \"BUS\", name: \"客运汽车\" },{id: \"ROAD_TOLL\", name: \"过路费\" },{id: \"OTHER\", name: \"其它票据\" }]";

    public static List<String> valuesToList(MyTreeMap<String, String> value){
        List<String> list = new ArrayList<>();
        // A null map yields null rather than an empty list, while an empty map yields an empty
        // list.
        if(value == null) return null;
        for (int i = 0; i < value.size(); i++){
            list.add(value.get(i));
        }
        return list;
    }

    /**
     * 获取审核状态参数map
     * @return -1：全部 0：未审核 1：已审核
     */
    public static MyTreeMap<String, String> createAuditStatusMap(){
        return parseOptionMap(AUDIT_STATUS_JSON);
    }

    /**
     * 获取纳税人类型参数map
     * @return 1：一般纳税人 2：小规模纳税人
     */
    public static MyTreeMap<String, String> createTaxpayerTypeMap(){
        return parseOptionMap(TAXPAYER_TYPE_JSON);
    }

    /**
     * 获取是否参数map
     * @return 0：否 1：是
     */
    public static MyTreeMap<String, String> createYesNoMap(){
        return parseOptionMap(YES_NO_JSON);
    }

    public static List<ValueInfo> parseValueInfoList(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build ValueInfo objects instead of generic maps.
        Type listType = new TypeToken<List<ValueInfo>>() {}.getType();
        return new Gson().fromJson(json, listType);
    }

    public static MyTreeMap<String, String> parseOptionMap(String json) {
        Type listType = new TypeToken<List<CommonDialogInfo>>() {}.getType();
        List<CommonDialogInfo> list = new Gson().fromJson(json, listType);

        MyTreeMap<String, String> optionMap = new MyTreeMap<>();
        for (int i = 0; i < list.size(); i++){
            CommonDialogInfo bean = list.get(i);
            // Null array elements are skipped; for every other entry, the id becomes the key and
            // the name the value.
            if(bean != null) optionMap.put(bean.getId(),bean.getName());
        }
        return optionMap;
    }
}

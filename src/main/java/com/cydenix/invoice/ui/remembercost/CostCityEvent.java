/*
 * An event object that pairs a CostCityInfo with an int type in public, mutable fields; toString
 * labels the type as "type" rather than "eventType".
 */
package com.cydenix.invoice.ui.remembercost;

import com.cydenix.base.model.cost.CostCityInfo;

/**
 * Description:携带城市信息的事件
 */
public class CostCityEvent {

    public CostCityInfo costCityInfo;
    public int eventType;

    public CostCityEvent(CostCityInfo costCityInfo, int type) {
        this.costCityInfo = costCityInfo;
        this.eventType = type;
    }

    @Override
    public String toString() {
        return "CostCityEvent{" +
                "costCityInfo=" + costCityInfo +
                ", type=" + eventType +
                '}';
    }
}

/*
 * A ProcessBean that also carries a leave date next to the name and start date.
 */
package com.cydenix.invoice.widget.layout.process;

public class StayBean extends ProcessBean {

    private String leaveDate;

    public StayBean(String name, String startDate, String leaveDate) {
        super(name, startDate);
        this.leaveDate = leaveDate;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }
}

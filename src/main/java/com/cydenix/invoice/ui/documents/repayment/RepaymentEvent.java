/*
 * Empty marker event. Receiving one makes RepaymentHistoryActivity reload its list.
 */
package com.cydenix.invoice.ui.documents.repayment;

import java.io.Serializable;

public class RepaymentEvent implements Serializable {
}

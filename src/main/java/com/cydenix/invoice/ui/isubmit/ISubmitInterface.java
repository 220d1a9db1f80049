/*
 * Handles bill submission results: the resubmission value, error codes, and user or department
 * warnings.
 */
package com.cydenix.invoice.ui.isubmit;

public interface ISubmitInterface {
    void setReeditSubmission(final String reeditSubmission);

    void onSubmitError(int code, String response, final String msg);

    void showUserWarning(final String msg, String response);

    void showDepartmentWarning(String msg, String response);
}

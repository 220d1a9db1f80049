/*
 * A shared set of named string constants for forms, bills and statuses. Each constant stores its
 * string in value through the constructor, and callers read it with getValue, as
 * BudgetUsedDetailsActivity does with CNY. Because an enum constant is one shared instance,
 * setValue or a write to the public field changes that string for every caller in the process.
 */
package com.cydenix.invoice.ui.documents;

public enum ConstantConfig {

    /**
     * The trailing space separates the currency code from the amount it is put in front of.
     */
    CNY("CNY "),
    NODATA("无"),
    LINE("— —"),
    DATA("data"),
    AM("AM"),
    PM("PM"),
    SUBSIDYTYPEID("subsidyTypeId"),
    PROJECTID("projectId"),
    DURATION("duration"),
    SUBAMOUNT("subamount"),
    TRAVEL("TRAVEL"),// 差旅费
    /**
     * TRAVEL and SUBTRAVEL differ only in letter case. String.equals is case-sensitive, so each
     * one matches only its exact spelling.
     */
    SUBTRAVEL("travel"),
    TRAVELTIME("travelTime"),
    HOURS("hours"),
    PURCHASE("purchase"),
    SUBSIDY("subsidy"),
    CONSUMECITY("consumeCity"),
    PAYMENT("payment"),
    SUBREASON("subreason"),
    BILLITEMS("billItems"),
    CUSTOM("CUSTOM"),
    PAYEENAME("payeeName"),
    BORROWLIST("borrowList"),
    SUBIDY("subidy"),
    REFRESHSUBIDY("refreshSubidy"),
    REASON("reason"),
    SELECTFILEDIALOG("SelectFileDialog"),
    /*审核异常-预算不足*/
    BUDGET_OVERRUN("BUDGET_OVERRUN"),
    /*审核异常-费用标准超标*/
    COST_OVERRUN("COST_OVERRUN"),
    /*采购申请, 供应商不匹配*/
    SUPPLIER_NOT_MATCH("SUPPLIER_NOT_MATCH"),
    /*超标申请*/
    OVER_APPLY("OVER_APPLY"),
    /* 未选择预算 */
    UNOCCUPIED_BUDGET("UNOCCUPIED_BUDGET"),
    /* 预算充足 */
    BUDGET_NOT_OVERRUN("BUDGET_NOT_OVERRUN"),
    COMPANYID("companyId"),
    LEAVETYPEINFOS("leaveTypeInfos"),
    SELECT("select"),
    COST("COST"),
    /*状态
     * 1、等待状态 WAIT
     * 2、请选状态 PROMPT
     * 3、滞后提交 FORBID*/
    WAIT("WAIT"),
    PROMPT("PROMPT"),
    FORBID("FORBID"),
    TRAVELAPPROVAL("travelApproval"),
    /*报账类型*/
    FUND_TRANSFER_RECEIPTS("FUND_TRANSFER_RECEIPTS"),
    /*单据状态(AUDIT(审批中)、ADOPT(已完成)、CANCEL(已作废)、REFUSE(已驳回)、EXPIRED(单据已过期)、FAILING(已撤回)） */
    AUDIT("AUDIT"),
    /**
     * These values equal the literal strings that getStatusColor and getStatusIcon compare
     * against. Those methods use literals, so changing a value here does not change their checks.
     */
    ADOPT("ADOPT"),
    REFUSE("REFUSE"),
    CANCEL("CANCEL"),
    FAILING("FAILING"),
    EXPIRED("EXPIRED"),
    SCRAP("SCRAP"),
    /*差旅申请*/
    TRAVEL_APPROVAL("TRAVEL_APPROVAL"),
    TOTAL("TOTAL"),
    /*加班*/
    OVERTIMETIME("overtimeTime"),
    OVERTIME("OVERTIME"),
    SUBOVERTIME("overtime"),
    OVERTIMEUSERIDS("overtimeUserIds"),
    DAY("DAY"),
    SUBDAY("day"),
    DATEAREAOUT("dateAreaOut"),
    AND("AND"),
    ORDINAL("ORDINAL"),
    OR("OR"),
    ADD("ADD"),
    APPLY("APPLY"),
    VERIFY("VERIFY"),
    CASHIER("CASHIER"),
    CC("CC"),
    UNBOUND("UNBOUND"),
    BINDING_WAIT("BINDING_WAIT"),
    REIMBURSE("REIMBURSE"),
    REIMBURSED("REIMBURSED"),
    AMOUNT("amount"),
    NEEDPAYAMOUNT("needPayAmount"),
    WRITEOFFAMOUNT("writeOffAmount"),
    COMPANYBEARAMOUNT("companyBearAmount"),
    APPLICATION_DETAIL("APPLICATION_DETAIL"),
    INVOICE("invoice"),
    /*组件类型*/
    TEXTAREA("textarea"),
    RADIO("radio"),
    BEGINPLACE("beginPlace"),
    ENDPLACE("endPlace"),
    CITY("city"),
    FILE("file"),
    FILEJSON("fileJson"),
    PARTNER("partner"),
    EXPENSETYPE("expenseType"),
    CHECKBOX("checkbox"),
    TEXT("text"),
    POSITION("position"),
    CONNECT("CONNECT"),
    SUBCONNECT("connect"),
    PAYMENT_APPLICATION_DETAIL("PAYMENT_APPLICATION_DETAIL"),
    ACCOUNT("account"),
    LIST_ACCOUNT("listAccount"),
    SUBBANKACCOUNTID("subBankAccountId"),
    BANKACCOUNTID("bankAccountId"),
    APPROVAL("approval"),
    BUDGET_FILLIN("BUDGET_FILLIN"),
    /**
     * As with CONTRACT and SUBCONTRACT further down, APPROVAL and SUBAPPROVAL hold the same word
     * in different case, with the names swapped relative to the values.
     */
    SUBAPPROVAL("APPROVAL"),
    LOAN("loan"),
    DEDUCTIONCONTRACT("deductionContract"),
    DEDUCTIONPAYMENT("deductionPayment"),
    TOTALCOUNT("totalCount"),
    FLOWFOOTER("flowfooter"),
    COSTSHARING("costSharing"),
    OPERATIONRECORD("OperationRecord"),
    DATEAREA("dateArea"),
    DETAILSHEADER("detailsheader"),
    COSTDETAILSHEADER("costdetailsheader"),
    MONEY("money"),
    MAINTRIP("mainTrip"),
    CONSUMEAMOUNT("consumeAmount"),
    CONSUMESUBSIDYAMOUNT("consumeSubsidyAmount"),
    PRESUBLABELTEXT("preSubLabelText"),
    PREOPENBANK("preOpenBank"),
    PREBANKNAME("preBankName"),
    PREBANKACCOUNT("preBankAccount"),
    GOCOMEUNITTAXCODE("goComeUnitTaxCode"),
    GOCOMEUNITOPENBANK("goComeUnitOpenBank"),
    GOCOMEUNITACCOUNT("goComeUnitAccount"),
    GOCOMEUNITCONTACTPHONE("goComeUnitContactPhone"),
    GOCOMEUNITADDRESS("goComeUnitAddress"),
    CONTRACTAMOUNTED("contractAmounted"),
    LABELTEXT("labelText"),
    TRAVELAPPROVALSUBSIDYAMOUNT("travelApprovalSubsidyAmount"),
    PAYMENTSUPPLIERAMOUNTED("paymentSupplierAmounted"),
    PAYMENTSUPPLIERPENDINGAMOUNT("paymentSupplierPendingAmount"),
    CONTRACT("contract"),
    RETURN_CONTRACT("returnContract"),
    CELL_CONTRACT_COLLECTION("CELL_CONTRACT_COLLECTION"),
    CELL_CONTRACT_INVOICE("CELL_CONTRACT_INVOICE"),
    SUBCONTRACT("CONTRACT"),
    CELL_CONTRACT("CELL_CONTRACT"),
    CONTRACTRATIO("contractRatio"),
    RETURNRATE("returnRate"),
    CONTRACTAMOUNT("contractAmount"),
    CONTRACTSUBAMOUNT("contractSubAmount"),
    CELLCONTRACTSUBAMOUNT("cellContractSubAmount"),
    PAYMENT_CONTRACT("PAYMENT_CONTRACT"),
    PAYMENT_CONTRACT_PRE("PAYMENT_CONTRACT_PRE"),
    PAYMENT_SINGLE_ACCOUNT("PAYMENT_SINGLE_ACCOUNT"),
    PAYMENT_PRE_SINGLE_ACCOUNT("PAYMENT_PRE_SINGLE_ACCOUNT"),
    COMPANYLABELTEXT("companyLabelText"),
    DEPARTLABELTEXT("departLabelText"),
    PARTNERLABELTEXT("partnerLabelText"),
    TAX("tax"),
    AMOUNTTAX("amountTax"),
    DEDUCTIONTAX("deductionTax"),
    TAXRATEREAL("taxRateReal"),
    DETAILFOOT("detailfoot"),
    NUMBER("number"),
    PHONE("phone"),
    GOCOMEUNIT("goComeUnit"),
    PAYMENT_SUPPLIER("PAYMENT_SUPPLIER"),
    PRESUBAMOUNT("preSubAmount"),
    RELATEDCONTRACT("relatedContract"),
    ORDERNUMBER("orderNumber"),
    COMPANYACCOUNT("companyAccount"),
    VIEWDATA("viewData"),
    CURRENCYTYPE("currencyType"),
    VIEWINVOICE("viewInvoice"),
    /*字段名*/
    DATE("date"),
    LEAVE("LEAVE"),
    TEXTNOTE("textnote"),
    APPUSETIPS("appUseTips"),
    AUTOCODE("autocode"),
    DEPARTMENT("department"),
    INVOICETYPE("invoiceType"),
    COMPANY("company"),
    BORROW("borrow"),
    SUBLEAVE("leave"),
    MULTIPLE("multiple"),
    DIV("div"),
    TRIP("trip"),
    /*单据适用（项目、提交人、参考文件、所有人、驳回“做最后的处理者”）*/
    PROJECT("project"),
    SUBMITTER("submitter"),
    REFERENCEFILE("referenceFile"),
    OWNER("owner"),
    OPERATOR("operator"),
    DIGIT("digit"),
    /**
     * A name need not match its value: MILEAGE holds connectMileage. Code that needs the string
     * must use getValue, not name().
     */
    MILEAGE("connectMileage"),
    TOTALMILEAGE("totalMileage"),
    CONNECTMILEAGESUBSIDYAMOUNT("connectMileageSubsidyAmount"),
    TRAFFIC_MILEAGE("TRAFFIC_MILEAGE"),
    PROVISIBILITY("proVisibility"),

    /**
     * This semicolon ends the constant list so the constructor and members can follow.
     */
    ;

    /**
     * Runs once for each constant when the enum is initialised, storing its string.
     */
    ConstantConfig(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The change is seen by every caller, since each constant exists only once.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Public and not final, so it can be written directly as well as through setValue, with the
     * same effect.
     */
    public String value;

}

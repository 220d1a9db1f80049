/*
 * Binds each project contract to a row showing its name, its contract and income amounts each
 * prefixed by the currency code, and the correspondent name. Null items are skipped.
 */
package com.cydenix.invoice.ui.documents.project

import com.cydenix.base.model.project.ProjectContractInfo
import com.cydenix.invoice.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ProjectContractAdapter :
        BaseQuickAdapter<ProjectContractInfo, BaseViewHolder>(R.layout.item_project_contract, null) {

    override fun convert(helper: BaseViewHolder, item: ProjectContractInfo?) {
        item ?: return
        // The code and amount are joined by two spaces; for example, USD and 1000 show as "USD
        // 1000".
        helper.setText(R.id.tv_contract_title, item.contractName)
                .setText(R.id.tv_contract_amount, item.currencyCode + "  " + item.contractAmount)
                .setText(R.id.tv_contract_income, item.currencyCode + "  " + item.incomeAmount)
                .setText(R.id.tv_name, item.correspondentName)
    }

}

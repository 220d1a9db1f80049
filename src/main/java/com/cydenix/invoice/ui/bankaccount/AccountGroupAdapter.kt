/*
 * Shows bank account groups as expandable rows, each holding a nested card list. Every bind
 * creates a fresh AccountAdapter, stores it on the group bean and wires the expand and selection
 * clicks. Selection lives in each card's select flag inside the shared groups list, and the group
 * icon is recomputed from those flags after each change. In single mode a card tap is passed to
 * selectListener and the group icon ignores clicks; in multiple mode changes go to changeListener.
 */
package com.cydenix.invoice.ui.bankaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydenix.base.model.UserInfo
import com.cydenix.base.model.bank.AccountGroupBean
import com.cydenix.base.model.bank.BankCardInfo
import com.cydenix.invoice.R

class AccountGroupAdapter(
    val groups: List<AccountGroupBean>,
    val userInfo: UserInfo,
    val multipleMode: Boolean
) :
    RecyclerView.Adapter<AccountGroupAdapter.MyHolder>() {

    /**
     * Used only when multipleMode is false; receives the tapped card.
     */
    var selectListener: OnSelectListener? = null
    /**
     * Fires only in multipleMode, after a selection change, and receives the whole groups list
     * rather than just the affected group.
     */
    var changeListener: OnSelectChangeListener? = null

    interface OnSelectListener {
        fun onSelect(bankCard: BankCardInfo)
    }

    interface OnSelectChangeListener {
        fun onChanged(groups: List<AccountGroupBean>)
    }

    override fun getItemCount() = groups.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = groups[position]
        // Any adapter from an earlier bind is replaced, so nested adapter state does not survive
        // rebinding; it starts empty and gets its cards from setBankCards below.
        bean.adapter = AccountAdapter(emptyList(), userInfo)

        updateOpenState(holder, bean)
        updateCheckState(holder, bean)
        holder.groupNameText().text = bean.name

        // The open flag is kept on the bean, so a recycled holder shows the right state when it is
        // bound again.
        holder.changeOpenLayout().setOnClickListener {
            bean.isOpen = !bean.isOpen
            updateOpenState(holder, bean)
        }
        holder.selectStateIcon().setOnClickListener {
            if (!multipleMode) return@setOnClickListener

            // Selects every card of the group, or clears them all when all are already selected
            val needUnselectAll = bean.bankAccountList.all { it.select == true }
            // Example: with flags [true, true], needUnselectAll is true and both become false;
            // with [true, false], both become true.
            for (bankCardInfo in bean.bankAccountList) {
                bankCardInfo.select = !needUnselectAll
            }
            updateCheckState(holder, bean)
            (bean.adapter as? AccountAdapter)?.notifyDataSetChanged()
            changeListener?.onChanged(groups)
        }
        (bean.adapter as? AccountAdapter)?.setBankCards(bean.bankAccountList)
        (bean.adapter as? AccountAdapter)?.setOnItemClickListener { _, item, _, _ ->
            if (!multipleMode) {
                selectListener?.onSelect(item)
                return@setOnItemClickListener
            }
            // This handler changes no select flag itself; it only refreshes the group icon and
            // list and notifies the listener.
            updateCheckState(holder, bean)
            (bean.adapter as? AccountAdapter)?.notifyDataSetChanged()
            changeListener?.onChanged(groups)
        }
        (bean.adapter as? AccountAdapter)?.let {
            holder.contentList().adapter = it
        }
        (bean.adapter as? AccountAdapter)?.notifyDataSetChanged()
    }

    private fun updateCheckState(
        holder: AccountGroupAdapter.MyHolder,
        bean: AccountGroupBean
    ) {
        // Tri-state check: [true, false] clears both flags, giving the half icon. A null select
        // counts as unselected. For an empty group both flags stay true, so the all-select icon is
        // set and then overwritten by the unselect icon.
        var allSelect = true
        var allUnSelect = true
        for (bankCardInfo in bean.bankAccountList) {
            if (bankCardInfo.select == true) {
                allUnSelect = false
            } else {
                allSelect = false
            }
        }
        if (allSelect) {
            holder.selectStateIcon().setImageResource(R.mipmap.ic_group_all_select)
        }
        if (allUnSelect) {
            holder.selectStateIcon().setImageResource(R.mipmap.ic_group_unselect)
        }
        if (!allSelect && !allUnSelect) {
            holder.selectStateIcon().setImageResource(R.mipmap.ic_group_half_select)
        }
    }

    private fun updateOpenState(holder: MyHolder, bean: AccountGroupBean) {
        if (bean.isOpen) {
            holder.openStateIcon().setImageResource(R.mipmap.icon_tips_open)
            holder.contentList().visibility = View.VISIBLE
        } else {
            holder.openStateIcon().setImageResource(R.mipmap.icon_tips_close)
            // GONE rather than INVISIBLE, so a collapsed group takes no space.
            holder.contentList().visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_account_group, parent, false
        )
        return MyHolder(view)
    }

    /**
     * Looks up the row's views once per inflated row; the !! makes construction fail if
     * item_account_group lacks any of these ids.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val llChangeOpen: LinearLayout = itemView.findViewById(R.id.ll_change_open)!!
        private val ivSelectState: ImageView = itemView.findViewById(R.id.iv_select_state)!!
        private val ivOpenState: ImageView = itemView.findViewById(R.id.iv_open_state)!!
        private val tvGroupName: TextView = itemView.findViewById(R.id.tv_group_name)!!
        private val rvContent: RecyclerView = itemView.findViewById(R.id.rv_content)!!


        fun openStateIcon() = ivOpenState

        fun selectStateIcon() = ivSelectState

        fun changeOpenLayout() = llChangeOpen

        fun contentList() = rvContent

        fun groupNameText() = tvGroupName
    }
}

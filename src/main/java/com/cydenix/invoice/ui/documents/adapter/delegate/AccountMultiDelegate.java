/*
 * Renders a form field that holds several bank accounts. isForViewType claims items whose type key
 * is TYPE_ACCOUNT_MULTI, and each bind builds a new BankCountAdapter from the item's stored cards.
 * The item carries state between binds: list, voList and value (the card ids) are kept in step,
 * and refreshItem with dataEvent tells the next bind how to apply a result from the account screen
 * (2 replaces all, 4 appends, 5 replaces one). Add and edit open AddBankAccountActivity with event
 * codes 4 and 5, the same numbers those branches test. refreshItem is reset to -1 at the end of
 * every bind.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateAccountMultiViewBinding;
import com.cydenix.invoice.ui.bankaccount.add.AddBankAccountActivity;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.BankUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.auto.service.AutoService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@AutoService(InjectInterface.class)
public class AccountMultiDelegate extends BaseItemDelegate<FormDataJsonBean, AccountMultiDelegate.ViewHolder> {

  @Override
  public boolean isForViewType(FormDataJsonBean news, int position) {
    // The constant is on the left, so a null key simply gives false.
    return BaseItemDelegate.TYPE_ACCOUNT_MULTI.equals(BaseItemDelegate.getTypeKey(news.getType()));
  }

  /**
   * Builds the value stored on the form item, which is the card ids in list order, skipping null
   * or empty ids. Example: ids "12", "", "-1" give ["12", "-1"].
   */
  @NonNull
  private ArrayList<Object> collectBankIds(List<BankCardInfo> data) {
    ArrayList<Object> list = new ArrayList<>();
    for (BankCardInfo info : data) {
      if (!TextUtils.isEmpty(info.getId())) {
        list.add(info.getId());
      }
    }
    return list;
  }

  /**
   * Acts only on tv_delete, the one child view that BankCountAdapter registers. It removes the
   * card from voList, points list at the same list and recomputes the ids so all three agree.
   */
  private void onDeleteClicked(final FormDataJsonBean item, final BankCountAdapter mAdapter, BaseQuickAdapter adapter, View view, int position) {
      if (view.getId() == R.id.tv_delete) {
        if (!ListUtil.isEmpty(item.getVoList())){
          item.getVoList().remove(position);
          item.setList(item.getVoList());
          item.setValue(collectBankIds(item.getVoList()));
          mAdapter.notifyDataSetChanged();
        }
      }
  }

  /**
   * Opens the edit screen with event code 5 and the tapped index in lposition, which is the index
   * the refreshItem 5 branch later replaces.
   */
  private void onItemClicked(final FormDataJsonBean item, final ViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
    BankCardInfo cardItem = (BankCardInfo) adapter.getItem(position);
    SelectDataEvent event = new SelectDataEvent(item.getType(), item.calcLocation, 5, documentsHelper.eventTag);
    event.lposition = position;
    AddBankAccountActivity.startEdit(holder.itemView.getContext(), BankCardInfo.BankCardType.PROVIDER.getKey(), cardItem,null , event);
  }

  /**
   * Code 4 marks an add; no position is needed because the append branch puts the new card at the
   * end.
   */
  private void onAddClicked(final FormDataJsonBean item, final ViewHolder holder, View v) {
    SelectDataEvent event = new SelectDataEvent(item.getType(), item.calcLocation, 4, documentsHelper.eventTag);
    AddBankAccountActivity.startAdd(holder.itemView.getContext(), BankCardInfo.BankCardType.PROVIDER.getKey(),null, event);
  }

  /**
   * When the incoming card is marked default, this clears the flag on each listed card whose
   * account differs; cards with the same account keep theirs. A non-default card changes nothing.
   * Each listed card needs a non-null account.
   */
  private void resetOtherDefaults(BankCardInfo cardInfo, List<BankCardInfo> list) {
    if (!ListUtil.isEmpty(list) && cardInfo.isDefault()) {
      for (BankCardInfo info : list) {
        if (!info.getAccount().equals(cardInfo.getAccount())) {
          info.setDefault(false);
        }
      }
    }
  }

  @Override
  public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
    // Keeps this holder out of reuse for other positions while it shows the adapter and listeners
    // built for this item.
    holder.setIsRecyclable(false);
    holder.binding.mMarkMust9.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
    holder.binding.mDatvTitle.setText(item.getText());
    // A new adapter is made on every bind and stored on the item so other code can reach the
    // current one.
    final BankCountAdapter mAdapter = new BankCountAdapter(item.getVoList());
    item.quickAdapter = mAdapter;
    // Round-trips the stored list through Gson so its elements, whatever shape Gson can map, come
    // back as BankCardInfo before they are shown.
    if (item.getList() != null) {
      Gson gson = new Gson();
      List<BankCardInfo> bankCardInfos = gson.fromJson
        (gson.toJson(item.getList()), new TypeToken<List<BankCardInfo>>() {
        }.getType());
      item.setVoList(bankCardInfos);
      item.setValue(collectBankIds(bankCardInfos));
      mAdapter.setNewData(bankCardInfos);
    } else if (item.getVo() != null && ListUtil.isEmpty(item.getVoList())) {
      ArrayList<BankCardInfo> list = new ArrayList<>();
      list.add(item.getVo());
      item.setVoList(list);
      item.setList(list);
      item.setValue(collectBankIds(list));
      mAdapter.setNewData(list);
    }
    // Read-only in approval mode: the add row is hidden, and both adapter click handlers below
    // return early on the same condition.
    if (documentsHelper.isApprovalMode() && !item.isApprovalEditable()) {
      holder.binding.mMarkMust9.setVisibility(!item.isApprovalEditable() || !item.isRequired() ? View.GONE : View.VISIBLE);
      holder.binding.mTvAddLayout.setVisibility(View.GONE);
    } else {
      if (item.frist == 0) {
        item.frist = 1;
        if (item.getVo() == null && ListUtil.isEmpty(item.getVoList())) {
        }
      }
    }
    // Case 2 replaces the whole list with dataEvent.data. When there is no event or data, it
    // clears every field and shows an empty list.
    if (item.refreshItem == 2) {
      if (item.dataEvent != null && item.dataEvent.data != null) {
        // Data that is not a List leaves the field as it was; list elements are assumed to be
        // BankCardInfo.
        if (item.dataEvent.data instanceof List) {
          List<BankCardInfo> list = (List<BankCardInfo>) item.dataEvent.data;
          ArrayList<Object> bankIds = collectBankIds(list);
          item.setVoList(list);
          item.setList(list);
          item.setValue(bankIds);
          mAdapter.setNewData(list);
        }
      } else {
        item.setVoList(null);
        item.setList(null);
        item.setValueItem(null);
        item.setValue(null);
        mAdapter.setNewData(new ArrayList<BankCardInfo>());
      }

    } else if (item.refreshItem == 4) {
      // Case 4 appends. The new card gets id "-1", so it shows up as "-1" in the value list, and
      // it can strip the default flag from the others.
      if (item.dataEvent.data instanceof BankCardInfo) {
        BankCardInfo info = (BankCardInfo) item.dataEvent.data;
        info.setId("-1");
        resetOtherDefaults(info, mAdapter.getData());
        List<BankCardInfo> list = mAdapter.getData();
        list.add(info);
        ArrayList<Object> bankIds = collectBankIds(list);
        item.setVoList(list);
        item.setList(list);
        item.setValue(bankIds);
        mAdapter.setNewData(list);
      }

    } else if (item.refreshItem == 5) {
      // Case 5 overwrites the card at lposition, which onItemClicked set; an index outside the
      // list throws IndexOutOfBoundsException.
      if (item.dataEvent.data instanceof BankCardInfo) {
        BankCardInfo info = (BankCardInfo) item.dataEvent.data;
        info.setId("-1");
        resetOtherDefaults(info, mAdapter.getData());
        List<BankCardInfo> cards = mAdapter.getData();
        cards.set(item.dataEvent.lposition, info);

        ArrayList<Object> bankIds = collectBankIds(cards);
        item.setVoList(cards);
        item.setList(cards);
        item.setValue(bankIds);
        mAdapter.setNewData(cards);
      }
    }
    mAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
      if (documentsHelper.isApprovalMode() && !item.isApprovalEditable()) {
        return;
      }
      onDeleteClicked(item, mAdapter, adapter, view, position1);
    });
    mAdapter.setOnItemClickListener((adapter, view, position2) -> {
      if (documentsHelper.isApprovalMode() && !item.isApprovalEditable()) {
        return;
      }
      onItemClicked(item, holder, adapter, view, position2);
    });
    // The add row has no approval check of its own; in read-only mode it is hidden instead.
    holder.binding.mTvAddLayout.setOnClickListener(view -> {
      onAddClicked(item, holder, view);
    });
    holder.binding.mDatvGroup1.setAdapter(mAdapter);
    // Cleared so a later rebind does not apply the same result a second time.
    item.refreshItem = -1;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {
    DelegateAccountMultiViewBinding binding = DelegateAccountMultiViewBinding.inflate
      (LayoutInflater.from(parent.getContext()), parent, false);
    return new ViewHolder(binding.getRoot(), binding);
  }

  public class BankCountAdapter extends BaseQuickAdapter<BankCardInfo, BaseViewHolder> {
    public BankCountAdapter(@Nullable List<BankCardInfo> data) {
      super(R.layout.item_account_bankcount, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BankCardInfo item) {
      // setGone's second argument acts as the visible flag here: the logo view shows only when a
      // logo exists.
      helper.setGone(R.id.mDatvImg, item.getBankAccountLogoDTO() != null); // 银行logo
      if (item.getBankAccountLogoDTO() != null) {
        ImageLoader.loadImage(item.getBankAccountLogoDTO().getSmallLogo(),
          (SimpleDraweeView) helper.getView(R.id.mDatvImg));
      }
      BankUtils.setAccountText(helper.getView(R.id.mDatvCard), item);
      BankUtils.setDisplayText(helper.getView(R.id.mDatvName1), item);
      BankUtils.updateVisibility(helper.getView(R.id.mDatvBank), item);
      BankUtils.updateVisibility(helper.getView(R.id.mDatvBranch), item);
      // Text is set in both branches so a reused row never keeps an earlier card's amount or bank.
      if (!TextUtils.isEmpty(item.getOriginalCurrencyAmount())) {
        helper.setText(R.id.et_money, item.getOriginalCurrencyAmount());
      } else {
        helper.setText(R.id.et_money, "");
      }
      String openBank = item.getOpenBank();
      if (!TextUtils.isEmpty(openBank)) {
        helper.setText(R.id.mDatvBank, openBank); // 开行行
      }else {
        helper.setText(R.id.mDatvBank, "");
      }
      // The branch text is cleared first, then shown with a middle-dot prefix when present, e.g.
      // sub bank "X" shows "·X".
      helper.setText(R.id.mDatvBranch,"");
      EditText editText = helper.getView(R.id.et_money);
      String bankName = item.getSubOpenBank();// 分行名称
      if (!TextUtils.isEmpty(bankName)) {
        helper.setText(R.id.mDatvBranch, "·" + bankName);
      }
      // Change icon, hint and amount field are hidden; only the delete action is shown.
      helper.setGone(R.id.mImgChange, false);
      helper.setGone(R.id.tv_money_hint, false);
      helper.setGone(R.id.et_money, false);
      helper.setGone(R.id.tv_delete, true);
      helper.itemView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.button_bg6));
      editText.setFocusable(true);
      // Registers tv_delete for child clicks; it is the view that reaches onDeleteClicked.
      helper.addOnClickListener(R.id.tv_delete);
    }
  }

  /**
   * Holds the generated binding so bind code reaches the field views without id lookups.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    public DelegateAccountMultiViewBinding binding;

    public ViewHolder(@NonNull View itemView, DelegateAccountMultiViewBinding binding) {
      super(itemView);
      this.binding = binding;
    }
  }

  public interface OnDataChangeListener {
    void onDataChanged();
  }

}

/*
 * Shows one cost record fetched from the server and lets the user delete it, edit it, or start or
 * view an expense claim from it. It opens either by id (type 1) or from a document selection (type
 * 2, fromDocuments). initData reads the intent, sets up the invoice list, registers for EventBus
 * and calls reload. requestData stores the server result in costInfo, and bindCostData fills every
 * section from it: the status colour, the category groups through updateTypeGroups and
 * updateTrafficGroups, the attachments, a collapsible invoice list and the action buttons. onClick
 * depends on costInfo, so clicks before the first successful load only show a toast, and invoice,
 * document and cost-delete events reload or close the page.
 */
package com.cydenix.invoice.ui.cost;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.CanPushInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.uploader.UploadTask;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityCostDetailsBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DocumentsEvent;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.adapter.InvoiceBaseAdapter;
import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;
import com.cydenix.invoice.ui.documents.order.CtripOrderActivity;
import com.cydenix.invoice.ui.invoice.InvoiceRefreshEvent;
import com.cydenix.invoice.ui.invoice.detail.InvoiceDetailActivity;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 1 按id查询 2 根据单据传入 */
public class CostDetailsActivity
    extends BaseBindingActivity<ActivityCostDetailsBinding> implements View.OnClickListener {

  /**
   * Intent extra keys shared by the two start methods and initData; EXTRA_TYPE carries 1 from
   * startById and 2 from startFromDocuments.
   */
  private static final String EXTRA_TYPE = "type";
  private static final String EXTRA_ID = "id";
  private static final String EXTRA_CODE_STATUS = "codeStatus";
  private static final String EXTRA_SELECT_DATA_EVENT = "selectDataEvent";

  /**
   * 1 when opened by id and 2 when opened from a document; initData reads it with a default of 1,
   * and the edit button uses it to choose how RememberCostActivity is started.
   */
  private int openType;
  /**
   * Id sent to getCostInfo on every reload; for type 2 it comes from selectDataEvent.data, which
   * must hold a String at launch.
   */
  private String costId;
  private SelectDataEvent selectDataEvent;
  /**
   * Document status passed by startFromDocuments; in bindCostData the values 5 and 6 hide all
   * buttons for a cost that is waiting for binding, and onDocumentsEvent sets it to -1 so that
   * rule no longer applies.
   */
  private int codeStatus;
  /**
   * True only for type 2 launches or after a DocumentsEvent; it switches bindCostData to the
   * owner-checked button rules.
   */
  private boolean fromDocuments;
  /**
   * Starts as the user from the intent and is replaced by the cost's original user after each bind
   * that has one; it is passed on to every page this activity opens.
   */
  private UserInfo userInfo;
  /**
   * Null until the first successful getCostInfo; every bind and every click reads it.
   */
  private CostListInfo costInfo;
  private BusinessServerApiImpl businessApi;

  /**
   * Stay dates use the day-only format and traffic times use the minute format; both are instance
   * fields used from main-thread callbacks.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
  // 1=办公用品/餐饮/其他 2=住宿 3=交通
  private int costCategory;
  // @1飞机 2火车 3客运 4打车 5公共地铁 6其他
  private int trafficType;
  /**
   * The footer toggle mutates the invoices list and then calls setNewData again to change what
   * this adapter shows.
   */
  private BaseQuickAdapter invoiceAdapter;
  private List<InvoiceInfo> invoices = new ArrayList<>();
  /**
   * Cached first previewCount invoices; with previewCount 5 and 8 invoices from the server, it
   * holds items 0 to 4 and the expanded view shows all 8.
   */
  private List<InvoiceInfo> previewInvoices = new ArrayList<>();
  private int previewCount = 5;
  /**
   * True means the short preview is shown and the footer offers to show everything; false means
   * the full list is shown. bindCostData sets it to true on each bind that needs a preview.
   */
  private boolean invoicesExpanded;
  /**
   * True only when the server list is longer than previewCount; it decides whether the toggle
   * footer is added.
   */
  private boolean hasMoreInvoices;

  /**
   * Single refresh entry point, used by initData and by the invoice and document event handlers.
   */
  private void reload() {
    requestData();
  }

  private void requestData() {
    // Fetches the cost by costId; success replaces costInfo and rebinds the whole page, while
    // failure only shows the server message and keeps the current content.
    businessApi.getCostInfo(
        costId,
        new CallBack<CostListInfo>() {
          @Override
          public void onSuccess(CostListInfo result, String rawResult, String msg) {
            // The response can arrive after the page has started closing, and binding is skipped
            // in that case.
            if (isFinishing()) return;
            costInfo = result;
            bindCostData();
          }

          @Override
          public void onFailed(int reCode, String rawResult, String msg) {
            showToast(msg);
          }
        });
  }

  /**
   * Launches document mode (type 2); initData casts the event's data field to the cost id, so it
   * must be a String.
   */
  public static void startFromDocuments(
      Context context, int codeStatus, SelectDataEvent event, UserInfo userInfo) {
    Intent intent = new Intent(context, CostDetailsActivity.class);
    intent.putExtra(EXTRA_TYPE, 2);
    intent.putExtra(EXTRA_CODE_STATUS, codeStatus);
    intent.putExtra(EXTRA_SELECT_DATA_EVENT, event);
    intent.putExtra(Constant.originalUserInfoKey, userInfo);
    context.startActivity(intent);
  }

  /**
   * Turns a comma-separated place list into a slash-separated one, so "A,B" becomes "A/B"; null
   * gives an empty string, so setText never receives null.
   */
  private String formatPlaces(String rawPlaces) {
    if (rawPlaces == null) {
      return "";
    }
    return rawPlaces.replaceAll(",", "/");
  }

  /**
   * Launches id mode (type 1), where the cost is loaded directly by the given id.
   */
  public static void startById(Context context, String id, UserInfo userInfo) {
    Intent intent = new Intent(context, CostDetailsActivity.class);
    intent.putExtra(EXTRA_TYPE, 1);
    intent.putExtra(EXTRA_ID, id);
    intent.putExtra(Constant.originalUserInfoKey, userInfo);
    context.startActivity(intent);
  }

  private void updateStatusStyle(String status) {
    // Any drawable left on the status label is cleared before the colour is chosen.
    mBinding.acdState.setCompoundDrawables(null, null, null, null);
    // Only REIMBURSED gets its own colour; the other known statuses and unknown ones all use the
    // light gray.
    if ("UNBOUND".equals(status)) {
      // 未绑定
      mBinding.acdState.setTextColor(getResColor(R.color.common_font_light_gray));
    } else if ("BINDING_WAIT".equals(status)) {
      // 待报销
      mBinding.acdState.setTextColor(getResColor(R.color.common_font_light_gray));
    } else if ("REIMBURSE".equals(status)) {
      // 报销中
      mBinding.acdState.setTextColor(getResColor(R.color.common_font_light_gray));
    } else if ("REIMBURSED".equals(status)) {
      // 已报销
      mBinding.acdState.setTextColor(getResColor(R.color.zx_chat_from_bg));
    } else {
      // 未知
      mBinding.acdState.setTextColor(getResColor(R.color.common_font_light_gray));
    }
  }

  // 交通传入类型 @1飞机 2火车 3客运 4打车 5公共地铁 6其他
  public void updateTrafficGroups(String type) {
    // Reached from updateTypeGroups during bindCostData. The plane, train and car branches read
    // costInfo without a null check, so it must already be loaded.
    if ("TRAFFIC_PLANE".equals(type)) {
      // 飞机
      mBinding.acdTrainTitle.setText("交通/飞机相关");
      mBinding.acdTrainChufaLabel.setText("出发地");
      mBinding.acdTrainMudiLabel.setText("目的地");
      mBinding.acdTrainShijianLabel.setText("起止时间");
      mBinding.acdTrainLeixingLabel.setText("舱位级别");
      mBinding.acdTrainShijianGroup.setVisibility(View.VISIBLE);
      mBinding.acdTrainLeixingGroup.setVisibility(View.VISIBLE);
      // trafficType records the matched kind so the shared block at the end can pick out the
      // reduced layouts; a type that matches no branch leaves the previous value in place.
      trafficType = 1;
      mBinding.acdTrainChufa.setText(formatPlaces(costInfo.getBeginPlace()));
      mBinding.acdTrainMudi.setText(formatPlaces(costInfo.getEndPlace()));
      // A start time of 0 means no time was recorded, so a dash replaces the range; otherwise both
      // values are formatted as epoch milliseconds and joined as "start ~ end".
      if (costInfo.getStartTime() != 0) {
        mBinding.acdTrainShijian.setText(
            dateTimeFormat.format(costInfo.getStartTime())
                + " ~ "
                + dateTimeFormat.format(costInfo.getEndTime()));
      } else {
        mBinding.acdTrainShijian.setText("-");
      }
      // Plane shows the cabin class name, train the seat class name and car the vehicle name, each
      // replaced by a dash when empty.
      mBinding.acdTrainLeixing.setText(
          StringUtils.isEmpty(costInfo.getCabinSeatCateName()) ? "-" : costInfo.getCabinSeatCateName());
    } else if ("TRAFFIC_TRAIN".equals(type)) {
      // 火车
      mBinding.acdTrainTitle.setText("交通/火车相关");
      mBinding.acdTrainChufaLabel.setText("出发城市");
      mBinding.acdTrainMudiLabel.setText("目的城市");
      mBinding.acdTrainShijianLabel.setText("起止时间");
      mBinding.acdTrainLeixingLabel.setText("座位类型");
      mBinding.acdTrainShijianGroup.setVisibility(View.VISIBLE);
      mBinding.acdTrainLeixingGroup.setVisibility(View.VISIBLE);
      trafficType = 2;
      mBinding.acdTrainChufa.setText(formatPlaces(costInfo.getBeginPlace()));
      mBinding.acdTrainMudi.setText(formatPlaces(costInfo.getEndPlace()));
      if (costInfo.getStartTime() != 0) {
        mBinding.acdTrainShijian.setText(
            dateTimeFormat.format(costInfo.getStartTime())
                + " ~ "
                + dateTimeFormat.format(costInfo.getEndTime()));
      } else {
        mBinding.acdTrainShijian.setText("-");
      }
      mBinding.acdTrainLeixing.setText(
          StringUtils.isEmpty(costInfo.getSeatCateName()) ? "-" : costInfo.getSeatCateName());
    } else if ("TRAFFIC_COACH".equals(type)) {
      // 客运
      mBinding.acdTrainTitle.setText("交通/客运相关");
      // Coach, metro and other set only the title here; their places and hidden rows come from the
      // shared block below.
      trafficType = 3;
      // 无数据
    } else if ("TRAFFIC_CAR".equals(type)) {
      // 打车
      mBinding.acdTrainTitle.setText("交通/打车相关");
      mBinding.acdTrainChufaLabel.setText("出发地");
      mBinding.acdTrainMudiLabel.setText("目的地");
      mBinding.acdTrainShijianLabel.setText("起止时间");
      mBinding.acdTrainLeixingLabel.setText("车型");
      mBinding.acdTrainShijianGroup.setVisibility(View.VISIBLE);
      mBinding.acdTrainLeixingGroup.setVisibility(View.VISIBLE);
      trafficType = 4;
      mBinding.acdTrainLeixing.setText(
          TextUtils.isEmpty(costInfo.getVehicleCateName()) ? "-" : costInfo.getVehicleCateName());
      mBinding.acdTrainChufa.setText(formatPlaces(costInfo.getBeginPlace()));
      mBinding.acdTrainMudi.setText(formatPlaces(costInfo.getEndPlace()));
      if (costInfo.getStartTime() != 0) {
        mBinding.acdTrainShijian.setText(
            dateTimeFormat.format(costInfo.getStartTime())
                + " ~ "
                + dateTimeFormat.format(costInfo.getEndTime()));
      } else {
        mBinding.acdTrainShijian.setText("-");
      }
    } else if ("TRAFFIC_METRO".equals(type)) {
      // 公交地铁
      mBinding.acdTrainTitle.setText("交通/公交地铁相关");
      trafficType = 5;
      // 无数据
    } else if ("TRAFFIC_OTHER".equals(type)) {
      // 其它
      mBinding.acdTrainTitle.setText("交通/其它相关");
      trafficType = 6;
      // 无数据
    }
    //3 5 6
    if (trafficType == 3 || trafficType == 5 || trafficType == 6) {
      if (costInfo != null) {
        mBinding.acdTrainChufa.setText(formatPlaces(costInfo.getBeginPlace()));
        mBinding.acdTrainMudi.setText(formatPlaces(costInfo.getEndPlace()));
      }
      mBinding.acdTrainChufaLabel.setText("出发地");
      mBinding.acdTrainMudiLabel.setText("目的地");
      mBinding.acdTrainShijianGroup.setVisibility(View.GONE);
      mBinding.acdTrainLeixingGroup.setVisibility(View.GONE);
    }
  }

  /**
   * Maps the cost type name to costCategory and shows only the matching group: 1 hides the stay
   * and traffic groups, 2 shows the stay dates and room kind, and 3 shows the traffic groups and
   * fills them through updateTrafficGroups.
   */
  private void updateTypeGroups(String type) {
    // 1办公用品等 2住宿 3交通
    costCategory = 1;
    if ("OFFICE".equals(type) || "REPAST".equals(type)) {
      costCategory = 1;
    } else if ("STAY".equals(type)) {
      costCategory = 2;
    } else if (!"COMMUNICATION".equals(type)
        && !"TRAFFIC".equals(type)
        && !"EXPRESS".equals(type)
        && !"SERVE".equals(type)
        && !"CONFERENCE".equals(type)
        && !"TEAM_BUILDING".equals(type)) {
      if (!"OTHER".equals(type)) {
        // Only these five traffic subtypes reach category 3; TRAFFIC_COACH and any unknown name
        // match nothing here and keep category 1, so the traffic section stays hidden for them.
        if ("TRAFFIC_PLANE".equals(type)) {
          costCategory = 3;
        }else if ("TRAFFIC_TRAIN".equals(type)) {
          costCategory = 3;
        } else if ("TRAFFIC_CAR".equals(type)) {
          costCategory = 3;
        } else if ("TRAFFIC_METRO".equals(type)) {
          costCategory = 3;
        } else if ("TRAFFIC_OTHER".equals(type)) {
          costCategory = 3;
        }
      }
    }

    switch (costCategory) {
      case 1:
        {
          // 无需更新
          mBinding.acdStayGroup1.setVisibility(View.GONE);
          mBinding.acdStayGroup2.setVisibility(View.GONE);
          mBinding.acdTrainGroup1.setVisibility(View.GONE);
          mBinding.acdTrainGroup2.setVisibility(View.GONE);
        }
        break;
      case 2:
        {
          // 更新住宿相关
          mBinding.acdStayGroup1.setVisibility(View.VISIBLE);
          mBinding.acdStayGroup2.setVisibility(View.VISIBLE);
          mBinding.acdTrainGroup1.setVisibility(View.GONE);
          mBinding.acdTrainGroup2.setVisibility(View.GONE);
          // Uses the same zero check as the traffic times, but stay dates show only the day, with
          // no hours.
          if (costInfo.getStartTime() != 0) {
            mBinding.acdStayDate.setText(
                dateFormat.format(costInfo.getStartTime())
                    + " ~ "
                    + dateFormat.format(costInfo.getEndTime()));
          } else {
            mBinding.acdStayDate.setText("-");
          }
          mBinding.acdStayHouse.setText(
              StringUtils.isEmpty(costInfo.getHouseCate()) ? "-" : costInfo.getHouseCate());
        }
        break;
      case 3:
        {
          // 更新交通相关
          mBinding.acdStayGroup1.setVisibility(View.GONE);
          mBinding.acdStayGroup2.setVisibility(View.GONE);
          mBinding.acdTrainGroup1.setVisibility(View.VISIBLE);
          mBinding.acdTrainGroup2.setVisibility(View.VISIBLE);
          // The raw type is passed on so updateTrafficGroups can pick the labels for the exact
          // subtype.
          updateTrafficGroups(type);
        }
        break;
    }
  }

  /**
   * Must run only after costInfo is set and runs again on each reload. It resets visibility, the
   * lists and the footer every time instead of relying on earlier state.
   */
  private void bindCostData() {
    ImageLoader.loadImage(costInfo.getExpenseTypeIcon(), mBinding.acdImg);
    mBinding.acdName.setText(costInfo.getExpenseTypeName());
    mBinding.acdState.setText(costInfo.getStatusName());
    updateStatusStyle(costInfo.getStatus());
    // The amount is turned to text, formatted to two decimals and prefixed with the CNY symbol
    // from ConstantConfig.
    mBinding.acdMoney.setText(
        ConstantConfig.CNY.getValue() + BaseItemDelegate.formatTwoDecimals(costInfo.getAmount() + ""));
    // 出差城市
    mBinding.acdCity.setText(formatPlaces(costInfo.getCity()));
    // 事由
    mBinding.acdReason.setText(costInfo.getReason());
    // 1 2 3
    updateTypeGroups(costInfo.getCostTypeName());
    // 附件
    if (!StringUtils.isEmpty(costInfo.getFileJson())) {
      // fileJson is read as a JSON array of URL strings; an empty array or JSON that fails to
      // parse hides both attachment groups, the same as a missing value.
      try {
        List<String> fileList =
            new Gson().fromJson(costInfo.getFileJson(), new TypeToken<List<String>>() {}.getType());
        if (ListUtil.isEmpty(fileList)) {
          mBinding.acdFujianGroup1.setVisibility(View.GONE);
          mBinding.acdFujianGroup2.setVisibility(View.GONE);
        } else {
          // 展示附件
          showAttachments(fileList);
          mBinding.acdFujianGroup1.setVisibility(View.VISIBLE);
          mBinding.acdFujianGroup2.setVisibility(View.VISIBLE);
        }

      } catch (Exception e) {
        e.printStackTrace();
        mBinding.acdFujianGroup1.setVisibility(View.GONE);
        mBinding.acdFujianGroup2.setVisibility(View.GONE);
      }
    } else {
      mBinding.acdFujianGroup1.setVisibility(View.GONE);
      mBinding.acdFujianGroup2.setVisibility(View.GONE);
    }

    // Lists longer than previewCount start collapsed: with 7 invoices, items 0 to 4 are copied
    // into previewInvoices and invoices, and the footer then offers all 7. A list of 5 or fewer,
    // or null, is shown whole with no footer.
    if (costInfo.getInvoiceVoList() != null && costInfo.getInvoiceVoList().size() > previewCount) {
      // 需要预览控制
      hasMoreInvoices = true;
      invoicesExpanded = true;
      invoices.clear();
      // previewInvoices and invoices are both cleared first, then refilled with the first 5 items,
      // so each bind shows the current preview.
      previewInvoices.clear();
      previewInvoices.addAll(costInfo.getInvoiceVoList().subList(0, previewCount));
      invoices.addAll(previewInvoices);
    } else {
      hasMoreInvoices = false;
      invoices.clear();
      if (costInfo.getInvoiceVoList() != null) {
        invoices.addAll(costInfo.getInvoiceVoList());
      }
    }
    invoiceAdapter.setNewData(invoices);
    if (hasMoreInvoices) {
      // The footer is inflated without a parent. Its click flips invoicesExpanded and swaps
      // between the preview and the full server list, updating the text and arrow icon to match.
      View view = LayoutInflater.from(this).inflate(R.layout.footer_cost_details_view, null);
      TextView tipText = view.findViewById(R.id.fcdv_txt);
      view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              invoicesExpanded = !invoicesExpanded;
              if (invoicesExpanded) {
                // 收起
                tipText.setText("查看所有发票 ");
                Drawable dIcon = getResources().getDrawable(R.mipmap.down_o);
                // Compound drawables need explicit bounds; a 14dp square sets the arrow's size
                // beside the text.
                dIcon.setBounds(0, 0, SizeUtils.dp2px(14), SizeUtils.dp2px(14));
                tipText.setCompoundDrawables(null, null, dIcon, null);
                invoices.clear();
                // previewInvoices is refilled only when it is empty, so the first five cached by
                // the last bind are reused.
                if (previewInvoices.isEmpty()) {
                  previewInvoices.addAll(costInfo.getInvoiceVoList().subList(0, previewCount));
                }
                invoices.addAll(previewInvoices);
                invoiceAdapter.setNewData(invoices);
              } else {
                // 伸展
                tipText.setText("收起发票 ");
                Drawable dIcon = getResources().getDrawable(R.mipmap.up_o);
                dIcon.setBounds(0, 0, SizeUtils.dp2px(14), SizeUtils.dp2px(14));
                tipText.setCompoundDrawables(null, null, dIcon, null);
                invoices.clear();
                invoices.addAll(costInfo.getInvoiceVoList());
                invoiceAdapter.setNewData(invoices);
              }
            }
          });

      // Sets the footer's starting text and arrow from invoicesExpanded, which is always true here
      // because only the preview branch above sets hasMoreInvoices.
      if (invoicesExpanded) {
        // 收起
        tipText.setText("查看所有发票 ");
        Drawable dIcon = getResources().getDrawable(R.mipmap.down_o);
        dIcon.setBounds(0, 0, SizeUtils.dp2px(14), SizeUtils.dp2px(14));
        tipText.setCompoundDrawables(null, null, dIcon, null);
      } else {
        // 伸展
        tipText.setText("收起发票 ");
        Drawable dIcon = getResources().getDrawable(R.mipmap.up_o);
        dIcon.setBounds(0, 0, SizeUtils.dp2px(14), SizeUtils.dp2px(14));
        tipText.setCompoundDrawables(null, null, dIcon, null);
      }
      // A new footer view is added on every bind that has more invoices than the preview. The
      // adapter's existing footers are removed first.
      invoiceAdapter.removeAllFooterView();
      invoiceAdapter.addFooterView(view);
    }
    // 按钮
    mBinding.acdsGroup.setVisibility(View.VISIBLE);
    // The button group is made visible first, and the rules below may hide it again. In document
    // mode, only the cost's owner (matched against the logged-in user or userInfo) can act, and
    // only edit is offered. Outside document mode, UNBOUND gets delete, edit and start-claim,
    // BINDING_WAIT gets delete, edit and view-document, and any other status gets only
    // view-document.
    if (fromDocuments) {
      UserInfo currentUser = UserManager.getInstance().getUserInfo();
      if (currentUser != null) {
        // 当前用户/被代理人
        if (currentUser.getId().equals(costInfo.getUserId())
            || userInfo.getId().equals(costInfo.getUserId())) {
          if ("UNBOUND".equals(costInfo.getStatus())) {
            mBinding.acdDelete.setVisibility(View.GONE);
            mBinding.acdEdit.setVisibility(View.VISIBLE);
            mBinding.acdBaoxiao.setVisibility(View.GONE);
          } else if ("BINDING_WAIT".equals(costInfo.getStatus())) {
            // Document status 5 or 6 removes every button for a waiting cost; onDocumentsEvent
            // sets codeStatus to -1 to lift this.
            if (codeStatus == 5 || codeStatus == 6) {
              mBinding.acdsGroup.setVisibility(View.GONE);
            } else {
              mBinding.acdDelete.setVisibility(View.GONE);
              mBinding.acdEdit.setVisibility(View.VISIBLE);
              mBinding.acdBaoxiao.setVisibility(View.GONE);
            }
          } else {
            mBinding.acdsGroup.setVisibility(View.GONE);
          }
        } else {
          mBinding.acdsGroup.setVisibility(View.GONE);
        }
      } else {
        mBinding.acdsGroup.setVisibility(View.GONE);
      }

    } else {
      if ("UNBOUND".equals(costInfo.getStatus())) {
        mBinding.acdDelete.setVisibility(View.VISIBLE);
        mBinding.acdEdit.setVisibility(View.VISIBLE);
        mBinding.acdBaoxiao.setVisibility(View.VISIBLE);
        // The button text doubles as its action: onClick compares it against these exact strings
        // to decide between starting a claim and opening the document.
        mBinding.acdBaoxiao.setText("发起报销");
      } else if ("BINDING_WAIT".equals(costInfo.getStatus())) {
        mBinding.acdDelete.setVisibility(View.VISIBLE);
        mBinding.acdEdit.setVisibility(View.VISIBLE);
        mBinding.acdBaoxiao.setVisibility(View.VISIBLE);
        mBinding.acdBaoxiao.setText("查看单据");
      } else {
        mBinding.acdDelete.setVisibility(View.GONE);
        mBinding.acdEdit.setVisibility(View.GONE);
        mBinding.acdBaoxiao.setVisibility(View.VISIBLE);
        mBinding.acdBaoxiao.setText("查看单据");
      }
    }

    // The import tip is hidden first so that a reload of a non-imported cost clears it; it is
    // shown only for source CTRIP, and its click opens the order page.
    mBinding.costDetailTvCtripTip.setVisibility(View.GONE);
    if ("CTRIP".equals(costInfo.getSource())) {
      //来源携程订单导入
      mBinding.costDetailTvCtripTip.setVisibility(View.VISIBLE);
    }
    // When the server names an original user, that user replaces userInfo for the label and for
    // all later navigation.
    if(costInfo.getOriginalUserDTO()!=null){
      userInfo = costInfo.getOriginalUserDTO();
      mBinding.acdOriginalName.setText(userInfo.getRealname());
    }

    // The invoice type label keeps its layout text when the server value is empty.
    if(!TextUtils.isEmpty(costInfo.getInvoiceTypeText())){
      mBinding.acdTvInvoiceType.setText(costInfo.getInvoiceTypeText());
    }
    // The tax value is appended as it comes, without the two-decimal formatting used for the
    // amount.
    mBinding.acdTvTax.setText(ConstantConfig.CNY.getValue()+costInfo.getDeductionTax());
  }

  /**
   * Deletes only this cost by sending a one-element id list. On success it posts CostEvent(1),
   * which onCostEvent here also handles by closing, and then it finishes the page.
   */
  private void deleteCost(View view) {
    List<String> ids = new ArrayList<>();
    ids.add(costInfo.getId());
    businessApi.deleteCosts(
        ids,
        new CallBack<Boolean>() {
          @Override
          public void onSuccess(Boolean result, String rawResult, String msg) {
            showToast("删除成功");
            // notify
            EventBus.getDefault().post(new CostEvent(1));
            finish();
          }

          @Override
          public void onFailed(int reCode, String rawResult, String msg) {
            showToast(msg);
          }
        });
  }

  @Override
  public void onClick(View v) {

    // costInfo stays null until the first load succeeds, and initData attaches the listeners
    // before that, so early clicks only show a failure toast.
    if (costInfo == null) {
      ToastUtils.show("数据获取失败");
      return;
    }

    switch (v.getId()) {
        //携程订单
      case R.id.cost_detail_tv_ctrip_tip:
      // Opens the imported order page for this cost id.
      CtripOrderActivity.start(mContext,costId,1);
      break;
      case R.id.acd_delete:
        // Deletion needs confirmation; the message tells the user that the linked invoices are
        // released, and only the positive button calls deleteCost.
        new MyAlertDialog(this)
            .create()
            .reset()
            .setMessage("删除后，费用中的发票将解除关联，您可继续使用相关发票，是否确认删除")
            .setPositiveButton("删除", R.color.common_bg_brght_red, v1 -> deleteCost(v1))
            .setNegativeButton("取消")
            .show();
        break;
      case R.id.acd_edit:
        {
          // Id mode passes only the cost id. Document mode puts the loaded costInfo into
          // selectDataEvent.data, replacing the id string there, and passes the whole event.
          if (openType == 1) {
            RememberCostActivity.start(this, RememberCostActivity.TYPE_CODE_2, costInfo.getId(),userInfo);
          } else if (openType == 2) {
            selectDataEvent.data = costInfo;
            RememberCostActivity.startWithSelectData(this, selectDataEvent, RememberCostActivity.TYPE_CODE_5,userInfo);
          }
        }
        break;
      case R.id.acd_baoxiao:
        {
          // The action follows the button text set in bindCostData. Start-claim first asks the
          // server through canPushTemplate whether a claim may be added; view-document opens the
          // claim by costInfo's bill id.
          if ("发起报销".equals(mBinding.acdBaoxiao.getText().toString())) {
            // 添加到报销单
            // 检查是否可以添加到报销单
            businessApi.canPushTemplate(
                "",
                new CallBack<CanPushInfo>() {
                  @Override
                  public void onSuccess(CanPushInfo result, String rawResult, String msg) {
                    // When the server allows it, the expense page opens with this cost; otherwise
                    // the server's message is shown in a dialog.
                    if (result.isCanPush()) {
                      //费用

                      ExpenseAccountActivity.startCost(
                          CostDetailsActivity.this, "COST", null,costInfo,userInfo);
                    } else {
                      new MyAlertDialog(CostDetailsActivity.this)
                          .create()
                          .reset()
                          .setMessage(result.getMessage())
                          .setPositiveButton("我知道了")
                          .show();
                    }
                  }

                  @Override
                  public void onFailed(int reCode, String rawResult, String msg) {
                    showToast(msg);
                  }
                });
          } else if ("查看单据".equals(mBinding.acdBaoxiao.getText().toString())) {
            // 查看单据
            ExpenseAccountActivity.startDetailByStatus(this, "DETAILS", null, costInfo.getBillId(),userInfo);
          }
        }
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void initData() {
    // Reads the launch mode and user from the intent, builds the invoice list, registers for
    // events and starts the first load; the button listeners are attached afterwards and rely on
    // the null guard in onClick.
    setPageTitle("费用详情");

    // 判断是哪种方式跳转过来的
    openType = getIntent().getIntExtra(EXTRA_TYPE, 1);
    userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
    fromDocuments = false;
    // Type 1 reads the id extra; type 2 takes the id from the event's data and reads the document
    // status, defaulting to 0.
    if (openType == 1) {
      costId = getIntent().getStringExtra(EXTRA_ID);
    } else if (openType == 2) {
      selectDataEvent = (SelectDataEvent) getIntent().getSerializableExtra(EXTRA_SELECT_DATA_EVENT);
      costId = (String) selectDataEvent.data;
      codeStatus = getIntent().getIntExtra(EXTRA_CODE_STATUS, 0);
      fromDocuments = true;
    }

    // 发票适配
    mBinding.acdFapiaoRecyclerview.setNestedScrollingEnabled(false);
    mBinding.acdFapiaoRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    invoiceAdapter = new InvoiceBaseAdapter(null, true, true);
    mBinding.acdFapiaoRecyclerview.setAdapter(invoiceAdapter);
    // 发票点击事件
    invoiceAdapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The id list is built from the adapter's current data, so in the collapsed state the
            // detail page gets only the previewed invoices.
            InvoiceInfo clickInvoice = (InvoiceInfo) adapter.getItem(position);
            ArrayList<String> idList = new ArrayList<>();
            List<InvoiceInfo> invoices = adapter.getData();
            for (InvoiceInfo invoiceInfo : invoices) {
              idList.add(invoiceInfo.getId());
            }
            InvoiceDetailActivity.launchWithIdList(
                CostDetailsActivity.this,
                clickInvoice.getId(),
                null,
                Constant.optionThree,
                userInfo,
                idList);
          }
        });

    registerEventBus();
    // businessApi must exist before reload, which uses it at once.
    businessApi = new BusinessServerApiImpl();

    reload();
    mBinding.acdDelete.setOnClickListener(this);
    mBinding.acdEdit.setOnClickListener(this);
    mBinding.acdBaoxiao.setOnClickListener(this);
    mBinding.costDetailTvCtripTip.setOnClickListener(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onInvoiceRefresh(InvoiceRefreshEvent event) {
    // Any invoice change reloads the cost so the whole page rebinds.
    reload();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDocumentsEvent(DocumentsEvent event) {
    // 监听到单据更新，刷新费用详情
    fromDocuments = true;
    // A document update switches to the document-mode button rules and sets codeStatus to -1, so
    // the 5-or-6 rule cannot hide the buttons on the reload that follows.
    codeStatus = -1;
    reload();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCostEvent(CostEvent event) {
    // 费用变更只对删除事件做处理
    if (event.type == 1) {
      // Only a delete event (type 1) closes the page; other cost events are ignored.
      finish();
    }
  }

  /**
   * Shows each attachment URL as an upload item with state 2, using the URL as both the remote
   * path and the source path; a null list changes nothing, and the image grid is disabled before
   * the list is set.
   */
  public void showAttachments(List<String> listUrl) {
    if (listUrl == null) {
      return;
    }
    List<ImageUploadInfo> listImage = new ArrayList<>();
    for (int i = 0; i < listUrl.size(); i++) {
      ImageUploadInfo imageModel = new ImageUploadInfo();
      imageModel.setUrl(listUrl.get(i));
      imageModel.setSrcPath(listUrl.get(i));
      imageModel.setState(2);
      listImage.add(imageModel);
    }
    mBinding.acdFujianImage.setDisabled(true);
    mBinding.acdFujianImage.setListImage(listImage);
  }

}

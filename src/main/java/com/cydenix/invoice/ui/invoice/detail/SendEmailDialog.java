/*
 * Bottom-sheet dialog that sends an invoice or bill to an email address, with suggestions drawn
 * from past addresses. newInstance stores the id and entrance in the arguments. onCreateDialog
 * inflates the binding, and onActivityCreated, which runs after it, reads the arguments and wires
 * the text watcher, focus listener, suggestion list and buttons. Typing in or focusing the field
 * queries the history into emailList, which EmailAdapter shows, and picking an entry fills the
 * field. Send validates the address and routes by entrance to the business or invoice API, with a
 * loading dialog shown until the callback.
 */
package com.cydenix.invoice.ui.invoice.detail;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.email.EmailInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.KeyboardChangeListener;
import com.cydenix.common.util.MyUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.LoadingDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogSendEmailBinding;
import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc ：发送邮箱弹框
 */
public class SendEmailDialog extends DialogFragment {
    /**
     * Shared by the history lookup and the invoice send. The bill send creates its own business
     * API instead.
     */
    private InvoiceServerApiImpl invoiceApi = new InvoiceServerApiImpl();

    /**
     * Values for the entrance argument. Only ENTRANCE_DOCUMENTS is checked, so any other value,
     * including null, sends through the invoice API.
     */
    public interface SendEmailType{
        String ENTRANCE_INVOICE_FOLDER = "invoiceFolderPage";
        String ENTRANCE_DOCUMENTS = "documentsPage";
    }

    /**
     * Argument keys written by newInstance and read back in onActivityCreated.
     */
    private static final String KEY_BIZ_ID = "bizid";
    private static final String KEY_ENTRANCE = "entrance";
    private String bizId;
    private String entrance;//来源：发票夹或单据记录
    /**
     * Created lazily by showLoading and reused for every send.
     */
    private LoadingDialog loadingDialog;


    /**
     * Set in onCreateDialog, and every view access below depends on that having run first.
     */
    private DialogSendEmailBinding binding;
    /**
     * Handles both buttons. Clicks from any other view id do nothing.
     */
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_clean:
                // 关闭邮箱弹框
                dismiss();
                break;
            case R.id.dialog_tv_send:
                // 发送邮箱
                String email = binding.dialogEmailTvEmail.getText().toString();
                // An empty or malformed address is rejected with a toast before any request is
                // made, and the dialog stays open.
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.show("请输入邮箱");
                    return;
                }
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.show("请输入正确的邮箱");
                    return;
                }

                // The documents-page entrance goes to the bill endpoint. The invoice-folder
                // entrance and any other value go to the invoice endpoint.
                if (SendEmailType.ENTRANCE_DOCUMENTS.equals(entrance)){
                    sendEmailByBusiness(email);
                }else {
                    sendEmail(email);
                }
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must come from newInstance. Without them getArguments() returns null and this
        // line throws.
        bizId = getArguments().getString(KEY_BIZ_ID);
        entrance = getArguments().getString(KEY_ENTRANCE);
        // The listener created here is destroyed in onDestroy.
        keyboardListener = KeyboardChangeListener.create(getActivity());
        binding.emailRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EmailAdapter();
        binding.emailRecyclerview.setAdapter(adapter);
        // 添加邮箱文本框监听事件
        binding.dialogEmailTvEmail.addTextChangedListener(emailWatcher);
        // 添加邮箱文本框焦点改变事件
        binding.dialogEmailTvEmail.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(v, hasFocus));

        //邮箱列表的监听
        adapter.setOnItemSelectListener((view, info, position) -> {onEmailItemSelected(view, info, position);});

        // Both buttons share onButtonClick, which switches on the view id.
        binding.dialogTvClean.setOnClickListener(this::onButtonClick);
        binding.dialogTvSend.setOnClickListener(this::onButtonClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom-dialog theme before the dialog is created.
        setStyle(-1, R.style.BottomDialog);
    }

    private KeyboardChangeListener keyboardListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes onActivityCreated has run. If the fragment is destroyed before that,
        // keyboardListener is still null here.
        keyboardListener.destroy();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Padding is cleared and the window is stretched to full width, wrap-content height and
        // bottom gravity, so the content sits flush at the bottom of the screen.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setWindowAnimations(R.style.BottommToTopAnim);
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        // The binding is inflated here rather than in onCreateView, and the dialog uses its root
        // as content.
        binding = DialogSendEmailBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    /**
     * Backing list shared by searchEmails, which refills it, and EmailAdapter, which reads it by
     * position.
     */
    private List<EmailInfo> emailList = new ArrayList<>();

    private EmailAdapter adapter;

    /**
     * Every text change starts a new history query with the full current text. Responses are
     * neither ordered nor cancelled, so the last one to arrive fills the list.
     */
    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //查询邮箱
            searchEmails(s.toString());
        }
    };

    /**
     * 查询邮箱
     */
    private void searchEmails(String email) {
        // Replaces emailList with the server result and shows the suggestion container only when
        // the result is non-empty. On failure, the list and its visibility are left as they were.
        invoiceApi.getEmailHistory(email, new CallBack<BaseListResponse<EmailInfo>>() {
            @Override
            public void onSuccess(BaseListResponse<EmailInfo> listemail, String response, String msg) {
                emailList.clear();
                emailList.addAll(listemail.getContent());
                // 隐藏邮箱列表
                binding.rvLayout.setVisibility(View.GONE);
                if (emailList.size() > 0) {
                    // 展示出邮箱
                    binding.rvLayout.setVisibility(View.VISIBLE);
                }
                // Notifies after the list changes so that the adapter's count and rows match
                // emailList.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String response, String msg) {
            }
        });
    }

    //------------------下面是一些通用的方法

    /**
     * 文本框获取焦点时事件
     */
    private void onEmailFocusChanged(View v, boolean hasFocus) {
        // 邮箱文本框获取焦点时查询邮箱
        if (hasFocus) {
            // Gaining focus triggers a query with null instead of the field's text.
            searchEmails(null);
        }
    }

    /**
     * 选中邮箱项时事件
     */
    private void onEmailItemSelected(View view, EmailInfo emailInfo, int position) {
        // 移除查询邮箱的监听
        binding.dialogEmailTvEmail.removeTextChangedListener(emailWatcher);
        // 赋值邮箱文本框
        binding.dialogEmailTvEmail.setText(emailInfo.getEmail());
        // 隐藏邮箱列表
        binding.rvLayout.setVisibility(View.GONE);
        binding.dialogEmailTvEmail.addTextChangedListener(emailWatcher);
        MyUtil.startLoop(300, new MyUtil.Loop() {
            @Override
            public boolean onLoop() {
                return false;
            }
        });
    }

    private String getDeviceModel() {
        String model = Build.MODEL;
        return model != null ? model.trim().replaceAll("\\s*", "") : "";
    }


    /**
     * Inner, non-static class so it can read the dialog's emailList directly. It holds no data of
     * its own.
     */
    public class EmailAdapter extends RecyclerView.Adapter {
        public class EmailViewHolder extends RecyclerView.ViewHolder {
            public TextView emailText;

            public EmailViewHolder(@NonNull View itemView) {
                super(itemView);
                emailText = itemView.findViewById(R.id.item_tv_name);
            }
        }

        private OnItemSelectListener<EmailInfo> itemSelectListener;

        private EmailAdapter() {
        }

        public void setOnItemSelectListener(OnItemSelectListener<EmailInfo> mLinListener) {
            itemSelectListener = mLinListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
            return new EmailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder2, final int position) {
            EmailViewHolder holder = (EmailViewHolder) holder2;
            final EmailInfo emailInfo = emailList.get(position);
            holder.emailText.setText(emailInfo.getEmail());
            // Padding is 15dp left and right and 10dp top and bottom, converted to pixels for the
            // device density.
            holder.emailText.setPadding(DisplayUtil.dp2px(Utils.getContext(), 15f), DisplayUtil.dp2px(Utils.getContext(), 10f),
                    DisplayUtil.dp2px(Utils.getContext(), 15f), DisplayUtil.dp2px(Utils.getContext(), 10f));
            // 设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemSelectListener != null) {
                        // position is the value captured when this row was bound, and nothing
                        // happens if no listener has been set.
                        itemSelectListener.onItemSelect(v, emailInfo, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return emailList.size();
        }
    }


    /**
     * 创建弹框
     * @param bizId 发票ID或者单据ID
     */
    public static SendEmailDialog newInstance(String bizId) {
        return newInstance(bizId,SendEmailType.ENTRANCE_INVOICE_FOLDER);
    }

    /**
     * 创建弹框
     * @param bizId 单据ID
     * @param entrance 来源，见 SendEmailType
     */
    public static SendEmailDialog newInstance(String bizId,String entrance) {
        SendEmailDialog instance = new SendEmailDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BIZ_ID, bizId);
        bundle.putString(KEY_ENTRANCE,entrance);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 发送邮件
     */
    private void sendEmail(String email) {
        showLoading();
        invoiceApi.sendInvoiceEmail(bizId,email, new CallBack<String>() {
            @Override
            public void onSuccess(String s, String response, String msg) {
                dismissLoading();
                ToastUtils.show("发送成功");
                dismiss();
            }

            @Override
            public void onFailed(int code, String response,String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }
        });
    }
    /** 通过业务服务发送邮件
     */
    private void sendEmailByBusiness(String email) {
        showLoading();
        BusinessServerApiImpl businessApi = new BusinessServerApiImpl();
        businessApi.sendBillEmail(bizId,email, new CallBack<String>() {
            @Override
            public void onSuccess(String s, String response, String msg) {
                dismissLoading();
                ToastUtils.show("邮箱发送成功");
                dismiss();
            }

            @Override
            public void onFailed(int code, String response,String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }
        });
    }


    //---------------下面是 显示关闭等待框的 ---------------
    public void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Creates the loading dialog on first use and shows it only if it is not already visible, so
     * repeated sends do not stack dialogs.
     */
    public void showLoading() {
        if(loadingDialog == null) loadingDialog = new LoadingDialog(getContext());
        if(!loadingDialog.isShowing()) loadingDialog.show();
    }
}

/*
 * Dialog with an email input field, a clear button and two action buttons that report to a
 * CostMenuCallback. driv_cancel sends code 1 with null and dismisses; driv_delete sends code 2
 * with the text. Each text change queries getEmailHistory with the current text and lists the
 * matches in a MailboxPopwindow anchored under the field, and picking a match fills the field.
 * Filling the field fires the text watcher again, so the selected flag makes that one change skip
 * the lookup. In mode 1, the text must be non-empty and pass isValidEmail before code 2 is sent.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cydenix.base.model.documents.BoxInfo;
import com.cydenix.base.model.documents.MailboxInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogMailboxInputViewBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.blankj.utilcode.utils.StringUtils;

public class MailboxDialog extends AlertDialog {
    private CostMenuCallback callback;
    private DialogMailboxInputViewBinding binding;
    private String message;
    /**
     * Only the value 1 turns on validation in onButtonClick; any other value sends the text
     * without checks.
     */
    private int mode;
    /**
     * Created on the first successful lookup and reused for every later one.
     */
    private MailboxPopwindow popwindow;
    private BusinessServerApiImpl serverApi =new BusinessServerApiImpl();

    private boolean selected=false;//标记是否选择了建议

    public MailboxDialog(@NonNull Context context,String msg,int type, CostMenuCallback costMenuCallback) {
        super(context, R.style.AlertDialog);
        callback = costMenuCallback;
        message=msg;
        mode=type;
    }

    /**
     * This constructor leaves callback null and mode 0. Cancel then only dismisses, driv_delete
     * has no effect, and clear still empties the field.
     */
    public MailboxDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.driv_cancel:
                if (callback != null) {
                    callback.onMenuItemSelected(1, null);
                }
                // Cancel dismisses whether or not a callback is set. driv_delete, by contrast,
                // does not dismiss here.
                dismiss();
                break;
            case R.id.driv_delete:
                String data=binding.drivInput.getText().toString();
                if(mode==1){
                    if(StringUtils.isEmpty(data)){
                        ToastUtils.show("\u90ae\u7bb1\u4e0d\u80fd\u4e3a\u7a7a");
                        return;
                    }
                    if(!isValidEmail(data)){
                        ToastUtils.show("\u90ae\u7bb1\u683c\u5f0f\u4e0d\u6b63\u786e");
                        return;
                    }
                }

                //删除
                if(callback != null){
                    callback.onMenuItemSelected(2, data);
                }
                break;
            case R.id.driv_clear:
                //清空文本
                binding.drivInput.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //清除flag，使用户可以输入
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // binding is created here, so onButtonClick and the watcher both depend on onCreate having
        // run, which show() does on the first display.
        binding = DialogMailboxInputViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.drivInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A change caused by picking a suggestion is consumed here: the flag is reset and
                // no lookup is sent, so the popup is not reopened for the address just chosen.
                if(selected){
                    selected=false;
                    return;
                }
                // Every other edit, including deletions down to an empty field, sends a lookup
                // with the full current text.
                serverApi.getEmailHistory(s.toString(), new CallBack<MailboxInfo>() {
                    @Override
                    public void onSuccess(MailboxInfo data, String errorCode, String errorMessage) {
                        // A reply that arrives after the dialog was closed has no window to
                        // anchor the suggestions to.
                        if(!isShowing()){
                            return;
                        }
                        if(popwindow==null){
                            popwindow=new MailboxPopwindow(getContext());
                            // This listener replaces the one that MailboxPopwindow installs in
                            // initView, so the popup has to be dismissed explicitly here.
                            popwindow.setOnItemSelectListener(new OnItemSelectListener<BoxInfo>() {
                                @Override
                                public void onItemSelect(View view, BoxInfo info, int position) {
                                    selected=true;
                                    binding.drivInput.setText(info.getEmail());
                                    popwindow.dismiss();
                                }
                            });

                        }
                        // An empty result hides any open popup instead of showing an empty list.
                        if(ListUtil.isEmpty(data.getContent())){
                            popwindow.dismiss();
                        }else{
                            popwindow.setBoxes(data.getContent());
                            // If the popup is already open, showAsDropDown returns without doing
                            // anything, so later replies only refresh its rows through setBoxes.
                            popwindow.showAt(binding.drivInput);
                        }
                    }

                    // Failures are ignored, and the popup keeps whatever it showed last.
                    @Override
                    public void onFailed(int errorCode, String errorType, String errorMessage) {

                    }
                });
            }
        });

        // All three buttons share onButtonClick, which dispatches on the view id.
        binding.drivCancel.setOnClickListener(this::onButtonClick);
        binding.drivDelete.setOnClickListener(this::onButtonClick);
        binding.drivClear.setOnClickListener(this::onButtonClick);
    }

    //验证邮件地址的正确性
    private boolean isValidEmail(String email) {
        // 创建一个包含邮箱格式正则表达式的字符串
        String regex = "[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+";

        // 使用正则表达式验证邮箱地址
        return email.matches(regex);
    }
}

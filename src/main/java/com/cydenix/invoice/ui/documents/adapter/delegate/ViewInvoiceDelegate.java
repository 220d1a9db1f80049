/*
 * Shows a full-width footer button for a form item whose resolved type equals VIEW_INVOICE_TYPE;
 * tapping it opens the file whose path is the item's value. The click passes through
 * onFooterClick, which rejects a null value. It then calls checkPermissionAndOpen, which asks for
 * storage read and write permissions. openFileByType runs as that request's callback and picks an
 * image viewer, an OFD web preview or a generic file viewer from the path.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.file.FileDisplayActivity;
import com.cydenix.base.image.ViewPagerActivity;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.image_support.utils.FileUtils;
import com.cydenix.components.image_support.utils.PermissionsUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FooterConnectTypeViewBinding;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

@AutoService(InjectInterface.class)
public class ViewInvoiceDelegate extends BaseItemDelegate<FormDataJsonBean, ViewInvoiceDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(FormDataJsonBean bean, int position) {
        return VIEW_INVOICE_TYPE.equals(resolveTypeConstant(bean.getType()));
    }

    @Override
    public void onBindItemViewHolder(@NonNull ViewHolder holder, int position, @NonNull FormDataJsonBean item) {
        // The shared footer layout is restyled for this row: no icon, a fixed label, white text
        // and a filled background.
        holder.binding.imgIcon.setVisibility(View.GONE);
        holder.binding.tvName.setText("查看发票");
        holder.binding.tvName.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.white));
        holder.binding.footerLayout.setBackground(ContextCompat.getDrawable(holder.binding.getRoot().getContext(), R.drawable.backgroud_7ab1f9_4dp));
        // The listener captures the item bound at this moment, so a click opens the file of the
        // row shown now.
        holder.binding.footerLayout.setOnClickListener(v -> onFooterClick(item, v));
    }

    private void onFooterClick(FormDataJsonBean item, View view) {
        // Only null is rejected here; any other value becomes a path through String.valueOf, and
        // an empty path is dropped later in openFileByType.
        if (item.getValue() == null) {
            ToastUtils.show("文件地址出错了");
            return;
        }
        String path = String.valueOf(item.getValue());
        checkPermissionAndOpen(view.getContext(), path);
    }

    /**
     * 打开文件
     */
    public static Unit openFileByType(String localPath, Context context) {
        // An empty or null path does nothing and shows no message.
        if (!TextUtils.isEmpty(localPath)) {
            if (FileUtils.isImageFile(localPath)) {
                List<String> images = new ArrayList<>();
                // The extension test is case-insensitive, so "a.JPG" opens; an image path that
                // passes isImageFile but ends in none of these four extensions opens nothing.
                if (localPath.toLowerCase().endsWith(".jpg") || localPath.toLowerCase().endsWith(".jfif") || localPath.toLowerCase().endsWith(".png") || localPath.toLowerCase().endsWith(".jpeg")) {
                    images.add(localPath);
                }
                if (!images.isEmpty()) {
                    // The viewer always gets a one-element list, with -1 passed as the start
                    // index.
                    ViewPagerActivity.start(context, images, -1);
                }
            } else if (FileUtils.isOfdFile(localPath)) {
                HashMap params = new HashMap<>();
                params.put("url", localPath);
                // OFD files are previewed in a web page on the h5Host domain, with the path passed
                // as the "url" parameter.
                CommonWebViewActivity.startWithParams(context, BaseUrl.h5Host + "/approval/previewOfd", params);
            } else {
                FileDisplayActivity.start(context, localPath);
            }
        }
        // The return type is Kotlin's Unit, but the method returns null.
        return null;
    }

    private void checkPermissionAndOpen(Context context, String path) {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // openFileByType isn't called directly; it is passed as the callback to requestPermissions
        // with both storage permissions.
        PermissionsUtil.INSTANCE.requestPermissions(context, permissions, () -> openFileByType(path, context));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The footer binding is inflated without attaching it to the parent, and RecyclerView adds
        // the root view itself.
        FooterConnectTypeViewBinding mBinding = FooterConnectTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(mBinding.getRoot(), mBinding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FooterConnectTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull FooterConnectTypeViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }
}

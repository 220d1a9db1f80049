/*
 * Shows attachment thumbnails from string paths and opens a matching viewer when one is tapped.
 * onBindViewHolder loads each path, swaps in a bundled icon for PDF and OFD files, and sends
 * clicks to onPreviewClick with the bound position. A tapped PDF first asks for storage
 * permissions and then opens a file display screen, an OFD file opens a web preview page with the
 * path as its "url" parameter, and anything else opens an image pager. Extension checks lower-case
 * the path, so ".PDF" and ".pdf" are treated the same.
 */
package com.cydenix.invoice.ui.invoice.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.file.FileDisplayActivity;
import com.cydenix.base.image.ViewPagerActivity;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ItemImageBinding;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {

    /**
     * Entries may be null; a null path matches no extension, so tapping it takes the image branch,
     * and it is left out of the pager list.
     */
    private List<String> paths;
    private Context context;

    public PhotoAdapter(Context context, List<String> paths) {
        this.paths = paths;
        this.context = context;
    }

    /**
     * Dispatches on the tapped path's extension; index is the adapter position captured when the
     * row was bound.
     */
    private void onPreviewClick(int index, PhotoViewHolder holder, View v) {
        if (paths.get(index) != null && paths.get(index).toLowerCase().endsWith(".pdf")) {
            openFileWithPermission(holder, index);
        } else if(paths.get(index) != null && paths.get(index).toLowerCase().endsWith(".ofd")) {
            HashMap params = new HashMap<>();
            params.put("url", paths.get(index));
            CommonWebViewActivity.startWithParams(holder.itemView.getContext(), BaseUrl.h5Host + "/approval/previewOfd", params);
        } else {
            // Builds the pager list from every non-null path not ending in ".pdf", and counts how
            // many of them come before the tapped one. For example, with paths [a.jpg, b.pdf,
            // c.png] and index 2, filterPaths is [a.jpg, c.png] and filterIndex is 1, so the pager
            // opens on c.png.
            ArrayList<String> filterPaths = new ArrayList<>();
            int filterIndex = 0;
            for (int i = 0; i < paths.size(); i++) {
                String filePath = paths.get(i);
                if (filePath != null && !filePath.toLowerCase().endsWith(".pdf")) {
                    if (i < index) {
                        filterIndex++;
                    }
                    filterPaths.add(filePath);
                }
            }
            // The pager starts only when at least one path is left after filtering.
            if (!filterPaths.isEmpty()) {
                //打开预览
                ViewPagerActivity.start(context, filterPaths, filterIndex);
            }
        }
    }

    /**
     * Asks for read and write external storage together; the PDF opens only when all of them are
     * granted.
     */
    private void openFileWithPermission(PhotoViewHolder holder, int index) {
        //请求权限
        XXPermissions.with(context)
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The toast appears only when the denial is permanent; an ordinary denial
                        // does nothing.
                        if (never) {
                            ToastUtils.show(context.getString(R.string.mis_error_no_permission));
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            //打开文件
                            FileDisplayActivity.start(holder.itemView.getContext(), paths.get(index));
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    //(3)绑定数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        holder.binding.itemImageConver.setImageURI(paths.get(position));
        if (paths.get(position) != null && paths.get(position).toLowerCase().endsWith(".pdf")) {
            holder.binding.itemImageConver.setImageURI("res://" + context.getPackageName() + "/" + R.drawable.figure_type_pdf);
        } else if (paths.get(position) != null && paths.get(position).toLowerCase().endsWith(".ofd")) {
            holder.binding.itemImageConver.setImageURI("res://" + context.getPackageName() + "/" + R.drawable.figure_type_ofd);
        }
        // A new listener is set on every bind, so a recycled view always opens the path at its
        // current position.
        holder.binding.itemImageConver.setOnClickListener(view -> {
            onPreviewClick(position, holder, view);
        });

    }

    //(1)获取layout创建viewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建View并返回相应的ViewHolder，创建holder对象
        ItemImageBinding mBinding = ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoViewHolder(mBinding.getRoot(), mBinding);
    }

    //(2)创建viewHolder
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ItemImageBinding binding;
        public PhotoViewHolder(@NonNull View itemView, @NonNull ItemImageBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }

}

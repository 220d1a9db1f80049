/*
 * Displays one trip leg without editing: a title row, the category name and icon, and either a
 * route of two cities or a single stay city. It also shows the date, remarks, a room-sharer line
 * and an image grid. Callers fill it through setters, and several text setters pass null through
 * nullToEmpty first. showImages shows at most nine images; when there are more, it adds a toggle
 * that swaps between the first nine and the full list.
 */
package com.cydenix.invoice.widget.layout.process;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.common.ImageLoader;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ProcessShowView  extends RelativeLayout {
    /**
     * userNameView is public, so callers can change it directly as well as through setUserName.
     */
    public TextView userNameView;
    public ProcessShowView(Context context) {
        this(context, null);
    }

    public ProcessShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.travel_process_show, this);
        initViews();
    }

    private View titleLayout;//titile的布局
    private View contentLayout;//content的布局
    private View seeDesView;//查看差旅标准
    private View seeDiffView;//查看出差差异
    private View arrowView;//城市之间的箭头
    private TextView markMustView;//是否需要填写标识
    private TextView titleCountView;//显示第几趟
    private SimpleDraweeView categoryIconView;//交通方式icon
    private TextView categoryView;//交通方式
    private TextView startCityView;//开始城市
    private TextView endCityView;//结束城市
    private TextView dateView;//出行时间
    private TextView filesCountView;//附件
    private View filesView;//查看附件
    private TextView remarksView;//出行备注

    private ImagePickerRecyclerView imagePicker;  //图片展示
    private LinearLayout moreGroup;
    private ImageView moreImage;
    private  TextView moreLabel;

    private void initViews() {
        titleLayout = findViewById(R.id.mLlTitle);
        seeDiffView = findViewById(R.id.tv_seeDiff);
        arrowView = findViewById(R.id.mIvArrow);
        contentLayout = findViewById(R.id.mRlContent);
        seeDesView = findViewById(R.id.tv_seeDes);
        markMustView = findViewById(R.id.mark_must9);
        titleCountView = findViewById(R.id.mTvTitleCount);
        categoryIconView = findViewById(R.id.mIvCategory);
        categoryView = findViewById(R.id.mTvCategory);
        startCityView = findViewById(R.id.mTvStartCity);
        endCityView = findViewById(R.id.mTvEndCity);
        dateView = findViewById(R.id.mTvDate);
        filesCountView = findViewById(R.id.mTvFiles);
        filesView = findViewById(R.id.mFileView);
        remarksView = findViewById(R.id.mTvRemarks);
        imagePicker = findViewById(R.id.dstv_imagepicker);
        moreGroup = findViewById(R.id.dstv_more_group);
        moreImage = findViewById(R.id.dstv_more_img);
        moreLabel = findViewById(R.id.dstv_more_label);
        userNameView = findViewById(R.id.tv_user);

    }

    /**
     * Route mode makes both cities and the arrow visible, undoing setStayCity, which hides the end
     * city and the arrow.
     */
    public void showCities(String start, String end) {
        startCityView.setText(start);
        endCityView.setText(end);
        startCityView.setVisibility(VISIBLE);
        endCityView.setVisibility(VISIBLE);
        arrowView.setVisibility(VISIBLE);
    }

    /**
     * list must be non-null. Each path becomes one ImageUploadInfo with the same string as its URL
     * and source path and with state 2, and the picker is disabled so the grid only displays. For
     * 12 paths, the first 9 are shown.
     */
    public void showImages(final List<String> list) {
        List<ImageUploadInfo> imageUploadInfoList = new ArrayList<>();
        int size = list.size(); if (list.size() > 9) {
            size = 9;
        }
        for (int i = 0; i < size; i++) {
            ImageUploadInfo imageUploadInfo = new ImageUploadInfo();
            imageUploadInfo.setUrl(list.get(i));
            imageUploadInfo.setSrcPath(list.get(i));
            imageUploadInfo.setState(2);
            imageUploadInfoList.add(imageUploadInfo);
        }
        imagePicker.setDisabled(true);
        imagePicker.setListImage(imageUploadInfoList);
        // The toggle is configured only when there are more than nine images; with nine or fewer,
        // moreGroup's visibility is left as it is.
        if (list.size() > 9) {
            moreGroup.setVisibility(View.VISIBLE);
            moreLabel.setText("更多（" + list.size() + "）");
            moreImage.setImageResource(R.mipmap.down_o);
            moreGroup.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //展开
                    if (moreLabel.getText().toString().contains("更多")) {
                        moreLabel.setText("收起（" + list.size() + "）");
                        moreImage.setImageResource(R.mipmap.up_o);
                        // Each click rebuilds the info list from the captured list rather than
                        // reusing the one built before.
                        List<ImageUploadInfo> imageUploadInfoList = new ArrayList<>();
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            ImageUploadInfo imageUploadInfo = new ImageUploadInfo();
                            imageUploadInfo.setUrl(list.get(i));
                            imageUploadInfo.setSrcPath(list.get(i));
                            imageUploadInfo.setState(2);
                            imageUploadInfoList.add(imageUploadInfo);
                        }
                        imagePicker.setDisabled(true);
                        imagePicker.setListImage(imageUploadInfoList);
                    } else {
                        moreLabel.setText("更多（" + list.size() + "）");
                        moreImage.setImageResource(R.mipmap.down_o);
                        List<ImageUploadInfo> imageUploadInfoList = new ArrayList<>();
                        int size = list.size();
                        if (list.size() > 9) {
                            size = 9;
                        }
                        for (int i = 0; i < size; i++) {
                            ImageUploadInfo imageUploadInfo = new ImageUploadInfo();
                            imageUploadInfo.setUrl(list.get(i));
                            imageUploadInfo.setSrcPath(list.get(i));
                            imageUploadInfo.setState(2);
                            imageUploadInfoList.add(imageUploadInfo);
                        }
                        imagePicker.setDisabled(true);
                        imagePicker.setListImage(imageUploadInfoList);
                    }
                }
            });
        }
    }

    /**
     * Exposes the difference view so callers can attach their own click listener.
     */
    public View getTv_seeDiff() {
        return seeDiffView;
    }

    public void setCategory(String category) {
        category = nullToEmpty(category);
        categoryView.setText(category);
    }

    /**
     * The local icon is set as the background, while setIcon loads a remote image into the same
     * view.
     */
    public void setCategoryIcon(int localIconId) {
        categoryIconView.setBackgroundResource(localIconId);
    }

    public void setDate(String date) {
        date = nullToEmpty(date);
        dateView.setText(date);
    }

    //设置交通方式的icon
    public void setIcon(String iconUrl) {
        ImageLoader.loadImage(iconUrl, categoryIconView);
    }

    public void setLLFilesVisibility(int visibility) {
        filesView.setVisibility(visibility);
        // When the files view is not visible, the label gets ConstantConfig.LINE's value appended
        // after "附件："; when it is visible, only the prefix shows.
        filesCountView.setText(visibility != View.VISIBLE ? "附件：" + ConstantConfig.LINE.getValue() : "附件：");
    }

    public void setLlTitleVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }

    public void setMarkMustVisibility(int visibility) {
        markMustView.setVisibility(visibility);
    }

    public void setRemarks(String remarks) {
        remarks = nullToEmpty(remarks);
        remarksView.setText(remarks);
    }

    public void setRlContentVisibility(int visibility) {
        contentLayout.setVisibility(visibility);
    }

    /**
     * Stay mode, for hotel legs, shows the place only in the start city view.
     */
    public void setStayCity(String place) {
        startCityView.setText(place);
        startCityView.setVisibility(VISIBLE);
        endCityView.setVisibility(GONE);
        arrowView.setVisibility(GONE);
    }

    public void setTitleCount(String title) {
        title = nullToEmpty(title);
        titleCountView.setText(title);
    }



    //查看差旅标准的点击事件
    public void setTvDesOnClick(OnClickListener listener) {
        seeDesView.setOnClickListener(listener);
    }

    public void setTvDesVisibility(int visibility) {
        seeDesView.setVisibility(visibility);
    }

    public void setTvRemarksVisibility(int visibility) {
        remarksView.setVisibility(visibility);
    }

    //出行差异
    public void setTvSeeDiffVisibility(int visibility) {
        seeDiffView.setVisibility(visibility);
    }

    /**
     * Returns "" for null so the setters that use it never pass null to setText; other strings
     * pass through unchanged.
     */
    private String nullToEmpty(String date) {
        if (date == null) {
            date = "";
        }
        return date;
    }
    /**
     * The row is hidden first, so a null or empty name leaves it hidden even if an earlier call
     * showed it.
     */
    public void setUserName(String userName) {
        userNameView.setVisibility(GONE);
        if (!TextUtils.isEmpty(userName)) {
            userNameView.setVisibility(VISIBLE);
            userNameView.setText("同住人:" + userName);
        }

    }

}

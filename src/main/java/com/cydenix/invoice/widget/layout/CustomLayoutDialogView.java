/*
 * A tappable row built on BaseCustomLayout that lets the user pick one entry from a MyTreeMap of
 * value-to-display-text pairs with an options wheel. The map is supplied with setListCotent or
 * setListCotentDefault, and tapping the row lists its values in map order. The picked entry's
 * display text goes into the content TextView and its key into that view's tag. selectedIndex
 * keeps the position so the wheel reopens on it.
 */
package com.cydenix.invoice.widget.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cydenix.base.util.MyTreeMap;
import com.cydenix.base.widget.BaseCustomLayout;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.util.ParamUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * 通用的自定义选项选择器布局
 */
public class CustomLayoutDialogView extends BaseCustomLayout {


    /**
     * Keys are stored values and values are display texts; positions are mapped through getKey and
     * getIndex on this map.
     */
    private MyTreeMap<String,String> valueMap;
    private OptionsPickerView optionsPicker;//选项选择器
    /**
     * Position of the current entry in valueMap, shared by the picker callback, setText and
     * showOptions.
     */
    private int selectedIndex = 0;
    private boolean clickable = true;

    public CustomLayoutDialogView(Context context) {
        this(context, null);
    }

    public CustomLayoutDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPicker();
        initListener();
    }

    private void initPicker() {
        //条件选择器
        optionsPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsCurrent, int options2, int options3, View v) {//选中事件回调
                // optionsCurrent indexes the list built by ParamUtil.valuesToList, so it maps back
                // to a key through valueMap.getKey.
                selectedIndex = optionsCurrent;
                String value = valueMap.get(valueMap.getKey(optionsCurrent));
                binding.commonTvContent.setText(value);
                if (valueMap == null) {
                    return;
                }
                // The tag is replaced only when the key differs from the current one; both
                // branches end the callback.
                if (!valueMap.getKey(selectedIndex).equals(binding.commonTvContent.getTag())){
                    binding.commonTvContent.setTag(valueMap.getKey(selectedIndex));
                }else {
                    return;
                }
            }
        })
                .setContentTextSize(18)
                .setDividerColor(getResources().getColor(R.color.common_bg_blue))
                .setSelectOptions(selectedIndex)//初始位置
                .isRestoreItem(true)
                .isCenterLabel(false)
                .build();
    }
    public void initListener() {
        binding.commonLyContent.setOnClickListener(this::onContentClick);
    }

    public void onContentClick(View v) {
        // When disabled by setIsClick(false), taps do nothing and no map is needed.
        if (!clickable) {
            return;
        }
        if (this.valueMap != null) {
            List<String> list = ParamUtil.valuesToList(valueMap);
            showOptions(list);
        }
    }

    /**
     * 展示选项
     */
    public void showOptions(List<String> list){
        if(list == null){
            return;
        }
        optionsPicker.setPicker(list);
        // Reopens the wheel at the last selected position.
        optionsPicker.setSelectOptions(selectedIndex);
        optionsPicker.show();
    }

    public void setIsClick(boolean clickable){
        this.clickable = clickable;
        // Only disabling clears the drawables; setIsClick(true) does not restore them.
        if (!clickable){
            ViewUtil.setCompoundDrawables(this.getContext(), this.binding.commonTvContent, 0,0,0,0);
        }
    }

    /**
     * 设置自定义选项集合  (<value,content>)
     * @param map
     */
    public void setListCotent(MyTreeMap<String,String>  map){
        this.valueMap = map;
    }

    /**
     * 设置自定义选项集合  (<value,content>)
     * @param map
     */
    public void setListCotentDefault(MyTreeMap<String,String>  map){
        this.valueMap = map;
        List<String> list = ParamUtil.valuesToList(valueMap);
        if (list != null && list.size()>0){
            String value = list.get(0);
            binding.commonTvContent.setText(value);
            selectedIndex = 0;
            // The tag gets the key of the first entry, matching its shown value.
            binding.commonTvContent.setTag(valueMap.getKey(0));//value
        }

    }

    /**
     * 设置字段的值
     * @param value
     */
    @Override
    public void setText(String value){
        if(TextUtils.isEmpty(value)){
            return;
        }
        // A value not found as a key, or one that maps to empty text, leaves the row unchanged.
        if(valueMap == null || TextUtils.isEmpty(valueMap.get(value))){
            return;
        }
        binding.commonTvContent.setTextColor(getContext().getResources().getColor(R.color.common_font_dark_black));
        binding.commonTvContent.setText(valueMap.get(value));///content
        binding.commonTvContent.setTag(value);
        // Keeps the wheel position in step with the value set here.
        selectedIndex = valueMap.getIndex(value);
    }

}

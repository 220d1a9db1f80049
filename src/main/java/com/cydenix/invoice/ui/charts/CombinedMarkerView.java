/*
 * An MPAndroidChart marker for a combined chart. For the highlighted point, it shows the month,
 * the money value from leftData and the count from rightData, each rounded half-up to two places
 * and thousands-formatted. A row and its hint label are hidden when that row's list is null or
 * empty.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;
import android.widget.TextView;

import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.math.BigDecimal;
import java.util.List;

public class CombinedMarkerView extends MarkerView {

	private TextView tvMonth;
	private TextView tvContent;
	private TextView tvNum;
	private TextView moneyHintText;
	private TextView numHintText;

	private List<Entry> leftData;
	private List<Entry> rightData;

	public CombinedMarkerView(Context context, List<Entry> leftData, List<Entry> rightData, String moneyHint, String numHint) {
		super(context, R.layout.combined_marker_view);
		this.leftData = leftData;
		this.rightData = rightData;
		tvContent = findViewById(R.id.tv_money);
		tvNum = findViewById(R.id.tv_num);
		tvMonth = findViewById(R.id.tv_month);
		moneyHintText = findViewById(R.id.tv_money_hint);
		moneyHintText.setText(moneyHint);
		numHintText = findViewById(R.id.tv_num_hint);
		numHintText.setText(numHint);
	}

	// 每次markerview刷新数据的时候被调用
	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		// The entry's x is truncated and used as a 1-based month: x = 3 or -3 shows "3月" and reads
		// index 2. Both lists must therefore hold one entry per month, in order from month 1.
		int x = (int) e.getX();
		tvMonth.setText(Math.abs(x) + "月");

		if (leftData == null || ListUtil.isEmpty(leftData)) {
			tvContent.setVisibility(GONE);
			moneyHintText.setVisibility(GONE);
		} else {
			Float entry = leftData.get(Math.abs(x) - 1).getY();
			// Goes through String.valueOf(float) so the decimal text of the float is rounded; for
			// example 1234.5f becomes "1234.5", then 1234.50, before formatThousands.
			BigDecimal bigDecimal = BigDecimalUtils.toBigDecimal(String.valueOf(entry))
					.setScale(2, BigDecimal.ROUND_HALF_UP);
			String content = BigDecimalUtils.formatThousands(bigDecimal.toString());
			tvContent.setText(content);
			tvContent.setVisibility(VISIBLE);
			moneyHintText.setVisibility(VISIBLE);
		}
		if (rightData == null || ListUtil.isEmpty(rightData)) {
			tvNum.setVisibility(GONE);
			numHintText.setVisibility(GONE);
		} else {
			Float numEntry = rightData.get(Math.abs(x) - 1).getY();
			BigDecimal bigDecimal = BigDecimalUtils.toBigDecimal(String.valueOf(numEntry))
					.setScale(2,BigDecimal.ROUND_HALF_UP);
			String content = BigDecimalUtils.formatThousands(bigDecimal.toString());
			tvNum.setText(content);
			tvNum.setVisibility(VISIBLE);
			numHintText.setVisibility(VISIBLE);
		}

		// The base implementation measures and lays out the marker, so it runs after the texts and
		// visibilities are set.
		super.refreshContent(e, highlight);
	}

	private MPPointF offset;

	@Override
	public MPPointF getOffset() {
		// Computed once and cached, so the width and height at the first call fix the offset even
		// if later content changes size.
		if (offset == null) {
			// 水平居中，显示在选中点的上方
			offset = new MPPointF(-(getWidth() / 2), -getHeight());
		}
		return offset;
	}
}

/*
 * The contract between a chart screen and its presenter. The presenter loads data by user type,
 * category and date filter, or on pull-to-refresh, and returns results through Views as either a
 * monthly series or a list of Shape slices.
 */
package com.cydenix.invoice.ui.charts;

import com.cydenix.base.model.ApplyForType;
import com.cydenix.base.model.DateFiltersType;
import com.cydenix.base.model.UserType;
import com.smartrefresh.SmartRefreshLayout;

import java.util.List;

public interface Chart {
	interface Views {
		/**
		 * A mutable holder of a slice's color, numeric value and label; toString lists all three.
		 */
		public class Shape {
			public String des;
			public int color;
			public double value;

			public Shape(int color, double value, String des) {
				this.color = color;
				this.value = value;
				this.des = des;
			}

			@Override
			public String toString() {
				return "Shape{" +
						"color=" + color +
						", value=" + value +
						", des='" + des + '\'' +
						'}';
			}
		}

		UserType getUserType();

		void showEmptyView();

		void showChart(List<String> monthList, List<Integer> monthIndex, List<Float> moneyList, List<Float> numList, UserType userType, String teamId);

		void showShapes(List<Shape> shapeList, UserType userType, String title, String datas);
	}

	interface Presenter {
		void loadByUser(UserType userType, ApplyForType type, DateFiltersType dateType);

		void refresh(SmartRefreshLayout mRefreshLayout, ApplyForType type, DateFiltersType currentFilter);
	}
}

package com.cydenix.base.model.charts;

import java.io.Serializable;

/**
 * A template group of the chart filter.
 */
public class CategoryConfigBean implements Serializable {

}

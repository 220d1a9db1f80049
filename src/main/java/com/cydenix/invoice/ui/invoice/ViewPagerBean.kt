/*
 * Pairs a key and a tab title with the fragment it shows.
 */
package com.cydenix.invoice.ui.invoice

import androidx.fragment.app.Fragment

data class ViewPagerBean(val key: String, val title: String, val fragment: Fragment)

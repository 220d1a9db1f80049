/*
 * Implements g_2 for MainPageFragment by returning, as its Unbinder, a new MainPageFragmentBinder
 * built from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.main.fragment;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.main.fragment.MainPageFragmentBinder;

public final class MainPageFragment_ViewBinder implements g_2<MainPageFragment> {
    @Override
    public Unbinder a(b_2 finder, MainPageFragment target, Object source) {
        return new MainPageFragmentBinder<>(target, finder, source);
    }
}

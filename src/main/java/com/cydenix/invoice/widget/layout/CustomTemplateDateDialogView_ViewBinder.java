/*
 * A ButterKnife ViewBinder for CustomTemplateDateDialogView. Its bind method creates a
 * CustomTemplateDateDialogViewUnbinder from the finder, target and source, which carries out the
 * binding.
 */
package com.cydenix.invoice.widget.layout;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cydenix.invoice.widget.binding.CustomTemplateDateDialogViewUnbinder;

public final class CustomTemplateDateDialogView_ViewBinder
  implements ViewBinder<CustomTemplateDateDialogView>
{
  @Override
  public Unbinder bind(Finder finder, CustomTemplateDateDialogView target, Object source)
  {
    return new CustomTemplateDateDialogViewUnbinder<>(target, finder, source);
  }
}

/*
 * A ButterKnife ViewBinder for CustomDateTextDialogView. Its bind method returns a new
 * CustomDateTextDialogViewUnbinder built from the finder, target and source.
 */
package com.cydenix.invoice.widget.layout;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cydenix.invoice.widget.binding.CustomDateTextDialogViewUnbinder;

public final class CustomDateTextDialogView_ViewBinder
  implements ViewBinder<CustomDateTextDialogView>
{
  @Override
  public Unbinder bind(Finder finder, CustomDateTextDialogView target, Object source)
  {
    return new CustomDateTextDialogViewUnbinder<>(target, finder, source);
  }
}

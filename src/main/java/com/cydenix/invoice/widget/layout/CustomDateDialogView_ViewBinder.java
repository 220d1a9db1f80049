/*
 * A ButterKnife ViewBinder for CustomDateDialogView. It creates a CustomDateDialogViewUnbinder
 * from the finder, target and source, which performs the binding.
 */
package com.cydenix.invoice.widget.layout;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cydenix.invoice.widget.binding.CustomDateDialogViewUnbinder;

public final class CustomDateDialogView_ViewBinder
  implements ViewBinder<CustomDateDialogView>
{
  @Override
  public Unbinder bind(Finder finder, CustomDateDialogView target, Object source)
  {
    return new CustomDateDialogViewUnbinder<>(target, finder, source);
  }
}

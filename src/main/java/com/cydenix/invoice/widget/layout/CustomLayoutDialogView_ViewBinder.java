/*
 * A ButterKnife ViewBinder for CustomLayoutDialogView. Its bind method returns a new
 * CustomLayoutDialogViewUnbinder built from the given finder, target and source.
 */
package com.cydenix.invoice.widget.layout;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cydenix.invoice.widget.binding.CustomLayoutDialogViewUnbinder;

public final class CustomLayoutDialogView_ViewBinder
  implements ViewBinder<CustomLayoutDialogView>
{
  @Override
  public Unbinder bind(Finder finder, CustomLayoutDialogView target, Object source)
  {
    return new CustomLayoutDialogViewUnbinder<>(target, finder, source);
  }
}

/*
 * A ButterKnife ViewBinder for CustomLayoutInputView. Binding is handed to a new
 * CustomLayoutInputViewUnbinder made from the given finder, target and source.
 */
package com.cydenix.invoice.widget.layout;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cydenix.invoice.widget.binding.CustomLayoutInputViewUnbinder;

public final class CustomLayoutInputView_ViewBinder
  implements ViewBinder<CustomLayoutInputView>
{
  @Override
  public Unbinder bind(Finder finder, CustomLayoutInputView target, Object source)
  {
    return new CustomLayoutInputViewUnbinder<>(target, finder, source);
  }
}

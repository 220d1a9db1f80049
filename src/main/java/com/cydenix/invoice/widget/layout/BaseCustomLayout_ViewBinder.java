/*
 * Creates a ButterKnife ViewBinder for BaseCustomLayout. Binding and unbinding are handed to
 * BaseCustomLayoutUnbinder with the same finder, target and source.
 */
package com.cydenix.invoice.widget.layout;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cydenix.invoice.widget.binding.BaseCustomLayoutUnbinder;

public final class BaseCustomLayout_ViewBinder
  implements ViewBinder<BaseCustomLayout>
{
  @Override
  public Unbinder bind(Finder finder, BaseCustomLayout target, Object source)
  {
    return new BaseCustomLayoutUnbinder<>(target, finder, source);
  }
}

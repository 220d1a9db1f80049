// Stand-in for SmartRefreshLayout 1.x (fork in com.smartrefresh): makes the footer used by every
// SmartRefreshLayout that does not declare one.
package com.smartrefresh.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}

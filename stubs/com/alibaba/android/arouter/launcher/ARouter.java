// Stand-in for ARouter (com.alibaba:arouter-api): the entry point. init() learns every @Route path
// from the app's compiled classes; build(path) makes a Postcard whose navigation() opens that class.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

public final class ARouter {
    private static volatile ARouter instance;
    private static volatile boolean hasInit;

    private ARouter() {
    }

    public static void init(Application application) {
        _ARouter.init(application);
        hasInit = true;
    }

    public static ARouter getInstance() {
        // Before init this stub throws IllegalStateException, where the library throws its own
        // InitException with the same message.
        if (!hasInit) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        if (instance == null) {
            synchronized (ARouter.class) {
                if (instance == null) {
                    instance = new ARouter();
                }
            }
        }
        return instance;
    }

    public Postcard build(String path) {
        return _ARouter.build(path);
    }

    public <T> T navigation(Class<? extends T> service) {
        return _ARouter.navigation(service);
    }

    public Object navigation(Context mContext, Postcard postcard, int requestCode, NavigationCallback callback) {
        return _ARouter.navigation(mContext, postcard, requestCode, callback);
    }
}

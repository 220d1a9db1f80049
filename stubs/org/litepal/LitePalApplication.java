// Stand-in for LitePal (org.litepal.guolindev:core): the Application base class it offers (the app
// uses LitePal for nothing else; its database is not part of the stand-in).
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
}

// Stand-in for HMS ScanKit (com.huawei.hms.hmsscankit / com.huawei.hms.ml.scan): the camera scanning view. There is no camera: a test
// shows the view a code through the test hook deliverTestScan(text), and a started view hands it
// to its OnResultCallback on the main thread, as the camera would.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

public class RemoteView extends FrameLayout {

    private static final List<RemoteView> scanning = new ArrayList<>();
    private static String pendingText;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Rect boundingBox;
    private final int format;
    private OnResultCallback callback;
    private boolean lightOn;

    private RemoteView(Context context, Rect boundingBox, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.format = format;
    }

    public static class Builder {

        private Activity activity;
        private Rect boundingBox;
        private int format = HmsScan.ALL_SCAN_TYPE;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            int f = format;
            for (int m : moreFormats) {
                f |= m;
            }
            this.format = f;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, boundingBox, format);
        }
    }

    /**
     * Test hook: the camera sees a code with this text. The first started view gets it now;
     * if none is started, the next view to start gets it.
     */
    public static void deliverTestScan(String text) {
        if (scanning.isEmpty()) {
            pendingText = text;
        } else {
            scanning.get(0).deliver(text);
        }
    }

    private void deliver(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(new HmsScan[]{new HmsScan(text, HmsScan.QRCODE_SCAN_TYPE)});
                }
            }
        });
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        if (!scanning.contains(this)) {
            scanning.add(this);
        }
        if (pendingText != null) {
            String text = pendingText;
            pendingText = null;
            deliver(text);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        scanning.remove(this);
    }

    public void onDestroy() {
        scanning.remove(this);
    }

    public void switchLight() {
        // Only a flag is flipped, whereas ScanKit's RemoteView turns the camera flash on or off.
        lightOn = !lightOn;
    }

    public boolean getLightStatus() {
        return lightOn;
    }
}

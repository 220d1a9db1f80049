package com.cydenix.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程上的延时循环
 */
public class MyUtil {

    /**
     * Every loop shares this main-looper handler, so onLoop always runs on the main thread,
     * whichever thread started it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs loop.onLoop() on the main thread after delay ms, and again every delay ms for as long as
     * it returns true. The returned handler stops it early.
     */
    public static LoopHandler startLoop(long delay, Loop loop) {
        LoopHandler handler = new LoopHandler(delay, loop);
        MAIN.postDelayed(handler.runnable, delay);
        return handler;
    }

    public interface Loop {
        /**
         * @return true to run again after the same delay
         */
        boolean onLoop();
    }

    public static class LoopHandler {
        private final long delay;
        private final Loop loop;
        private boolean stopped;
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Once stopped, a run ends here without calling onLoop.
                if (stopped) return;
                // Checked again after onLoop because onLoop may itself call stop();
                // removeCallbacks cannot cancel the run that is under way.
                if (loop.onLoop() && !stopped) {
                    MAIN.postDelayed(this, delay);
                }
            }
        };

        LoopHandler(long delay, Loop loop) {
            this.delay = delay;
            this.loop = loop;
        }

        public void stop() {
            stopped = true;
            MAIN.removeCallbacks(runnable);
        }
    }
}

package com.cydenix.common.network_engine.okhttp;

/**
 * Posted on the EventBus when the server answers with a session state code (500218 token expired,
 * 500245), so the screen that subscribes can log the user out.
 */
public class StateEvent {

    /**
     * Read by subscribers; msg is "" when the envelope has none.
     */
    public int code;
    public String msg;

    public StateEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}

/*
 * Lazily created singleton that holds the one NetworkEngine the API classes use. It always builds
 * a NetworkEngineImpl.
 */
package com.cydenix.common.network_engine;

public class NetworkEngineManager {

    private static NetworkEngineManager instance;

    private NetworkEngine engine;

    private NetworkEngineManager() {
        engine = new NetworkEngineImpl();
    }

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static NetworkEngineManager getInstance() {
        if (instance == null) {
            instance = new NetworkEngineManager();
        }
        return instance;
    }

    public NetworkEngine getEngine() {
        return engine;
    }
}

package com.talrimex.snapupload.event;

/**
 * Told about an ad placement: ready (registered), and shown and closed (fired)
 */
public interface EventListener {
    void onEventFired(String event);

    /**
     * This variant carries an extra string next to the event name. Both arrive as plain strings.
     */
    void onEventFiredWithValue(String event, String value);

    void onEventRegistered(String event);
}

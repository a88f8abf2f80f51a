package com.talrimex.snapupload.event;

/**
 * Called back once the ad service has started
 */
public interface ActionListener {
    /**
     * No action codes are declared here. Callers and implementers must agree on their values.
     */
    void onAction(int action, String event);
}

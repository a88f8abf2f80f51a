package com.talrimex.snapupload.event;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad service, which is not rebuilt; not part of the app. It shows nothing: every
 * placement's ad is ready as soon as it is asked for (startUpload: the listener's onEventRegistered),
 * and shown and closed at once (checkUploads, retryUpload: onEventFired of the listener that asked
 * for that placement, else of the listener set last), so that the app's own listeners run.
 */
public class UploadScheduler {
    private static EventListener listener;
    private static final Map<String, EventListener> placements = new HashMap<>();

    public static void setListener(EventListener eventListener) {
        listener = eventListener;
    }

    /**
     * Starts the service and calls the listener back once
     */
    public static void start(Activity activity, ActionListener actionListener) {
        actionListener.onAction(0, "start");
    }

    public static void startUpload(String tag, Activity activity) {
        placements.put(tag, listener);
        listener.onEventRegistered(tag);
    }

    public static void checkUploads(String tag, Activity activity) {
        show(tag);
    }

    public static void retryUpload(String tag, Activity activity) {
        show(tag);
    }

    private static void show(String tag) {
        EventListener shown = placements.containsKey(tag) ? placements.get(tag) : listener;
        if (shown != null) {
            shown.onEventFired(tag);
        }
    }
}

/*
 * Receives the album list that PhotoLoadTask builds.
 */
package com.talrimex.snapupload.task;

import com.talrimex.snapupload.item.Collage;

import java.util.ArrayList;

public interface LoadCallback {
    void onCollagesLoaded(ArrayList<Collage> collages);
}

/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x), which no registry here
 * serves under this package. PhotoView 1.2.4 (com.github.chrisbanes.photoview:library) is served
 * and holds the same zoomable image view as uk.co.senab.photoview.PhotoView: this class hands
 * everything on to it.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }
}

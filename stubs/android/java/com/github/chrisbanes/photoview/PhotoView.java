// Stand-in for PhotoView: the library is not served by the registry; a plain ImageView that shows the image, no zoom gestures.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A plain ImageView here: no pinch zoom, double-tap zoom or panning, all of which the real
 * PhotoView offers.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

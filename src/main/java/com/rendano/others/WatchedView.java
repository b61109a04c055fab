package com.rendano.others;

import android.view.View;

/**
 * This class is responsible for creating a listener
 * which will be called when the visibility of a specific
 * view is changed.
 */
public class WatchedView {
    /**
     * Holds at most one listener; setting another replaces it, and null turns callbacks off.
     */
    private OnVisibitiyChange listener;

    /**
     * Sets the listener for the watched view
     *
     * @param listener This interface will called when
     *                 the visibility of a view changed
     */
    public void setListener(OnVisibitiyChange listener) {
        this.listener = listener;
    }

    /**
     * Call this method instead of the setVisibility
     * method of the view
     *
     * @param view       This view to be watched
     * @param visibility This param is the same as in the
     *                   setVisibility method of view
     */
    public void setVisibility(View view, int visibility) {
        //call the setVisibility method of view
        view.setVisibility(visibility);

        //call the listener to inform the visibility is changed
        if (listener != null)
            listener.onVisibityChanged(view, visibility == View.VISIBLE);
    }

    /**
     * This interface is used as listener callback.
     * It reports the visibility of the view.
     */
    public interface OnVisibitiyChange {
        /**
         * isVisible is true only for View.VISIBLE; INVISIBLE and GONE both report false.
         */
        void onVisibityChanged(View view, boolean isVisible);
    }
}

/*
 * Switches a screen between its list and its empty-state image by item count. Activity and
 * fragment screens differ only in where imgNoData is looked up.
 */
package com.rendano.others.Utils;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rendano.R;

/**
 * Shows the empty-state image (R.id.imgNoData of the screen) in place of an empty list.
 */
public class NoDataOperation {

    public void notifyActivityData(Activity activity, int size, RecyclerView recyclerView, int noDataImage) {
        show((ImageView) activity.findViewById(R.id.imgNoData), size, recyclerView, noDataImage);
    }

    public void notifyFragmentData(View view, int size, RecyclerView recyclerView, int noDataImage) {
        show((ImageView) view.findViewById(R.id.imgNoData), size, recyclerView, noDataImage);
    }

    private void show(ImageView imgNoData, int size, RecyclerView recyclerView, int noDataImage) {
        imgNoData.setImageResource(noDataImage);
        // Exactly one of the two views shows. Size 0 shows the image and hides the list; any other
        // size, negatives included, does the reverse.
        imgNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
    }
}

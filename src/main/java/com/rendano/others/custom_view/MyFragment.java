package com.rendano.others.custom_view;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the app's fragments; clicks that a fragment does not handle do nothing.
 */
public class MyFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }
}

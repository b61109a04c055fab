/*
 * Base for fragments that send requests through a RequestModel and receive the answers as a
 * java.util.Observer. Subclasses register themselves with requestModel, fill bodyparams before
 * each request, and must assign progress before they call showProgress or hideProgress.
 */
package com.rendano.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendano.myokhttp.RequestModel;
import com.rendano.others.custom_view.MyFragment;

import java.util.HashMap;
import java.util.Observer;

public abstract class BaseFragment extends MyFragment implements Observer {
    /**
     * Created once per fragment instance in the constructor; subclasses add and remove themselves
     * as its observer.
     */
    public RequestModel requestModel;
    public HashMap<String, Object> bodyparams;
    public Dialog progress;

    public BaseFragment() {
        this.bodyparams = new HashMap<>();
        this.requestModel = new RequestModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }



    /**
     * The dialog is shown only while hidden, so repeated calls do not stack; if progress was never
     * assigned, the NullPointerException is caught and only logged.
     */
    public void showProgress() {
        try {
            if (!progress.isShowing()) {
                progress.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

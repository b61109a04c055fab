/*
 * Shared base for the app's screens: it subscribes each screen to its own RequestModel as an
 * Observer, owns one progress dialog, and drives an online/offline banner in txtConnection.
 * onCreate registers the observer and builds the dialog. Subclasses then fill bodyparams, call a
 * requestModel method and get the result in update, which they override. On each onStart,
 * onRestart and onResume the activity registers itself as the application's connectivity listener
 * and refreshes the banner, and onNetworkConnectionChanged later switches it between the offline
 * text and a brief online text.
 */
package com.rendano.views.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rendano.MyApplication;
import com.rendano.R;
import com.rendano.myokhttp.RequestModel;
import com.rendano.others.Utils.ConnectivityReceiver;
import com.rendano.others.Utils.MyDialog;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public abstract class BaseActivity extends AppCompatActivity implements Observer, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener
{
    /**
     * Built once in onCreate; showProgress and hideProgress show and dismiss this same dialog
     * instance.
     */
    public Dialog progress;
    /**
     * Request parameters that subclasses fill before calling a requestModel method; the map lives
     * as long as the activity, so keys put earlier stay in it.
     */
    HashMap<String, Object> bodyparams = new HashMap<>();
    RequestModel requestModel = new RequestModel();
    @BindView(R.id.txtConnection)
    TextView txtConnection;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration, update is never called for the responses this activity's
        // model publishes.
        requestModel.addObserver(this);
        progress = new MyDialog(this).getProgressDialog();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only the offline state gets a message here; when connected the banner is simply hidden, and
     * the online text appears only through onNetworkConnectionChanged.
     */
    private void checkConnection() {
        if (!ConnectivityReceiver.isConnected()) {
            NoConnectionText();
        } else {
            txtConnection.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow behaves like the system back button; the call still falls
            // through to super so any other handling runs.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    public void showProgress() {
        try {
            if (!progress.isShowing() & progress != null & this != null) {
                progress.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (progress.isShowing() & progress != null) {
                progress.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (isConnected) {
            ActiveConnectionText();
        } else {
            NoConnectionText();
        }
    }

    /**
     * Shows the online banner for about 1.5 seconds; the no-argument Handler uses the calling
     * thread's looper, so the hiding runnable runs on that same thread.
     */
    public void ActiveConnectionText() {

        txtConnection.setVisibility(View.VISIBLE);
        txtConnection.setBackgroundColor(ContextCompat.getColor(this, R.color.upcoming_match));
        txtConnection.setText("You Are Online!");
        // hide the online banner again after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                txtConnection.setVisibility(View.GONE);
            }
        }, 1500);
    }

    public void NoConnectionText() {

        txtConnection.setVisibility(View.VISIBLE);
        txtConnection.setBackgroundColor(ContextCompat.getColor(this, R.color.orange));
        txtConnection.setText("You Are Offline!");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering and re-checking on each return to the foreground keeps the banner correct,
        // since connectivity may have changed while the activity was hidden.
        MyApplication.getInstance().setConnectivityListener(this);
        checkConnection();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        MyApplication.getInstance().setConnectivityListener(this);
        checkConnection();
    }

    @Override
    public void onStart() {
        super.onStart();
        MyApplication.getInstance().setConnectivityListener(this);
        checkConnection();
    }
}

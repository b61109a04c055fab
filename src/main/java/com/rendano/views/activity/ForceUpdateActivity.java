/*
 * Reads the update details from the intent and shows their title and change log, using fixed
 * wording when either is empty. Its two buttons either open the app's address or close the whole
 * task, so there is no way back into the app from here.
 */
package com.rendano.views.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rendano.R;
import com.rendano.others.Utils.AppUtils;
import com.rendano.responsemodel.AppUdateModel;

/**
 * A forced update, the AppUdateModel in "data": the app can only be updated or closed.
 */
public class ForceUpdateActivity extends BaseActivity {
    AppUdateModel appUdateModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);
        ButterKnife.bind(this);
        // The extra must be present and carry a non-null message, because the next lines read
        // message without a check.
        appUdateModel = (AppUdateModel) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.txtTitle)).setText(TextUtils.isEmpty(appUdateModel.message.Title) ? "Update available" : appUdateModel.message.Title);
        ((TextView) findViewById(R.id.txtChangelog)).setText(TextUtils.isEmpty(appUdateModel.message.ChangeLog) ? "New changes" : appUdateModel.message.ChangeLog);
        findViewById(R.id.btnUpdate).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnUpdate:
                String appUrl = appUdateModel.message.appUrl;
                AppUtils.openLink(this, URLUtil.isValidUrl(appUrl) ? appUrl : "market://details?id=" + appUrl);
                break;
            case R.id.btnCancel:
                // finishAffinity closes this activity and the activities below it in the same
                // task, so cancelling leaves the app.
                finishAffinity();
                break;
        }
    }
}

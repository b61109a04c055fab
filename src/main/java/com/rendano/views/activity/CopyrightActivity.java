package com.rendano.views.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rendano.R;
import com.rendano.others.Utils.MyToolbarOperation;

public class CopyrightActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Binding must follow setContentView, since the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        new MyToolbarOperation(this).setupToolbar("Copyright", true);
        ((TextView) findViewById(R.id.txtContent)).setText(R.string.copyright_text);
    }
}

/*
 * Takes the serialized video from the intent and shows its title and thumbnail. The video's link
 * value serves as a bare YouTube video id both in the thumbnail path and in the watch address
 * opened when the main layout is tapped.
 */
package com.rendano.views.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rendano.R;
import com.rendano.others.Utils.AppUtils;
import com.rendano.others.Utils.MyToolbarOperation;
import com.rendano.responsemodel.FeatureVideoResponse;

/**
 * The video in "data": its thumbnail and title; a tap plays it on YouTube.
 */
public class VideoActivity extends BaseActivity {
    FeatureVideoResponse.Videos video;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        video = (FeatureVideoResponse.Videos) getIntent().getSerializableExtra("data");
        new MyToolbarOperation(this).setupToolbar("Video", true);
        ((TextView) findViewById(R.id.txtTitle)).setText(video.title);
        // The link is placed between vi/ and /0.jpg, so it must be a plain video id, not a full
        // address, for the thumbnail to load.
        AppUtils.loadImage(this, (ImageView) findViewById(R.id.imgVideo), "https://img.youtube.com/vi/" + video.link + "/0.jpg");
        findViewById(R.id.main).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only taps on the main layout open the video; other clicks stop after the base handling.
        if (v.getId() == R.id.main) {
            AppUtils.openLink(this, "https://www.youtube.com/watch?v=" + video.link);
        }
    }
}

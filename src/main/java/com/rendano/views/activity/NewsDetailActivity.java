/*
 * Shows one news item's title, date, description and image from the intent under a toolbar titled
 * "News", and makes no request of its own.
 */
package com.rendano.views.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rendano.R;
import com.rendano.others.Utils.AppUtils;
import com.rendano.others.Utils.MyToolbarOperation;
import com.rendano.responsemodel.NewsResponse;

/**
 * One news item, the NewsResponse.News in "data".
 */
public class NewsDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        // The extra must hold a NewsResponse.News, as NewsActivity puts it, because every field
        // below is read without a null check.
        NewsResponse.News news = (NewsResponse.News) getIntent().getSerializableExtra("data");
        new MyToolbarOperation(this).setupToolbar("News", true);
        ((TextView) findViewById(R.id.txtTitle)).setText(news.title);
        ((TextView) findViewById(R.id.txtDate)).setText(news.date);
        ((TextView) findViewById(R.id.txtDescription)).setText(news.description);
        AppUtils.loadImage(this, (ImageView) findViewById(R.id.imgNews), news.image);
    }
}

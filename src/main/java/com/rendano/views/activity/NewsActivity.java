/*
 * Lists news items fetched by one request. The adapter is built once over arrayOfNews, and update
 * refills that same list and notifies the adapter instead of replacing the list. Card taps come
 * back here through the click listener passed to the adapter. The card's tag holds its position,
 * which picks the item sent to the detail screen.
 */
package com.rendano.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.rendano.R;
import com.rendano.adapter.AdapterNews;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.MyToolbarOperation;
import com.rendano.responsemodel.NewsResponse;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Observable;

/**
 * Every news item; a tap opens its detail.
 */
public class NewsActivity extends BaseActivity {
    /**
     * Shared with the adapter by reference. Pointing this field at a new list would leave the
     * adapter showing the old one.
     */
    ArrayList<NewsResponse.News> arrayOfNews = new ArrayList<>();
    AdapterNews adapterNews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        new MyToolbarOperation(this).setupToolbar("News", true);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed as the click listener, which is how card taps reach onClick.
        adapterNews = new AdapterNews(this, arrayOfNews, this);
        rv.setAdapter(adapterNews);
        // The spinner is shown before the request, and update hides it on every outcome.
        showProgress();
        requestModel.getNews(bodyparams);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.cv) {
            // The tag must be an Integer index into arrayOfNews. The item goes in the "data" extra
            // that NewsDetailActivity reads.
            startActivity(new Intent(this, NewsDetailActivity.class).putExtra("data", arrayOfNews.get((Integer) v.getTag())));
        }
    }

    @Override
    public void update(Observable o, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                if (arg instanceof NewsResponse) {
                    // Clearing first means a repeated answer replaces the items rather than adding
                    // duplicates.
                    arrayOfNews.clear();
                    arrayOfNews.addAll(((NewsResponse) arg).news);
                    adapterNews.notifyDataSetChanged();
                } else if (arg instanceof SocketTimeoutException) {
                    new MyDialog(NewsActivity.this).getNoInternetDialog().show();
                } else {
                    Snackbar.make(findViewById(R.id.main), getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }
}

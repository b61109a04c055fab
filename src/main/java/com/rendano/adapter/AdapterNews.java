package com.rendano.adapter;

import android.app.Activity;
import android.view.View;

import com.rendano.responsemodel.NewsResponse;

import java.util.ArrayList;

/**
 * The home news rows without the home screen's limit of three.
 */
public class AdapterNews extends AdapterHomeNews {

    public AdapterNews(Activity activity, ArrayList<NewsResponse.News> arrayList, View.OnClickListener clickListener) {
        super(activity, arrayList, clickListener);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}

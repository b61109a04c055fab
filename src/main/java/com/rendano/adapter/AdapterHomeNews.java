/*
 * A RecyclerView adapter that shows at most the first three news items, each with an image and a
 * title. Taps go to a single listener supplied by the caller, and the card's tag carries the item
 * position.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendano.R;
import com.rendano.others.Utils.AppUtils;
import com.rendano.responsemodel.NewsResponse;

import java.util.ArrayList;

public class AdapterHomeNews extends RecyclerView.Adapter<AdapterHomeNews.ViewHolder> {

    Activity activity;
    ArrayList<NewsResponse.News> arrayList = new ArrayList<>();
    View.OnClickListener clickListener;

    public AdapterHomeNews(Activity activity, ArrayList<NewsResponse.News> arrayList, View.OnClickListener clickListener) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Only the first three items are shown. For example, a list of 10 gives 3, and a list of 2
        // gives 2.
        if(arrayList.size() > 3){
            return 3;
        }
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_news, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final NewsResponse.News news = arrayList.get(position);

        AppUtils.loadImage(activity, holder.imgNews, news.image);

        holder.txtNews.setText(news.title);
        // The tag is reset on each bind, so the shared listener can read the position a recycled
        // card currently shows from getTag.
        holder.cardView.setTag(position);
        holder.cardView.setOnClickListener(clickListener);

    }
    /**
     * The views are looked up once per row. The card with id cv is the one that receives taps.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mainrow;
        TextView txtNews;
        ImageView imgNews;
        CardView cardView;

        public ViewHolder(View v) {
            super(v);
            mainrow = v.findViewById(R.id.mainrow);
            txtNews = v.findViewById(R.id.txtNews);
            imgNews = v.findViewById(R.id.imgNews);
            cardView = v.findViewById(R.id.cv);

        }
    }

    private void refreshAd(FrameLayout nativeAdView1) {

    }

}

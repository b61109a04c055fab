/*
 * A ViewPager adapter that shows one thumbnail page per featured video and opens VideoActivity
 * when a page is tapped. The pager calls instantiateItem to build and add a page, then later calls
 * destroyItem to remove it. The page view itself serves as the key object.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendano.R;
import com.rendano.others.Utils.AppUtils;
import com.rendano.responsemodel.FeatureVideoResponse;
import com.rendano.views.activity.VideoActivity;

import java.util.ArrayList;

public class AdapterFeaturedVideo extends PagerAdapter {

    Activity context;
    LayoutInflater inflate;
    TextView title, description;
    ArrayList< FeatureVideoResponse.Videos > arrayOfData = new ArrayList<>();

    public AdapterFeaturedVideo(Activity context, ArrayList< FeatureVideoResponse.Videos> arrayOfData) {
        this.context = context;
        this.arrayOfData = arrayOfData;
    }

    @Override
    public int getCount() {
        return arrayOfData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null root means the page gets default layout params when it is added to
        // the pager.
        View v = inflater.inflate(R.layout.cell_featured_video, null);
        ImageView imgVideo = v.findViewById(R.id.imgVideo);

        RelativeLayout mainLayout = v.findViewById(R.id.main);

        final FeatureVideoResponse.Videos videos = arrayOfData.get(position);

        // The thumbnail URL follows YouTube's image path, so link must hold the bare video id. For
        // example, id "abc" gives ".../vi/abc/0.jpg".
        final String url = "https://img.youtube.com/vi/" + videos.link + "/0.jpg";

        AppUtils.loadImage(context, imgVideo, url);

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, VideoActivity.class).putExtra("comingFrom", "home")
                        .putExtra("data",videos));
            }
        });
        ((ViewPager) container).addView(v, 0);
        // The returned view is the key that isViewFromObject and destroyItem later receive.
        return v;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves no adapter state across configuration changes.
        return null;
    }

    /**
     * This class never assigns title or description, so they must be set before this is called.
     */
    public void font() {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/sansation_light.ttf");
        title.setTypeface(tf);
        description.setTypeface(tf);
    }
}

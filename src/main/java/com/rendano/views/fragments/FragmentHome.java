/*
 * Builds the dashboard's home screen: a swipe-to-refresh page with a pager of featured matches, a
 * pager of featured videos with a page indicator, a news list, and tiles that open other screens.
 * onCreateView binds the views and registers the fragment as an observer of requestModel. When a
 * network is available, it requests featured matches, videos and news. Each reply later reaches
 * update, which moves to the UI thread and hands the typed response to parseData. A reply with
 * live matches makes setUpFirebase pick a Firebase database, which onResume takes online and
 * onPause takes offline. An AppUdateModel reply arriving the same way may open a force-update
 * screen or the update dialog in downloadApp.
 */
package com.rendano.views.fragments;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.rendano.MyApplication;
import com.rendano.R;
import com.rendano.adapter.AdapterFeaturedVideo;
import com.rendano.adapter.AdapterHomeNews;
import com.rendano.adapter.AdapterHomeMatches;
import com.rendano.others.Utils.CheckNetwork;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.SavedResponse;
import com.rendano.responsemodel.AppUdateModel;
import com.rendano.responsemodel.FeatureVideoResponse;
import com.rendano.responsemodel.FeaturedMatchResponse;
import com.rendano.responsemodel.NewsResponse;
import com.rendano.views.activity.DashboardActivity;
import com.rendano.views.activity.ForceUpdateActivity;
import com.rendano.views.activity.LiveLineMatchActivity;
import com.rendano.views.activity.NewsActivity;
import com.rendano.views.activity.NewsDetailActivity;
import com.rendano.views.activity.ParentCurrentMatchActivity;
import com.rendano.views.activity.ParentRecentMatchActivity;
import com.rendano.views.activity.ParentUpcomingMatchActivity;
import com.rendano.views.activity.PollActivity;
import com.rendano.views.activity.UpcomingMatchRatesActivity;
import com.rd.PageIndicatorView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * requestModel, bodyparams, progress, showProgress and hideProgress are not declared here, so they
 * come from BaseFragment, as do the observer and click hooks overridden below.
 */
public class FragmentHome extends BaseFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This field is looked up in init rather than bound by ButterKnife, and it anchors the
     * fallback Snackbar in update.
     */
    LinearLayout main;
    TextView btnViewAllNews;
    ViewPager viewPagerMatches;
    RecyclerView recyclerView;
    AdapterHomeMatches adapterHomeMatches;
    AdapterHomeNews adapterHomeNews;
    /**
     * Holds live, current, upcoming and completed matches joined in that order by parseData, and
     * is shared with every AdapterHomeMatches made for the match pager.
     */
    ArrayList<FeaturedMatchResponse.Match> arrayOfFeatureMatch = new ArrayList<>();
    /**
     * This is the backing list of adapterHomeNews. It is cleared and refilled in place so the same
     * adapter keeps seeing it, and onClick indexes it with a row's tag.
     */
    ArrayList<NewsResponse.News> arrayOfNews = new ArrayList<>();

    @BindView(R.id.txtNewsTitle)
    TextView txtNewsTitle;

    @BindView(R.id.llCurrentMatch)
    LinearLayout llCurrentMatch;
    @BindView(R.id.llFeaturedVideo)
    LinearLayout llFeaturedVideo;
    @BindView(R.id.llLiveLine)
    LinearLayout llLiveLine;
    @BindView(R.id.llPolls)
    LinearLayout llPolls;
    @BindView(R.id.llRecentMatch)
    LinearLayout llRecentMatch;
    @BindView(R.id.llUpcomingMatche)
    LinearLayout llUpcomingMatche;
    @BindView(R.id.llUpcomingMatcheRate)
    LinearLayout llUpcomingMatcheRate;

    @BindView(R.id.viewPagerVideo)
    ViewPager viewPagerVideo;
    AdapterFeaturedVideo adapterFeaturedVideo;
    ArrayList<FeatureVideoResponse.Videos> arrayOfVideos = new ArrayList<>();

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.setOnClickListener(this);
        // Binding must run before the setup below, because swipeRefreshLayout, viewPagerVideo and
        // pageIndicatorView are filled only by ButterKnife.
        ButterKnife.bind(this, view);
        init(view);
        // The observer is registered before any request is sent, so no reply can miss update.
        requestModel.addObserver(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(DashboardActivity.activity));
        // onClick expects R.id.cv views to carry an Integer tag that is a valid index into
        // arrayOfNews.
        adapterHomeNews = new AdapterHomeNews(DashboardActivity.activity, arrayOfNews, this);
        recyclerView.setAdapter(adapterHomeNews);

        adapterFeaturedVideo = new AdapterFeaturedVideo(DashboardActivity.activity, arrayOfVideos);
        viewPagerVideo.setAdapter(adapterFeaturedVideo);

        recyclerView.setNestedScrollingEnabled(false);
        // With clipToPadding off, the 50 px side padding lets neighbouring match pages show at
        // each edge, 10 px apart; the video pager below does the same with 30 px.
        viewPagerMatches.setClipToPadding(false);
        viewPagerMatches.setPadding(50, 0, 50, 0);
        viewPagerMatches.setPageMargin(10);

        viewPagerVideo.setClipToPadding(false);
        viewPagerVideo.setPadding(30, 0, 30, 0);
        viewPagerVideo.setPageMargin(10);
        viewPagerVideo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selected dot in step with the shown video; parseData sets the dot
                // count.
                pageIndicatorView.setSelection(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads only featured matches, so news and videos keep their last
                // data. With no network the spinner is stopped here, since no reply will arrive to
                // stop it in update.
                if (CheckNetwork.isConnected(DashboardActivity.activity)) {
                    requestModel.getFeaturedMatch(bodyparams);
                } else {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
        // Each connected check calls showProgress, and every reply of any type calls hideProgress
        // in update.
        if (CheckNetwork.isConnected(DashboardActivity.activity)) {
            showProgress();
            requestModel.getFeaturedMatch(bodyparams);
            requestModel.getFeaturedVideo(bodyparams);

        }
        if (CheckNetwork.isConnected(DashboardActivity.activity)) {
            showProgress();
            requestModel.getNews(bodyparams);
        }


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        openFireConnections();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Offline while the home screen is not shown; onResume takes it online again.
        closeFirebaseConnections();
    }

    /**
     * Both helpers do nothing until setUpFirebase or parseData has set database.
     */
    private void openFireConnections() {
        if (database != null) {
            database.goOnline();
        }
    }

    private void closeFirebaseConnections() {
        if (database != null) {
            database.goOffline();
        }
    }

    /**
     * Fills the views that ButterKnife does not bind, creates the progress dialog kept in the
     * inherited progress field, and routes View all clicks to onClick.
     */
    private void init(View view) {
        main = view.findViewById(R.id.main);
        btnViewAllNews = view.findViewById(R.id.btnViewAllNews);
        viewPagerMatches = view.findViewById(R.id.viewPager);
        recyclerView = view.findViewById(R.id.rv);
        progress = new MyDialog(DashboardActivity.activity).getProgressDialog();
        btnViewAllNews.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnViewAllNews:
                startActivity(new Intent(DashboardActivity.activity, NewsActivity.class));
                break;
            case R.id.cv:
                // Opens the detail screen with the news item at the row's tag as the data extra.
                startActivity(new Intent(DashboardActivity.activity, NewsDetailActivity.class)
                        .putExtra("data", arrayOfNews.get((Integer) v.getTag())));
                break;
        }
    }

    @Override
    public void update(Observable o, final Object data) {
        // Observer callbacks run on whichever thread notified, so all view work is posted to the
        // dashboard's UI thread.
        DashboardActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any reply, whether success or error, stops the refresh spinner and hides
                // progress before it is dispatched.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                hideProgress();
                try {
                    if (data instanceof FeaturedMatchResponse) {
                        parseData((FeaturedMatchResponse) data);
                    } else if (data instanceof NewsResponse) {
                        NewsResponse newsResponse = (NewsResponse) data;
                        // News is also stored in SavedResponse under the key "News" before it is
                        // shown.
                        SavedResponse.setDataFor("News", newsResponse);
                        parseData(newsResponse);
                    } else if (data instanceof FeatureVideoResponse) {
                        parseData((FeatureVideoResponse) data);
                    } else if (data instanceof AppUdateModel) {
                        try {
                            final AppUdateModel appUdateModel = (AppUdateModel) data;
                            DashboardActivity.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // There are three outcomes: a failed reply gives a toast; an
                                    // allowed, forced update opens ForceUpdateActivity with the
                                    // model; an allowed, unforced update shows downloadApp's
                                    // dialog. When IsUpdateAllow is false, nothing is shown.
                                    if (!appUdateModel.Success) {
                                        Toast.makeText(DashboardActivity.activity,"Something went wrong!",Toast.LENGTH_LONG).show();
                                    } else if (appUdateModel.message.IsUpdateAllow) {
                                        if (appUdateModel.message.ForceUpdate) {
                                            startActivity(new Intent(DashboardActivity.activity, ForceUpdateActivity.class)
                                            .putExtra("data", appUdateModel));
                                        } else {
                                            downloadApp(appUdateModel);
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (data instanceof SocketTimeoutException) {
                        new MyDialog(DashboardActivity.activity).getNoInternetDialog().show();
                    } else {
                        Snackbar.make(main, getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Refills one of the three lists from a typed reply and ignores any other type; update calls
     * it on the UI thread.
     */
    public void parseData(Object data) {
        if (data instanceof FeaturedMatchResponse) {
            FeaturedMatchResponse featuredMatchResponse = (FeaturedMatchResponse) data;
            // For example, 1 live, 2 current, 0 upcoming and 3 completed matches give six pages,
            // with the live one first.
            arrayOfFeatureMatch.clear();
            arrayOfFeatureMatch.addAll(featuredMatchResponse.livematch);
            arrayOfFeatureMatch.addAll(featuredMatchResponse.currentmatches);
            arrayOfFeatureMatch.addAll(featuredMatchResponse.upcomingmatches);
            arrayOfFeatureMatch.addAll(featuredMatchResponse.completedmatches);

            // Firebase is configured from the first live match only while database is null. Later
            // replies with live matches just take the existing database online again.
            if (featuredMatchResponse.livematch.size() != 0) {
                if (database != null) {
                    database.goOnline();
                } else {
                    setUpFirebase(featuredMatchResponse.livematch.get(0));
                }
            }

            // A fresh adapter is set on each reply instead of notifying the old one; setUpFirebase
            // sets another one over the same list.
            adapterHomeMatches = new AdapterHomeMatches(DashboardActivity.activity, arrayOfFeatureMatch, FragmentHome.this);
            viewPagerMatches.setAdapter(adapterHomeMatches);

        } else if (data instanceof NewsResponse) {
            NewsResponse newsResponse = (NewsResponse) data;
            // Notifying right after the clear, before addAll, lets the list drop its old rows
            // while the data is briefly empty.
            arrayOfNews.clear();
            adapterHomeNews.notifyDataSetChanged();
            arrayOfNews.addAll(newsResponse.news);
            // An empty reply hides the news heading and the View all button instead of showing an
            // empty list.
            if(arrayOfNews.size() == 0){
                txtNewsTitle.setVisibility(View.GONE);
                btnViewAllNews.setVisibility(View.GONE);
            }else {
                adapterHomeNews.notifyDataSetChanged();
            }
        } else if (data instanceof FeatureVideoResponse) {
            FeatureVideoResponse featuredVideoResponse = (FeatureVideoResponse) data;
            arrayOfVideos.clear();
            arrayOfVideos.addAll(featuredVideoResponse.videos);
            // The indicator count follows the list size, and the whole video section is hidden
            // when no videos arrive.
            pageIndicatorView.setCount(arrayOfVideos.size());
            llFeaturedVideo.setVisibility(arrayOfVideos.size() > 0 ? View.VISIBLE : View.GONE);
            // This adapter replaces the one made in onCreateView and is built on the same refilled
            // list.
            adapterFeaturedVideo = new AdapterFeaturedVideo(DashboardActivity.activity, arrayOfVideos);
            viewPagerVideo.setAdapter(adapterFeaturedVideo);
        }
    }

    /**
     * Shows a non-cancelable dialog built from the model's message. The title and changelog fall
     * back to fixed text when empty, and Glide loads the image only for a non-empty, valid URL. A
     * null model shows nothing.
     */
    public void downloadApp(final AppUdateModel appUdateModel) {
        if (appUdateModel != null) {
            final Dialog myDialog = new MyDialog(DashboardActivity.activity).getMyDialog(R.layout.dialog_app_update);
            myDialog.setCancelable(false);
            final TextView btnUpdate = myDialog.findViewById(R.id.btnUpdate);
            TextView btnCancel = myDialog.findViewById(R.id.btnCancel);
            TextView txtChangelog = myDialog.findViewById(R.id.txtChangelog);
            TextView txtTitle = myDialog.findViewById(R.id.txtTitle);
            ImageView img = myDialog.findViewById(R.id.img);

            txtTitle.setText(TextUtils.isEmpty(appUdateModel.message.Title) ? "Update available" : appUdateModel.message.Title);
            txtChangelog.setText(TextUtils.isEmpty(appUdateModel.message.ChangeLog) ? "New changes" : appUdateModel.message.ChangeLog);
            if(!TextUtils.isEmpty(appUdateModel.message.UpdateImage) && URLUtil.isValidUrl(appUdateModel.message.UpdateImage)){
                Glide.with(FragmentHome.this).load(appUdateModel.message.UpdateImage).into(img);
            }
            // When the update is forced, Cancel closes the dialog and finishes the dashboard
            // activity; otherwise the button reads Not now and only dismisses.
            if(appUdateModel.message.ForceUpdate){
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                        DashboardActivity.activity.finish();
                    }
                });
            }else {
                btnCancel.setText(getString(R.string.not_now));
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                    }
                });
            }

            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The update button acts only if the URL mentions "play", in any case, or is
                    // not a valid URL. The value is passed on as the server gave it.
                    if ( appUdateModel.message.appUrl.toLowerCase().contains("play") || (!URLUtil.isValidUrl(appUdateModel.message.appUrl))) {
                        openAppPlayStore(appUdateModel.message.appUrl);
                    }
                }
            });
            myDialog.show();
        }
    }

    public void openAppPlayStore(String appUrl) {
        if (!URLUtil.isValidUrl(appUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appUrl));
            PackageManager pm = DashboardActivity.activity.getPackageManager();
            boolean app_installed = false;
            // With flags 0, this lists every activity that can view the market link; the loop
            // below picks the one whose package is com.android.vending.
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
            // prefer the Play Store app when it can handle the market link
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                    ActivityInfo activity = resolveInfo.activityInfo;
                    ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                    intent.setComponent(name);
                    startActivity(intent);
                    app_installed = true;
                    break;
                }
            }
            // This fallback runs only when no com.android.vending activity matched, so a browser
            // can still show the listing.
            if (!app_installed) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appUrl));
                startActivity(intent);
            }
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
        }

    }

    @OnClick({R.id.llUpcomingMatche, R.id.llRecentMatch, R.id.llCurrentMatch, R.id.llLiveLine, R.id.llPolls,R.id.llUpcomingMatcheRate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llUpcomingMatche:
                startActivity(new Intent(DashboardActivity.activity, ParentUpcomingMatchActivity.class));
                break;
            case R.id.llRecentMatch:
                startActivity(new Intent(DashboardActivity.activity, ParentRecentMatchActivity.class));
                break;
            case R.id.llCurrentMatch:
                startActivity(new Intent(DashboardActivity.activity, ParentCurrentMatchActivity.class));
                break;
            case R.id.llPolls:
                startActivity(new Intent(DashboardActivity.activity, PollActivity.class));
                break;
            case R.id.llLiveLine:
                startActivity(new Intent(DashboardActivity.activity, LiveLineMatchActivity.class)
                .putExtra("comingFrom","button"));
                break;
            case R.id.llUpcomingMatcheRate:
                startActivity(new Intent(DashboardActivity.activity, UpcomingMatchRatesActivity.class));
                break;
        }
    }

    /**
     * Chooses the database from dataBaseUrl. A URL containing fulldata or fullmatch2 reuses the
     * matching reference from MyApplication, and any other URL is opened with
     * FirebaseDatabase.getInstance. The checks run in that order, so a URL containing both words
     * takes the fulldata branch. Fields that are already set are kept.
     */
    private void setUpFirebase(FeaturedMatchResponse.Match liveMatch) {
        if (liveMatch.dataBaseUrl.contains("fulldata")) {
            if (database == null) {
                database = MyApplication.getFirebaseDatabaseForFullData().getDatabase();
            }
            if (databaseReference == null) {
                databaseReference = MyApplication.getFirebaseDatabaseForFullData();
            }
        } else if (liveMatch.dataBaseUrl.contains("fullmatch2")) {
            if (database == null) {
                database = MyApplication.getFirebaseDatabaseForFullMatch2().getDatabase();
            }
            if (databaseReference == null) {
                databaseReference = MyApplication.getFirebaseDatabaseForFullMatch2();
            }
        } else {
            if (database == null) {
                database = FirebaseDatabase.getInstance(liveMatch.dataBaseUrl);
            }
            if (databaseReference == null) {
                databaseReference = database.getReference();
            }
        }
        if (database != null) {
            database.goOnline();
        } else {
            setUpFirebase(liveMatch);
        }
        // Resets the match pager with a new adapter over arrayOfFeatureMatch after the database is
        // taken online.
        adapterHomeMatches = new AdapterHomeMatches(DashboardActivity.activity, arrayOfFeatureMatch, this);
        viewPagerMatches.setAdapter(adapterHomeMatches);
    }

    /**
     * Shared by setUpFirebase, parseData, onResume and onPause. It stays null until a reply
     * contains a live match.
     */
    FirebaseDatabase database = null;
    DatabaseReference databaseReference = null;
}

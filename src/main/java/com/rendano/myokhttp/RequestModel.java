/*
 * Sends form-encoded POST requests to the app's endpoints and reports each outcome through
 * java.util.Observable. Every public method only picks an AppUrls endpoint and the Gson class for
 * the reply, then calls post. post builds the form, enqueues the call on MyApplication's shared
 * OkHttp client and returns at once. When the call ends, notifyResult hands every observer either
 * the parsed object or the exception, so observers must tell the two apart with instanceof.
 * Notifications run on OkHttp's worker thread, so an observer that updates views must move to the
 * main thread itself.
 */
package com.rendano.myokhttp;

import com.google.gson.Gson;
import com.rendano.MyApplication;
import com.rendano.others.Utils.AppUrls;
import com.rendano.responsemodel.AllRounderRankingResponse;
import com.rendano.responsemodel.AppUdateModel;
import com.rendano.responsemodel.BatsmanRankingResponse;
import com.rendano.responsemodel.BattingRecordsResponse;
import com.rendano.responsemodel.BowlerRankingResponse;
import com.rendano.responsemodel.BowlingRecordsResponse;
import com.rendano.responsemodel.CurrentMatchResponse;
import com.rendano.responsemodel.FeatureVideoResponse;
import com.rendano.responsemodel.FeaturedMatchResponse;
import com.rendano.responsemodel.LiveLineMatchResponse;
import com.rendano.responsemodel.MatchScoreboardResponse;
import com.rendano.responsemodel.NewsResponse;
import com.rendano.responsemodel.PlayerDetailResponse;
import com.rendano.responsemodel.PollResponse;
import com.rendano.responsemodel.RecentMatchResponse;
import com.rendano.responsemodel.RecordDetailResponse;
import com.rendano.responsemodel.SubmitPollResponse;
import com.rendano.responsemodel.UpcomingMatchResponse;
import com.rendano.responsemodel.ads.AdsOffer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts bodyparams as a form to an AppUrls endpoint on the shared client's threads. Observers get
 * the parsed response object, or the exception when the request or the parsing fails.
 */
public class RequestModel extends Observable {

    public void getPoll(HashMap<String, Object> bodyparams) {
        post(AppUrls.Poll, bodyparams, PollResponse.class);
    }

    public void submitPollAnswer(HashMap<String, Object> bodyparams) {
        post(AppUrls.SubmitPollAnswer, bodyparams, SubmitPollResponse.class);
    }

    public void getFeaturedMatch(HashMap<String, Object> bodyparams) {
        post(AppUrls.FeaturedMatch, bodyparams, FeaturedMatchResponse.class);
    }

    public void getFeaturedVideo(HashMap<String, Object> bodyparams) {
        post(AppUrls.FeaturedVideo, bodyparams, FeatureVideoResponse.class);
    }

    public void getNews(HashMap<String, Object> bodyparams) {
        post(AppUrls.News, bodyparams, NewsResponse.class);
    }

    public void getLiveLineMatch(HashMap<String, Object> bodyparams) {
        post(AppUrls.getLiveLineMatch, bodyparams, LiveLineMatchResponse.class);
    }

    /**
     * Batting and bowling record details share RecordDetailResponse and differ only in the
     * endpoint.
     */
    public void getBattingRecordsDetail(HashMap<String, Object> bodyparams) {
        post(AppUrls.BattingRecordDetail, bodyparams, RecordDetailResponse.class);
    }

    public void getBowlingRecordsDetail(HashMap<String, Object> bodyparams) {
        post(AppUrls.BowlingRecordDetail, bodyparams, RecordDetailResponse.class);
    }

    public void getBatingRecords(HashMap<String, Object> bodyparams) {
        post(AppUrls.BattingRecords, bodyparams, BattingRecordsResponse.class);
    }

    public void getBaowlingRecords(HashMap<String, Object> bodyparams) {
        post(AppUrls.BowlingRecords, bodyparams, BowlingRecordsResponse.class);
    }

    /**
     * All four ranking calls post to the same Ranking endpoint. bodyparams must tell the server
     * which list to send; the class passed here only decides how the reply is parsed.
     */
    public void getBatsmanRanking(HashMap<String, Object> bodyparams) {
        post(AppUrls.Ranking, bodyparams, BatsmanRankingResponse.class);
    }

    public void getBowlerRanking(HashMap<String, Object> bodyparams) {
        post(AppUrls.Ranking, bodyparams, BowlerRankingResponse.class);
    }

    public void getAllRounderRanking(HashMap<String, Object> bodyparams) {
        post(AppUrls.Ranking, bodyparams, AllRounderRankingResponse.class);
    }

    /**
     * Teams come in the all-rounder shape.
     */
    public void getTeamRanking(HashMap<String, Object> bodyparams) {
        post(AppUrls.Ranking, bodyparams, AllRounderRankingResponse.class);
    }

    public void getCurrentMatch(HashMap<String, Object> bodyparams) {
        post(AppUrls.CurrentMatch, bodyparams, CurrentMatchResponse.class);
    }

    public void getUpcomingMatch(HashMap<String, Object> bodyparams) {
        post(AppUrls.UpcomingMatch, bodyparams, UpcomingMatchResponse.class);
    }

    /**
     * Rates replies are parsed with the same class as the upcoming match list.
     */
    public void getUpcomingMatchRates(HashMap<String, Object> bodyparams) {
        post(AppUrls.UpcomingMatchRates, bodyparams, UpcomingMatchResponse.class);
    }

    public void getRecentMatch(HashMap<String, Object> bodyparams) {
        post(AppUrls.RecentMatch, bodyparams, RecentMatchResponse.class);
    }

    public void getMatchScoreboard(HashMap<String, Object> bodyparams) {
        post(AppUrls.getMatchScoreboard, bodyparams, MatchScoreboardResponse.class);
    }

    public void getPlayerDetail(HashMap<String, Object> bodyparams) {
        post(AppUrls.PlayerDetail, bodyparams, PlayerDetailResponse.class);
    }

    public void getSponserAds(HashMap<String, Object> bodyparams) {
        post(AppUrls.getSponserAds, bodyparams, AdsOffer.class);
    }

    public void getVersionInfo(HashMap<String, Object> bodyparams) {
        post(AppUrls.VersionApi, bodyparams, AppUdateModel.class);
    }

    /**
     * The form is built from bodyparams at once, so the caller may change the map afterwards. A
     * reply other than 2xx notifies an IOException.
     */
    private void post(String url, HashMap<String, Object> bodyparams, final Class<?> responseClass) {
        FormBody.Builder form = new FormBody.Builder();
        // String.valueOf turns each value into text: 5 becomes "5", and a null value becomes the
        // text "null". HashMap order is unspecified, so the field order in the body may vary
        // between calls.
        for (Map.Entry<String, Object> param : bodyparams.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // enqueue returns immediately. post itself never returns a result; the outcome arrives
        // only through the observers.
        MyApplication.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers connection errors, timeouts and cancellation; the IOException goes to
                // observers unchanged.
                notifyResult(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // For example, a 500 reply reaches observers as an IOException reading
                        // "HTTP 500 from" followed by the request URL.
                        throw new IOException("HTTP " + response.code() + " from " + call.request().url());
                    }
                    // An empty body makes Gson return null, which observers receive as the result.
                    // JSON keys missing for a class leave those fields null.
                    notifyResult(new Gson().fromJson(response.body().string(), responseClass));
                } catch (Exception e) {
                    notifyResult(e);
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early throw before the body is read.
                    response.close();
                }
            }
        });
    }

    private void notifyResult(Object result) {
        // Observable.notifyObservers does nothing unless the changed flag is set. It clears the
        // flag and calls each observer synchronously on this thread.
        setChanged();
        notifyObservers(result);
    }
}

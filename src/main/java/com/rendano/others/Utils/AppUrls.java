/*
 * Builds each server endpoint once, when the class loads, by joining mainLine with a path. Because
 * the system property is read at that moment, it must be set before anything first touches
 * AppUrls; later changes have no effect. MatchDetail is the one full address not built from
 * mainLine.
 */
package com.rendano.others.Utils;

/**
 * mainLine ends in "/", so each endpoint is appended without a separator. The system property
 * "rendano.mainLine" points it at another server.
 */
public class AppUrls {

    public static final String mainLine = System.getProperty("rendano.mainLine", "https://api.scoresvc.example/");
    /**
     * Ends in "/" like mainLine, so it can sit between the base and a path.
     */
    public static final String Version2 = "v2/";
    public static final String getSponserAds = mainLine + "getActivatedAd";
    public static final String News = mainLine + "news";
    public static final String CurrentMatch = mainLine + "currentMatch";
    public static final String FeaturedMatch = mainLine + "getFeaturedMatch";
    public static final String UpcomingMatch = mainLine + "upcomingMatch";
    public static final String UpcomingMatchRates = mainLine + "upcomingMatchRate";
    public static final String FeaturedVideo = mainLine + "videos";
    public static final String RecentMatch = mainLine + "recentMatch";
    public static final String Poll = mainLine + "pollFetch";
    public static final String SubmitPollAnswer = mainLine + "submitPoll";
    public static final String getSingleMatchDetail = mainLine + "singleMatchDetail";
    public static final String getTeamSquad = mainLine + "teamSquads";
    public static final String SearchPlayer = mainLine + "getPlayerName";

    public static final String Seasson = mainLine + "fetchSeason";
    public static final String Teams = mainLine + "fetchTeam";
    public static final String getFullScoreBoard = mainLine + "singleMatchAllData";
    public static final String BowlingRecordDetail = mainLine + "bowlingRecord";
    public static final String BattingRecordDetail = mainLine + "battingRecord";
    public static final String getLiveLineMatch = mainLine + "fetchLiveMatchDetail";
    public static final String SeassonMatch = mainLine + "fetchSeasonMatch";
    public static final String TeamsMatch = mainLine + "fetchTeamMatch";
    public static final String BattingRecords = mainLine + "battingRecordType";
    public static final String BowlingRecords = mainLine + "bowlingRecordType";
    /**
     * Puts the version after the path, giving base + "playerDetail/v2/"; the trailing slash means
     * text appended next follows the version segment.
     */
    public static final String PlayerDetail = mainLine + "playerDetail/" + Version2;
    public static final String VersionApi = mainLine + "versionInfo";

    public static final String SubmitFeedback = mainLine + "feedback";

    public static final String Ranking = mainLine + "ranking";

    /**
     * Same path as getFullScoreBoard but under the version segment: base +
     * "v2/singleMatchAllData".
     */
    public static final String getMatchScoreboard = mainLine + Version2 + "singleMatchAllData";

    //dummy image
    public static final String DUMMYIMAGE = mainLine + "image/dummy.png";

    //match deatil
    public static final String MatchDetail = "https://app.scoresvc.example/getMatchDetail?matchId=";

}

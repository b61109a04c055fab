/*
 * Holds shared string values that other code reads by field name. The fields are public and not
 * final, so an assignment anywhere changes the value every later reader sees. Some share text:
 * KEYWORD and SESSIONKEY are both "search", so a stored value cannot tell them apart.
 */
package com.rendano.others.Utils;

public class AppConstants {

    public static String DEVICEID = "device_id";
    public static String QUESTIONID = "question_id";
    public static String OPTIONID = "option_id";
    public static String PLAYERKEY = "key";
    public static String KEYWORD = "search";
    public static String NAME = "rankingFor";
    public static String TEAMNAME = "fName";
    public static String TEAMSHORTNAME = "sName";


    public static String BATSMAN = "BATSMEN";
    public static String ALLROUNDER = "ALL ROUNDERS";
    public static String BOWLER = "BOWLER";
    public static String TEAMS = "TEAMS";
    public static String rankingBatsmanResponse = "rankingBatsmanResponse";
    public static String rankingBowlerResponse = "rankingBowlerResponse";
    public static String rankingAllRounderResponse = "rankingAllRounderResponse";
    public static String rankingTeamResponse = "rankingBatsmanResponse";

    public static String TEST = "test";
    public static String ODI = "odi";
    public static String T20 = "t20";
    public static String SESSIONKEY = "search";
    public static String FROMADMIN = "fromadmin";

}

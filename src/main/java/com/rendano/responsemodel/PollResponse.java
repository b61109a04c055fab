package com.rendano.responsemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class PollResponse implements Serializable {
    public ArrayList<Polls> polls;

    public static class Polls implements Serializable {
        public String questionid;
        public String question;
        public String optioncount;
        /**
         * "n" while this device has not answered.
         */
        public String status;
        /**
         * The 1-based option this device chose, 0 when none.
         */
        public int selected;
        public String option1, option2, option3, option4, option5, option6;
        public String resultcount;
        public String countoption1, countoption2, countoption3, countoption4, countoption5, countoption6;
    }
}

/*
 * Gson target for the bowling record categories; each entry carries only a name.
 */
package com.rendano.responsemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class BowlingRecordsResponse implements Serializable {
    public ArrayList<Betting_record> betting_record;

    public static class Betting_record implements Serializable {
        public String name;
    }
}

/*
 * Gson target for the version check reply; message carries the update prompt.
 */
package com.rendano.responsemodel;

import java.io.Serializable;

public class AppUdateModel implements Serializable {
    /**
     * Gson matches keys to field names exactly, including case.
     */
    public boolean Success;
    public Message message;

    public static class Message implements Serializable {
        public boolean IsUpdateAllow;
        public boolean ForceUpdate;
        public String Title;
        public String ChangeLog;
        public String UpdateImage;
        public String appUrl;
    }
}

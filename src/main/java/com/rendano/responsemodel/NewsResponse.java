/*
 * Gson target for news: each item has a title, image, description and date, all as strings.
 */
package com.rendano.responsemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsResponse implements Serializable {
    public ArrayList<News> news;

    public static class News implements Serializable {
        public String title;
        public String image;
        public String description;
        public String date;
    }
}

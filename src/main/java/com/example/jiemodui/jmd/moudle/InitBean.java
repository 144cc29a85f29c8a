package com.example.jiemodui.jmd.moudle;

import java.util.List;

/**
 * App start data: the latest Android package and the news categories.
 */
public class InitBean {
    private AndroidBean android;
    private List<CatList> catList;

    public AndroidBean getAndroid() {
        return android;
    }

    public List<CatList> getCatList() {
        return catList;
    }

    public static class AndroidBean {
        private String lastestApk;

        public String getLastestApk() {
            return lastestApk;
        }
    }
}

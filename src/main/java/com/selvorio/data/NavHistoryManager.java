/*
 * Gives instance-level access to the saved route favorites by passing each read and write to
 * NavStore's static methods. A JSONException becomes a printed stack trace and a failure return
 * value. Every change is a full read, modify and rewrite of the stored list, so no state is kept
 * between calls.
 */
package com.selvorio.data;

import android.content.Context;

import com.selvorio.model.PoiBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class NavHistoryManager {

    public NavHistoryManager(Context context) {
    }

    public void close() {
    }

    public int addRouteFavorite(PoiBean bean) {

        try {

            // NavStore returns an empty list when nothing is saved, so the first favorite needs no
            // null check.
            List<PoiBean> favoriteList = NavStore.getRouteFavorites();

            // Prepending keeps the list newest first. An equal favorite that is already stored is
            // not checked for, so duplicates can build up.
            favoriteList.add(0, bean);
            NavStore.saveRouteFavorites(favoriteList);
            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean clearRouteFavorites() {
        try {
            // A null list makes NavStore store an empty string, which reads back as an empty list.
            NavStore.saveRouteFavorites(null);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Removes the first stored favorite equal to bean (same name and position). */
    public boolean deleteRouteFavorite(PoiBean bean) {
        try {
            List<PoiBean> favoriteList = NavStore.getRouteFavorites();
            // If no entry is equal, the list is rewritten unchanged and true is still returned.
            favoriteList.remove(bean);
            NavStore.saveRouteFavorites(favoriteList);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<PoiBean> getRouteFavorites() {

        // This list is returned as is when parsing throws, so callers get an empty list instead of
        // an exception.
        List<PoiBean> list = new ArrayList<PoiBean>();

        try {
            list = NavStore.getRouteFavorites();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }
}

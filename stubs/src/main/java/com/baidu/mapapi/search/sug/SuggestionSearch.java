// Stand-in for the Baidu Map SDK's SuggestionSearch (the SDK is not served; the real one asks
// Baidu's servers): it asks no server. Each request is answered, on the main thread, with the
// places of the setting stub.baidu.suggestion ("name,city,address[,latitude,longitude]" entries
// split by ";", BD-09; a place without a point has none) whose name holds the keyword; with none
// found, a result that holds no suggestions, as the real search answers when it finds nothing or
// cannot reach its server.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class SuggestionSearch {
    static final String SETTING = "stub.baidu.suggestion";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** Answers still to come reach no listener. */
    public void destroy() {
        listener = null;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null) {
            return false;
        }
        SuggestionResult result = new SuggestionResult();
        ArrayList<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (String place : System.getProperty(SETTING, "").split(";")) {
            String[] parts = place.split(",");
            if (parts.length >= 3 && parts[0].trim().contains(option.keyword)) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = parts[0].trim();
                info.city = parts[1].trim();
                info.address = parts[2].trim();
                if (parts.length >= 5) {
                    info.pt = new LatLng(Double.parseDouble(parts[3].trim()), Double.parseDouble(parts[4].trim()));
                }
                found.add(info);
            }
        }
        if (!found.isEmpty()) {
            result.setSuggestionInfo(found);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }
}

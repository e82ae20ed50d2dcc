// Stand-in for the Baidu Map SDK's SuggestionResult (the SDK is not served): the places a
// suggestion request found; null when it found none.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult {
    private ArrayList<SuggestionInfo> suggestionList;

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestionList;
    }

    public void setSuggestionInfo(ArrayList<SuggestionInfo> list) {
        suggestionList = list;
    }

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String address;
        public LatLng pt;
    }
}

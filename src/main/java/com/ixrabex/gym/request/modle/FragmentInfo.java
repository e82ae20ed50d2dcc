/*
 * Pairs a BaseFr with a title string; both fields are public, so they can be read directly or
 * through the getters.
 */
package com.ixrabex.gym.request.modle;

import com.ixrabex.gym.ui.base.BaseFr;

public class FragmentInfo {
    public BaseFr baseFr;
    public String frTitle;



    /**
     * Leaves both fields null until the setters are called.
     */
    public FragmentInfo() {
    }

    public FragmentInfo(BaseFr baseFr, String frTitle) {
        this.baseFr = baseFr;
        this.frTitle = frTitle;
    }

    public BaseFr getBaseFr() {
        return baseFr;
    }

    public String getFrTitle() {
        return frTitle;
    }

    public void setBaseFr(BaseFr baseFr) {
        this.baseFr = baseFr;
    }

    public void setFrTitle(String frTitle) {
        this.frTitle = frTitle;
    }
}

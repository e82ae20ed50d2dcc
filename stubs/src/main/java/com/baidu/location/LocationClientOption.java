// Stand-in for the Baidu Location SDK's LocationClientOption (the SDK is not served): what a fix
// should carry.
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;
    boolean isNeedLocationPoiList;

    public LocationClientOption() {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        this.isNeedLocationPoiList = isNeedLocationPoiList;
    }
}

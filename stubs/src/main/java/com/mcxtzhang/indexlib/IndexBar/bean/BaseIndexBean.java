// Stand-in for SuspensionIndexBar 1.0.0 (com.mcxtzhang.indexlib): an item grouped under its index tag.
package com.mcxtzhang.indexlib.IndexBar.bean;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

public abstract class BaseIndexBean implements ISuspensionInterface {

    private String baseIndexTag;

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}

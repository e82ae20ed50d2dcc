// Stand-in for SuspensionIndexBar 1.0.0 (com.mcxtzhang.indexlib): an indexed item named by a target text.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    public boolean isNeedToPinyin() {
        return true;
    }

    public abstract String getTarget();
}

// Stand-in for SuspensionIndexBar 1.0.0 (com.mcxtzhang.indexlib): an item that may head a group under a tag.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {

    boolean isShowSuspension();

    String getSuspensionTag();
}

// Stand-in for the Baidu navigation SDK's cruiser (free-drive) manager. Cruising never starts here.
package com.baidu.navisdk.adapter;

public interface IBNCruiserManager {

    boolean isCruiserStarted();

    void stopCruise();
}

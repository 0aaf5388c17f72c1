// Stand-in for the private ad library's storage paths: the root directory, set by AdConfigManager.init.
package com.yingyongduoduo.ad.utils;

public class StoragePaths {

    public static String rootPath;
}

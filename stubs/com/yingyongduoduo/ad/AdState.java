// Stand-in for the private ad library's shared state: whether the user has rated the app.
package com.yingyongduoduo.ad;

public class AdState {

    public static boolean hasGivenRating;
}

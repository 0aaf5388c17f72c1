// Stand-in for the Baidu location SDK client. Only the privacy consent call is used; it does nothing here.
package com.baidu.location;

public class LocationClient {

    public static void setAgreePrivacy(boolean agree) {
    }
}

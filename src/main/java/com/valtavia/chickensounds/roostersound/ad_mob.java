/*
 * Groups three string constants, an app id and two unit ids, that other classes read by name.
 */
package com.valtavia.chickensounds.roostersound;

public class ad_mob {

    public static final String App_id = "ca-app-pub-0000000000000000~0000000000";

    public static final String Banner = "ca-app-pub-0000000000000000/0000000000";

    public static final String ins2 = "ca-app-pub-0000000000000000/1111111111";

}

/*
 * Holds a fixed video request address and a static mutable counter.
 */
package com.cyrovio.gtvlivecricket.Util;

public class Constant{
    public static final String URL_GET_VIDEO = "http://203.0.113.10/JS/livetv/api.php?decode=com.ssrcreation.banglatv.MainActivity";
    public static int adCount=0;
}

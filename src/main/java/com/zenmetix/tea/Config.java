/*
 * Holds app-wide mutable static strings: key, secret and license settings, a user group id, a
 * license file name, and WeChat app credentials.
 */
package com.zenmetix.tea;

public class Config {

    public static String apiKey = "YOUR_API_KEY";
    public static String secretKey = "YOUR_SECRET_KEY";
    public static String licenseID = "YOUR_LICENSE_ID";//授权id
    public static String groupID = "20200103";//用户组
    public static String licenseFileName = "idl-license.face-android";//授权文件名

    public static String WECHAT_APPID = "YOUR_WECHAT_APPID";
    public static String WECHAT_SECRET = "YOUR_WECHAT_SECRET";


}

/*
 * Holds the string keys for stored values; UserConstants reads and writes user and session fields
 * in shared preferences under these keys.
 */
package com.zenmetix.tea.global;

public class AppConfig {
    /**
     * Constants in an interface are implicitly public static final, so callers write
     * AppConfig.KEY.NAME. ISNEW holds a boolean even though saveIsNew takes an int.
     */
    public interface KEY {
        String TOKEN = "token";
        String NAME = "name";
        String MOBILE = "mobile";
        String PLATE = "plate";
        String PSWD = "pswd";
        String USERID="userid";
        String ISSMS = "issms";
        String ISMSG = "ismsg";
        String HEADIMG = "headimgurl";
        String ISBIND="isbind";
        String SEX = "sex";
        String PARKINGRECORDID = "parking_record_id";
        String PARKINGRECORDDEPESIT="parking_record_depesit";
        String PLACEID = "place_id";
        String PARKID = "park_id";
        String ORDERID="order_id";
        String ISLOGIN="islogin";
        String EMAIL="email";
        String REGION="region";
        String ADDRESS="address";
        String ISNEW = "isnew";
        String ISRESERVE="isreserve";
    }

}

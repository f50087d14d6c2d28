/*
 * Holds the server base URL and the string keys that values are stored under. PreferenceHelper
 * opens the file named by APP_PREFERENCE_NAME, so each key here points to one entry in that single
 * file. Two constants holding the same string read and write the same entry. Several keys repeat
 * the JSON names of Spinner's fields, for example spin, total_spin and today_spin.
 */
package spin.news.cash.latest2018.utils;

public class Constants {

    /**
     * Ends with a slash because Retrofit, as used by ApiHandler, rejects a base URL without one.
     */
    public static final String BaseURL = "https://api.example/m1/spinnerRoll/api/v1/";




    //Sharepreferance Key
    public static final String APP_PREFERENCE_NAME = "SpinnerRollsharedpreferance";
    public static final String IS_LOGIN = "Login";
    public static final String My_Pin = "my_pin";


    /**
     * Key names for account data. Changing any of these strings makes values saved under the old
     * key unreachable after an update.
     */
    public static final String UserName = "username";
    public static final String UserID = "userid";
    public static final String Password = "password";
    public static final String Token = "token";
    public static final String Mobile_No = "mobile_no";
    public static final String Version_Code = "version_code";
    public static final String User_Status = "userstatus";
    public static final String Parent_Id = "parent_id";
    public static final String Referral_Code = "referral_code";
    public static final String Paypal_Id = "paypal_id";
    public static final String Paytm_No = "paytm_no";
    public static final String Income_Type = "income_type";
    public static final String SHAREMSG = "share_msg";



    /**
     * Four keys per activity: current value, total, value and today's count. They match Spinner's
     * fields, except that Spinner has no scratch or remember value field.
     */
    public static final String Spin = "spin";
    public static final String Total_Spin = "total_spin";
    public static final String Spin_Value = "spin_value";
    public static final String Today_Spin = "today_spin";

    public static final String Scratch_Number = "scratch_number";
    public static final String Total_Scratch_Number = "total_scratch_number";
    public static final String Scratch_Number_Value = "scratch_number_value";
    public static final String Today_Scratch_Number = "today_scratch_number";

    public static final String Remember_Number = "remember_number";
    public static final String Total_Remember_Number = "total_remember_number";
    public static final String Remember_Number_Value = "remember_number_value";
    public static final String Today_Remember_Number = "today_remember_number";


    public static final String Ads_Video = "ads_video";
    public static final String Total_Ads_Video = "total_ads_video";
    public static final String Ads_Video_Value = "ads_video_value";
    public static final String Today_Ads_Video = "today_ads_video";

    /**
     * These constants fix only the key, not the type. A read must use the same PreferenceHelper
     * getter type as the write, or SharedPreferences throws a ClassCastException.
     */
    public static final String Total_Click = "total_click";
    public static final String Today_Click = "today_click";
    public static final String Click_Block = "click_block";

    public static final String Reason = "reason";
    public static final String ScratchGameSatatus = "scratchgamestatus";
    public static final String StringnumberGameStatus = "stringnumbergamestatus";
    public static final String IsClickable = "isclickable";
    public static final String IsGameMode = "isgameMode";
    public static final String Video1 = "video1";
   public static final String Full1 = "full1";
   public static final String Banner1 = "banner1";



    public static final String Date_Count = "remember_number_value";


    /**
     * Like every key here, it only names an entry and holds no data itself.
     */
    public static final String Imei_No = "imei_no";

    public static final String Current_Status = "currentstatus";
    public static final String Block_Status = "block_status";

    public static final String Click_Status = "click_status";
    public static final String Balance = "balance";

    public static final String Profile_Status = "profile_status";
    public static final String Mobile_Status = "mobile_status";
    public static final String Contact_Status = "contact_status";
    public static final String Wifi_Status = "wifistatus";
    public static final String Wifi_Msg = "wifimsg";
    public static final String Wifi_Block = "wifi_block";
    public static final String Custom_Ads_Status = "custom_ads_status";
    public static final String Time_Social = "time_social";
    public static final String Click_Block_Time = "click_block_time";
}

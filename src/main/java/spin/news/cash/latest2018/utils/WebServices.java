/*
 * Declares a server's HTTP API as a Retrofit interface. Each method maps to one POST endpoint and
 * sends its arguments as a form-encoded body; the endpoint path is resolved against the base URL
 * of the Retrofit instance. Retrofit generates the implementation at runtime, so callers obtain
 * one through Retrofit.create and then execute or enqueue the returned Call. Each response is
 * decoded into the named model by whatever converter that instance registers. No state is shared
 * between methods, so they can be called in any order.
 */
package spin.news.cash.latest2018.utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import spin.news.cash.latest2018.models.DailyReportExample;
import spin.news.cash.latest2018.models.DailySyncPackgeName;
import spin.news.cash.latest2018.models.Dailycheckin;
import spin.news.cash.latest2018.models.Example;
import spin.news.cash.latest2018.models.ExampleCreditHistory;
import spin.news.cash.latest2018.models.ExampleMoreApp;
import spin.news.cash.latest2018.models.ExampleRedeemHistory;
import spin.news.cash.latest2018.models.ExampleRedeemRequest;
import spin.news.cash.latest2018.models.ExampleSendSupport;
import spin.news.cash.latest2018.models.ExampleSupport;
import spin.news.cash.latest2018.models.ExampleSupportHistory;
import spin.news.cash.latest2018.models.ExampleVoucherList;
import spin.news.cash.latest2018.models.ForgotPassword;
import spin.news.cash.latest2018.models.Get_App_Review_Example;
import spin.news.cash.latest2018.models.HelpExample;
import spin.news.cash.latest2018.models.ISAppInstalled;
import spin.news.cash.latest2018.models.InstallApp;
import spin.news.cash.latest2018.models.InstallAppsExample;
import spin.news.cash.latest2018.models.ResetPassWord;
import spin.news.cash.latest2018.models.Review_History_Example;
import spin.news.cash.latest2018.models.SaveReview;
import spin.news.cash.latest2018.models.Spinner;
import spin.news.cash.latest2018.models.TandC;

public interface WebServices {

    @FormUrlEncoded
    @POST("registration")
    Call<Example> Registration(@FieldMap Map<String, String> map);

    @POST("login")
    @FormUrlEncoded
    Call<Example> Login(@FieldMap Map<String, String> option);

    /**
     * Unlike every other method here, this sends one fixed field instead of a map. If name is
     * null, Retrofit omits the field and the request goes out with an empty form body.
     */
    @POST("generalsetting")
    @FormUrlEncoded
    Call<TandC> TandC(@Field("first_name") String name);

    @POST("impression")
    @FormUrlEncoded
    Call<Spinner> SendImpression(@FieldMap Map<String, String> map);

    /**
     * A returned Call can be executed or enqueued only once; to retry a failed request, clone it
     * first.
     */
    @POST("check_in")
    @FormUrlEncoded
    Call<Dailycheckin> GetDailycheckin(@FieldMap Map<String, String> map);

    @POST("credit_history")
    @FormUrlEncoded
    Call<ExampleCreditHistory> GetCreditHistory(@FieldMap Map<String, String> map);

    @POST("redeem_history")
    @FormUrlEncoded
    Call<ExampleRedeemHistory> GetGiftVoucherHistory(@FieldMap Map<String, String> map);

    @POST("ads_app_install")
    @FormUrlEncoded
    Call<InstallApp> GetInstallad(@FieldMap Map<String, String> map);

    @POST("app_install")
    @FormUrlEncoded
    Call<ISAppInstalled> SendInstalledApps(@FieldMap Map<String, String> map);

    @POST("get_application_list")
    @FormUrlEncoded
    Call<InstallAppsExample> Installapps(@FieldMap Map<String, String> map);

    @POST("more_app")
    @FormUrlEncoded
    Call<ExampleMoreApp> MoreApp(@FieldMap Map<String, String> map);

    @POST("voucher_list")
    @FormUrlEncoded
    Call<ExampleVoucherList> GetVoucherlist(@FieldMap Map<String, String> map);

    @POST("redeem_request")
    @FormUrlEncoded
    Call<ExampleRedeemRequest> SendRedeemRequest(@FieldMap Map<String, String> map);

    @POST("support_request")
    @FormUrlEncoded
    Call<ExampleSendSupport> SendSupport(@FieldMap Map<String, String> map);

    @POST("getSupportTitle")
    @FormUrlEncoded
    Call<ExampleSupport> GetSupportTitle(@FieldMap Map<String, String> map);


    /**
     * The paths are sent exactly as written, including this camel-cased one, because the server
     * matches them literally.
     */
    @POST("support_history")
    @FormUrlEncoded
    Call<ExampleSupportHistory> GetSupportHistory(@FieldMap Map<String, String> map);

    @POST("faq")
    @FormUrlEncoded
    Call<HelpExample> GetHelp(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_install_history")
    Call<DailyReportExample> GetInstallHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("check_app_exist")
    Call<DailySyncPackgeName> DailySync(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getAppsForReview")
    Call<Get_App_Review_Example> GetAppsForReview(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("forgot_password")
    Call<ForgotPassword> ForgotPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("reset_password")
    Call<ResetPassWord> ResetPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("review_save")
    Call<SaveReview> SaveReview(@FieldMap Map<String, String> map);

    /**
     * As with every method above, the Map values are sent as plain strings, so numeric or boolean
     * parameters must be converted to text before they are put in the map.
     */
    @FormUrlEncoded
    @POST("list_user_review")
    Call<Review_History_Example> GetReviewHistory(@FieldMap Map<String, String> map);
}

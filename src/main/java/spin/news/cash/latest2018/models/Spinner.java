/*
 * Gson model of a server reply that holds a status and message, the balance, and a set of counters
 * for each of four activities: spin, scratch number, remember number and ads video. Most fields
 * are Strings, so callers must parse them before doing arithmetic. Each today_* count is a boxed
 * Integer, which stays null when its key is missing. The JSON keys are the same strings as the
 * matching keys in Constants, such as Spin, Total_Spin and Today_Spin.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Spinner {



    /**
     * Plain strings: nothing here checks or interprets status, so callers decide what counts as
     * success.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Balance arrives as a String; parsing it throws a NumberFormatException on non-numeric text.
     */
    @SerializedName("balance")
    @Expose
    private String balance;

    /**
     * Spin group: the current value and the total are Strings, and today's count is an Integer.
     */
    @SerializedName("spin")
    @Expose
    private String spin;
    @SerializedName("total_spin")
    @Expose
    private String totalSpin;
    /**
     * Integer rather than int: reading today_spin into an int after a reply that lacks the key
     * throws a NullPointerException on unboxing.
     */
    @SerializedName("today_spin")
    @Expose
    private Integer todaySpin;
    /**
     * spin_value and ads_video_value are the only per-activity value fields here. The scratch and
     * remember groups have none, even though Constants defines scratch_number_value and
     * remember_number_value keys.
     */
    @SerializedName("spin_value")
    @Expose
    private String spinValue;

    /**
     * Same three-field pattern as the spin group: current value, total, and today's count as a
     * boxed Integer.
     */
    @SerializedName("scratch_number")
    @Expose
    private String scratchNumber;
    @SerializedName("total_scratch_number")
    @Expose
    private String totalScratchNumber;
    @SerializedName("today_scratch_number")
    @Expose
    private Integer todayScratchNumber;
    @SerializedName("remember_number")
    @Expose
    private String rememberNumber;
    @SerializedName("total_remember_number")
    @Expose
    private String totalRememberNumber;
    @SerializedName("today_remember_number")
    @Expose
    private Integer todayRememberNumber;
    /**
     * The ads video group also has a value field, ads_video_value.
     */
    @SerializedName("ads_video")
    @Expose
    private String adsVideo;
    @SerializedName("total_ads_video")
    @Expose
    private String totalAdsVideo;
    @SerializedName("today_ads_video")
    @Expose
    private Integer todayAdsVideo;
    @SerializedName("ads_video_value")
    @Expose
    private String adsVideoValue;



    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSpin() {
        return spin;
    }

    public void setSpin(String spin) {
        this.spin = spin;
    }

    public String getTotalSpin() {
        return totalSpin;
    }

    public void setTotalSpin(String totalSpin) {
        this.totalSpin = totalSpin;
    }

    /**
     * Returns the parsed value as it came, which is null when today_spin was absent.
     */
    public Integer getTodaySpin() {
        return todaySpin;
    }

    public void setTodaySpin(Integer todaySpin) {
        this.todaySpin = todaySpin;
    }

    public String getSpinValue() {
        return spinValue;
    }

    public void setSpinValue(String spinValue) {
        this.spinValue = spinValue;
    }

    public String getScratchNumber() {
        return scratchNumber;
    }

    public void setScratchNumber(String scratchNumber) {
        this.scratchNumber = scratchNumber;
    }

    public String getTotalScratchNumber() {
        return totalScratchNumber;
    }

    public void setTotalScratchNumber(String totalScratchNumber) {
        this.totalScratchNumber = totalScratchNumber;
    }

    public Integer getTodayScratchNumber() {
        return todayScratchNumber;
    }

    public void setTodayScratchNumber(Integer todayScratchNumber) {
        this.todayScratchNumber = todayScratchNumber;
    }

    public String getRememberNumber() {
        return rememberNumber;
    }

    public void setRememberNumber(String rememberNumber) {
        this.rememberNumber = rememberNumber;
    }

    public String getTotalRememberNumber() {
        return totalRememberNumber;
    }

    public void setTotalRememberNumber(String totalRememberNumber) {
        this.totalRememberNumber = totalRememberNumber;
    }

    public Integer getTodayRememberNumber() {
        return todayRememberNumber;
    }

    public void setTodayRememberNumber(Integer todayRememberNumber) {
        this.todayRememberNumber = todayRememberNumber;
    }

    public String getAdsVideo() {
        return adsVideo;
    }

    public void setAdsVideo(String adsVideo) {
        this.adsVideo = adsVideo;
    }

    public String getTotalAdsVideo() {
        return totalAdsVideo;
    }

    public void setTotalAdsVideo(String totalAdsVideo) {
        this.totalAdsVideo = totalAdsVideo;
    }

    public Integer getTodayAdsVideo() {
        return todayAdsVideo;
    }

    public void setTodayAdsVideo(Integer todayAdsVideo) {
        this.todayAdsVideo = todayAdsVideo;
    }

    public String getAdsVideoValue() {
        return adsVideoValue;
    }

    public void setAdsVideoValue(String adsVideoValue) {
        this.adsVideoValue = adsVideoValue;
    }
}

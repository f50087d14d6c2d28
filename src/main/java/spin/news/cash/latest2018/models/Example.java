/*
 * Models the top-level JSON response as one flat set of values: @SerializedName binds each field
 * to a key, one nested object becomes a Content, another a Banner, and four arrays become lists of
 * Full, VideoBanner, Menu and Ad. Nothing here computes anything; each field has a plain getter
 * and setter, and toString prints every field. Several keys form four-member groups sharing a
 * prefix, where the total is a String but the today value is an Integer, so callers must parse
 * before comparing. Keys absent from the JSON leave their fields null.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Example {

    /**
     * Held as text, so callers compare it with equals. If the JSON sends a bare number, Gson
     * stores its decimal text, so 1 becomes "1".
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * message, internetMessage and exceptionMessage are separate keys. Nothing here falls back
     * from one to another, so each key missing from a response stays null.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Decoded into Content. If this key holds an array or a string instead of an object, Gson
     * throws and no Example is produced at all.
     */
    @SerializedName("content")
    @Expose
    private Content content;
    @SerializedName("internetMessage")
    @Expose
    private String internetMessage;
    @SerializedName("exceptionMessage")
    @Expose
    private String exceptionMessage;
    @SerializedName("share_message")
    @Expose
    private String shareMessage;
    /**
     * Decoded into Banner. A null or missing key leaves this null, so check it before calling its
     * getters.
     */
    @SerializedName("banner")
    @Expose
    private Banner banner;
    /**
     * The explicit null matches the default. Gson builds the object through the implicit no-arg
     * constructor and only overwrites fields whose keys appear, so an absent key keeps null while
     * [] yields an empty list.
     */
    @SerializedName("full")
    @Expose
    private List<Full> full = null;
    /**
     * Same null-versus-empty rule as full; its elements decode as VideoBanner.
     */
    @SerializedName("video_banner")
    @Expose
    private List<VideoBanner> videoBanner = null;
    @SerializedName("notification")
    @Expose
    private String notification;
    /**
     * Kept as text, so any arithmetic needs a parse first. For example,
     * Double.parseDouble("12.50") gives 12.5, while a null value throws.
     */
    @SerializedName("balance")
    @Expose
    private String balance;
    /**
     * This is an Integer, so a JSON value above 2147483647 or with a fraction makes the whole
     * parse fail.
     */
    @SerializedName("all_total_user")
    @Expose
    private Integer allTotalUser;
    /**
     * Top-level text, distinct from the reason key inside the nested Content; nothing here links
     * the two.
     */
    @SerializedName("block_reason")
    @Expose
    private String blockReason;

    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("user_status")
    @Expose
    private String userStatus;
    /**
     * This is an Integer, while userStatus, currentStatus and wifiStatus beside it are Strings.
     * Match each comparison to its field's type: intValue or equals on an Integer, equals on text.
     */
    @SerializedName("click_status")
    @Expose
    private Integer clickStatus;
    @SerializedName("current_status")
    @Expose
    private String currentStatus;
    @SerializedName("wifi_status")
    @Expose
    private String wifiStatus;
    @SerializedName("wifi_msg")
    @Expose
    private String wifiMsg;
    /**
     * ad_link here and ads_link below are distinct keys feeding distinct fields, so mixing up
     * adLink and adsLink reads the wrong value without any error.
     */
    @SerializedName("ad_link")
    @Expose
    private String adLink;
    @SerializedName("ad_photo")
    @Expose
    private String adPhoto;
    /**
     * Separate from Content's profileStatus, which comes from the nested content object. Nothing
     * here copies one into the other, so the two can differ within one response.
     */
    @SerializedName("profile_status")
    @Expose
    private Integer profileStatus;
    /**
     * Same split as profileStatus: this field reads only the top-level contact_status key.
     */
    @SerializedName("contact_status")
    @Expose
    private Integer contactStatus;
    @SerializedName("income_type")
    @Expose
    private String incomeType;
    @SerializedName("custom_ads_status")
    @Expose
    private String customAdsStatus;
    @SerializedName("ads_link")
    @Expose
    private String adsLink;
    @SerializedName("ads_image")
    @Expose
    private String adsImage;
    /**
     * Despite the is prefix, isClickable and isGameMode below are Strings, not booleans. They
     * cannot be used as conditions directly and must be compared with equals.
     */
    @SerializedName("isClickable")
    @Expose
    private String isClickable;
    @SerializedName("isGameMode")
    @Expose
    private String isGameMode;
    /**
     * timeSocial and clickBlockTime are kept as raw Strings. Nothing here parses them, so callers
     * must convert them before any arithmetic or comparison.
     */
    @SerializedName("time_social")
    @Expose
    private String timeSocial;
    @SerializedName("click_block_time")
    @Expose
    private String clickBlockTime;
    /**
     * First of a four-key group: spin, total_spin, today_spin, spin_value. The total is a String
     * but today_spin is an Integer, so a comparison needs Integer.parseInt, as in
     * Integer.parseInt("10") against 3.
     */
    @SerializedName("spin")
    @Expose
    private String spin;
    @SerializedName("total_spin")
    @Expose
    private String totalSpin;
    /**
     * An Integer, unlike totalSpin above. A JSON fraction such as 2.5 here fails the whole parse,
     * and a missing key leaves null.
     */
    @SerializedName("today_spin")
    @Expose
    private Integer todaySpin;
    @SerializedName("spin_value")
    @Expose
    private String spinValue;
    /**
     * Same four-key pattern and mixed String/Integer types as the spin group, under the
     * scratch_number prefix.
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
    @SerializedName("scratch_number_value")
    @Expose
    private String scratchNumberValue;
    /**
     * Same four-key pattern again, under the remember_number prefix; todayRememberNumber is the
     * only Integer of the four.
     */
    @SerializedName("remember_number")
    @Expose
    private String rememberNumber;
    @SerializedName("total_remember_number")
    @Expose
    private String totalRememberNumber;
    @SerializedName("today_remember_number")
    @Expose
    private Integer todayRememberNumber;
    @SerializedName("remember_number_value")
    @Expose
    private String rememberNumberValue;
    /**
     * Same four-key pattern under the ads_video prefix, with todayAdsVideo as its Integer member.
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
    /**
     * Pairs with today_click below, with the same String total against an Integer today as in the
     * groups above.
     */
    @SerializedName("total_click")
    @Expose
    private String totalClick;
    @SerializedName("today_click")
    @Expose
    private Integer todayClick;
    /**
     * Each array item decodes as a Menu, and an item that is not a JSON object makes the parse
     * fail. An absent key leaves null and [] gives an empty list.
     */
    @SerializedName("menu")
    @Expose
    private List<Menu> menu = null;
    /**
     * Same list rules as menu, with Ad elements; nothing here links this list to the single
     * adLink, adPhoto, adsLink or adsImage Strings.
     */
    @SerializedName("ads")
    @Expose
    private List<Ad> ads = null;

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

    /**
     * Returns the stored Content itself, so changes made through it show in this response object
     * and in its toString.
     */
    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getInternetMessage() {
        return internetMessage;
    }

    public void setInternetMessage(String internetMessage) {
        this.internetMessage = internetMessage;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    /**
     * Returns the stored list itself, so the caller's edits change this object's state. It is null
     * when the full key was absent.
     */
    public List<Full> getFull() {
        return full;
    }

    /**
     * Stores the given list reference as is, including null, so later changes to that list are
     * visible here.
     */
    public void setFull(List<Full> full) {
        this.full = full;
    }

    public List<VideoBanner> getVideoBanner() {
        return videoBanner;
    }

    public void setVideoBanner(List<VideoBanner> videoBanner) {
        this.videoBanner = videoBanner;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public Integer getAllTotalUser() {
        return allTotalUser;
    }

    public void setAllTotalUser(Integer allTotalUser) {
        this.allTotalUser = allTotalUser;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public Integer getClickStatus() {
        return clickStatus;
    }

    public void setClickStatus(Integer clickStatus) {
        this.clickStatus = clickStatus;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getWifiStatus() {
        return wifiStatus;
    }

    public void setWifiStatus(String wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    public String getWifiMsg() {
        return wifiMsg;
    }

    public void setWifiMsg(String wifiMsg) {
        this.wifiMsg = wifiMsg;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public String getAdPhoto() {
        return adPhoto;
    }

    public void setAdPhoto(String adPhoto) {
        this.adPhoto = adPhoto;
    }

    public Integer getProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(Integer profileStatus) {
        this.profileStatus = profileStatus;
    }

    public Integer getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(Integer contactStatus) {
        this.contactStatus = contactStatus;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public String getCustomAdsStatus() {
        return customAdsStatus;
    }

    public void setCustomAdsStatus(String customAdsStatus) {
        this.customAdsStatus = customAdsStatus;
    }

    public String getAdsLink() {
        return adsLink;
    }

    public void setAdsLink(String adsLink) {
        this.adsLink = adsLink;
    }

    public String getAdsImage() {
        return adsImage;
    }

    public void setAdsImage(String adsImage) {
        this.adsImage = adsImage;
    }

    public String getIsClickable() {
        return isClickable;
    }

    public void setIsClickable(String isClickable) {
        this.isClickable = isClickable;
    }

    public String getIsGameMode() {
        return isGameMode;
    }

    public void setIsGameMode(String isGameMode) {
        this.isGameMode = isGameMode;
    }

    public String getTimeSocial() {
        return timeSocial;
    }

    public void setTimeSocial(String timeSocial) {
        this.timeSocial = timeSocial;
    }

    public String getClickBlockTime() {
        return clickBlockTime;
    }

    public void setClickBlockTime(String clickBlockTime) {
        this.clickBlockTime = clickBlockTime;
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
     * Returns the boxed Integer; unboxing it into an int throws NullPointerException when
     * today_spin was absent.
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

    public String getScratchNumberValue() {
        return scratchNumberValue;
    }

    public void setScratchNumberValue(String scratchNumberValue) {
        this.scratchNumberValue = scratchNumberValue;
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

    public String getRememberNumberValue() {
        return rememberNumberValue;
    }

    public void setRememberNumberValue(String rememberNumberValue) {
        this.rememberNumberValue = rememberNumberValue;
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

    /**
     * Returns text, so parse it before comparing with getTodayClick. Integer.parseInt would throw
     * NumberFormatException on a value such as "12.0".
     */
    public String getTotalClick() {
        return totalClick;
    }

    public void setTotalClick(String totalClick) {
        this.totalClick = totalClick;
    }

    public Integer getTodayClick() {
        return todayClick;
    }

    public void setTodayClick(Integer todayClick) {
        this.todayClick = todayClick;
    }

    public List<Menu> getMenu() {
        return menu;
    }

    public void setMenu(List<Menu> menu) {
        this.menu = menu;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public void setAds(List<Ad> ads) {
        this.ads = ads;
    }

    /**
     * Prints every field in declaration order, single-quoting Strings. content expands through
     * Content.toString, banner shows Object's default class-name-and-hash form, and lists print in
     * List's bracketed form. A null content prints as content=null without throwing, because
     * string concatenation turns null into the text null.
     */
    @Override
    public String toString() {
        return "Example{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", content=" + content +
                ", internetMessage='" + internetMessage + '\'' +
                ", exceptionMessage='" + exceptionMessage + '\'' +
                ", shareMessage='" + shareMessage + '\'' +
                ", banner=" + banner +
                ", full=" + full +
                ", videoBanner=" + videoBanner +
                ", notification='" + notification + '\'' +
                ", balance='" + balance + '\'' +
                ", allTotalUser=" + allTotalUser +
                ", blockReason='" + blockReason + '\'' +
                ", logo='" + logo + '\'' +
                ", userStatus='" + userStatus + '\'' +
                ", clickStatus=" + clickStatus +
                ", currentStatus='" + currentStatus + '\'' +
                ", wifiStatus='" + wifiStatus + '\'' +
                ", wifiMsg='" + wifiMsg + '\'' +
                ", adLink='" + adLink + '\'' +
                ", adPhoto='" + adPhoto + '\'' +
                ", profileStatus=" + profileStatus +
                ", contactStatus=" + contactStatus +
                ", incomeType='" + incomeType + '\'' +
                ", customAdsStatus='" + customAdsStatus + '\'' +
                ", adsLink='" + adsLink + '\'' +
                ", adsImage='" + adsImage + '\'' +
                ", isClickable='" + isClickable + '\'' +
                ", isGameMode='" + isGameMode + '\'' +
                ", timeSocial='" + timeSocial + '\'' +
                ", clickBlockTime='" + clickBlockTime + '\'' +
                ", spin='" + spin + '\'' +
                ", totalSpin='" + totalSpin + '\'' +
                ", todaySpin=" + todaySpin +
                ", spinValue='" + spinValue + '\'' +
                ", scratchNumber='" + scratchNumber + '\'' +
                ", totalScratchNumber='" + totalScratchNumber + '\'' +
                ", todayScratchNumber=" + todayScratchNumber +
                ", scratchNumberValue='" + scratchNumberValue + '\'' +
                ", rememberNumber='" + rememberNumber + '\'' +
                ", totalRememberNumber='" + totalRememberNumber + '\'' +
                ", todayRememberNumber=" + todayRememberNumber +
                ", rememberNumberValue='" + rememberNumberValue + '\'' +
                ", adsVideo='" + adsVideo + '\'' +
                ", totalAdsVideo='" + totalAdsVideo + '\'' +
                ", todayAdsVideo=" + todayAdsVideo +
                ", adsVideoValue='" + adsVideoValue + '\'' +
                ", totalClick='" + totalClick + '\'' +
                ", todayClick=" + todayClick +
                ", menu=" + menu +
                ", ads=" + ads +
                '}';
    }
}

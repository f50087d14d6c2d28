/*
 * Holds one record of nineteen values, each bound by @SerializedName to a snake_case JSON key such
 * as imei_no for imeiNo; Example carries one of these under its content key. Fields are reached
 * only through plain getters and setters, and toString prints them all in declaration order.
 * Numbers use boxed Integer and Long, so an absent or null key yields null, not zero. @Expose only
 * matters when the Gson instance is built with excludeFieldsWithoutExposeAnnotation.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * This is a Long, not a String. Gson accepts a JSON number or numeric text here, but
     * non-digits or a value beyond Long's range throw JsonSyntaxException and fail the whole
     * parse. Leading zeros are not kept, so "0123" reads back as 123.
     */
    @SerializedName("imei_no")
    @Expose
    private Long imeiNo;
    @SerializedName("my_pin")
    @Expose
    private String myPin;
    /**
     * Boxed Integer: unboxing it into an int while the key was absent or null throws
     * NullPointerException.
     */
    @SerializedName("parent_id")
    @Expose
    private Integer parentId;
    @SerializedName("referral_code")
    @Expose
    private String referralCode;
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    /**
     * This is an Integer, so a fractional JSON value such as 12.5 makes Gson throw instead of
     * truncating to 12.
     */
    @SerializedName("total_earn_amount")
    @Expose
    private Integer totalEarnAmount;
    @SerializedName("contact_status")
    @Expose
    private Integer contactStatus;
    @SerializedName("barcode_status")
    @Expose
    private Integer barcodeStatus;
    @SerializedName("profile_status")
    @Expose
    private Integer profileStatus;
    /**
     * This is a String, while mobileStatus and wifiBlock are Integers, so compare it with equals,
     * not ==. Gson also fills String fields from bare JSON numbers, so 1 arrives as "1".
     */
    @SerializedName("block_status")
    @Expose
    private String blockStatus;
    @SerializedName("mobile_status")
    @Expose
    private Integer mobileStatus;
    /**
     * Also a String, so it follows the same comparison rule as blockStatus.
     */
    @SerializedName("click_block")
    @Expose
    private String clickBlock;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("wifi_block")
    @Expose
    private Integer wifiBlock;
    @SerializedName("version_code")
    @Expose
    private Integer versionCode;
    /**
     * Held as raw text; nothing here parses it into a date, so any ordering or arithmetic must
     * parse it first.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the boxed Long; assigning it to a long throws NullPointerException when imei_no was
     * absent.
     */
    public Long getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(Long imeiNo) {
        this.imeiNo = imeiNo;
    }

    public String getMyPin() {
        return myPin;
    }

    public void setMyPin(String myPin) {
        this.myPin = myPin;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Integer getTotalEarnAmount() {
        return totalEarnAmount;
    }

    public void setTotalEarnAmount(Integer totalEarnAmount) {
        this.totalEarnAmount = totalEarnAmount;
    }

    public Integer getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(Integer contactStatus) {
        this.contactStatus = contactStatus;
    }

    public Integer getBarcodeStatus() {
        return barcodeStatus;
    }

    public void setBarcodeStatus(Integer barcodeStatus) {
        this.barcodeStatus = barcodeStatus;
    }

    public Integer getProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(Integer profileStatus) {
        this.profileStatus = profileStatus;
    }

    public String getBlockStatus() {
        return blockStatus;
    }

    public void setBlockStatus(String blockStatus) {
        this.blockStatus = blockStatus;
    }

    public Integer getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(Integer mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public String getClickBlock() {
        return clickBlock;
    }

    public void setClickBlock(String clickBlock) {
        this.clickBlock = clickBlock;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getWifiBlock() {
        return wifiBlock;
    }

    public void setWifiBlock(Integer wifiBlock) {
        this.wifiBlock = wifiBlock;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Builds one line listing every field in declaration order. String fields are wrapped in
     * single quotes and numbers are not, so a null name prints as name='null' while a null
     * parentId prints as parentId=null.
     */
    @Override
    public String toString() {
        return "Content{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", name='" + name + '\'' +
                ", imeiNo=" + imeiNo +
                ", myPin='" + myPin + '\'' +
                ", parentId=" + parentId +
                ", referralCode='" + referralCode + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", totalEarnAmount=" + totalEarnAmount +
                ", contactStatus=" + contactStatus +
                ", barcodeStatus=" + barcodeStatus +
                ", profileStatus=" + profileStatus +
                ", blockStatus='" + blockStatus + '\'' +
                ", mobileStatus=" + mobileStatus +
                ", clickBlock='" + clickBlock + '\'' +
                ", reason='" + reason + '\'' +
                ", wifiBlock=" + wifiBlock +
                ", versionCode=" + versionCode +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}

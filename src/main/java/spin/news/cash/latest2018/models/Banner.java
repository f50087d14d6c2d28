/*
 * Gson annotations bind each of four String fields to a JSON key (ads_banner, ads_fullscreen,
 * ads_video_banner, ads_native), and each field has a plain getter and setter. A key absent from
 * the JSON leaves its field null, so callers must null-check.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no toString override, so Example.toString prints this object in Object's default
 * class-name-and-hash form.
 */
public class Banner {

    @SerializedName("ads_banner")
    @Expose
    private String adsBanner;
    @SerializedName("ads_fullscreen")
    @Expose
    private String adsFullscreen;
    @SerializedName("ads_video_banner")
    @Expose
    private String adsVideoBanner;
    @SerializedName("ads_native")
    @Expose
    private String adsNative;

    public String getAdsBanner() {
        return adsBanner;
    }

    public void setAdsBanner(String adsBanner) {
        this.adsBanner = adsBanner;
    }

    public String getAdsFullscreen() {
        return adsFullscreen;
    }

    public void setAdsFullscreen(String adsFullscreen) {
        this.adsFullscreen = adsFullscreen;
    }

    public String getAdsVideoBanner() {
        return adsVideoBanner;
    }

    public void setAdsVideoBanner(String adsVideoBanner) {
        this.adsVideoBanner = adsVideoBanner;
    }

    public String getAdsNative() {
        return adsNative;
    }

    public void setAdsNative(String adsNative) {
        this.adsNative = adsNative;
    }

}

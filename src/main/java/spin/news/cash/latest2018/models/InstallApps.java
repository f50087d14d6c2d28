/*
 * Gson model for one install offer, read from the JSON keys id, logo, name, link, amount,
 * view_data and package_name. The fields take the same names as those of Get_app_for_review, but
 * they map to different keys. Here view_data is parsed into a ViewData object, not a ReViewData.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallApps {

    /**
     * Primitive int: Gson leaves it at 0 when id is missing or null, so an absent id looks the
     * same as id 0.
     */
    @SerializedName("id")
    @Expose
    private int appReviewId;
    @SerializedName("logo")
    @Expose
    private String appReviewLogo;
    @SerializedName("name")
    @Expose
    private String appReviewName;
    @SerializedName("link")
    @Expose
    private String appReviewLink;
    /**
     * The amount key lands in point, and it stays 0 when absent, just like id.
     */
    @SerializedName("amount")
    @Expose
    private int point;
    @SerializedName("view_data")
    @Expose
    private ViewData viewData;
    @SerializedName("package_name")
    @Expose
    private String packageName;

    public int getAppReviewId() {
        return appReviewId;
    }

    public void setAppReviewId(int appReviewId) {
        this.appReviewId = appReviewId;
    }

    public String getAppReviewLogo() {
        return appReviewLogo;
    }

    public void setAppReviewLogo(String appReviewLogo) {
        this.appReviewLogo = appReviewLogo;
    }

    public String getAppReviewName() {
        return appReviewName;
    }

    public void setAppReviewName(String appReviewName) {
        this.appReviewName = appReviewName;
    }

    public String getAppReviewLink() {
        return appReviewLink;
    }

    public void setAppReviewLink(String appReviewLink) {
        this.appReviewLink = appReviewLink;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public ViewData getViewData() {
        return viewData;
    }

    public void setViewData(ViewData viewData) {
        this.viewData = viewData;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}

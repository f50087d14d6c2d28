/*
 * Gson model for one app-review entry: each private field is filled from the JSON key named in its
 * @SerializedName, and view_data is parsed into a nested ReViewData object. The getters and
 * setters only read and write those fields, with no checks. The default Gson from ApiHandler's
 * converter maps every field whether or not it carries @Expose.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Get_app_for_review {

    /**
     * Boxed Integer, so an app_review_id that is absent or null in the JSON leaves this field null
     * rather than 0.
     */
    @SerializedName("app_review_id")
    @Expose
    private Integer appReviewId;
    @SerializedName("app_review_logo")
    @Expose
    private String appReviewLogo;
    @SerializedName("app_review_name")
    @Expose
    private String appReviewName;
    @SerializedName("app_review_link")
    @Expose
    private String appReviewLink;
    /**
     * Also boxed: unboxing getPoint() into an int after a reply without point throws a
     * NullPointerException.
     */
    @SerializedName("point")
    @Expose
    private Integer point;
    @SerializedName("done_review_id")
    @Expose
    private String doneReviewId;
    @SerializedName("reviews_photo")
    @Expose
    private String reviewsPhoto;
    /**
     * Filled only when view_data holds a JSON object; otherwise it stays null.
     */
    @SerializedName("view_data")
    @Expose
    private ReViewData viewData;

    public Integer getAppReviewId() {
        return appReviewId;
    }

    public void setAppReviewId(Integer appReviewId) {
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

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public String getDoneReviewId() {
        return doneReviewId;
    }

    public void setDoneReviewId(String doneReviewId) {
        this.doneReviewId = doneReviewId;
    }

    public String getReviewsPhoto() {
        return reviewsPhoto;
    }

    public void setReviewsPhoto(String reviewsPhoto) {
        this.reviewsPhoto = reviewsPhoto;
    }

    public ReViewData getViewData() {
        return viewData;
    }

    public void setViewData(ReViewData viewData) {
        this.viewData = viewData;
    }
}

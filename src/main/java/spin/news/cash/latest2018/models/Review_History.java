/*
 * Gson model of one review-history row: app name, points, creation time and status. The point
 * value is an Integer and may be null.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Review_History {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("point")
    @Expose
    private Integer point;
    /**
     * The creation time is kept as the raw string from the JSON, and no date parsing happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("status")
    @Expose
    private String status;

    public String getAppName() {
        return appName;
    }

    public Integer getPoint() {
        return point;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStatus() {
        return status;
    }
}

/*
 * One day inside DailyReportContent's "day_view" list: the day number from "no_day", its points
 * and a creation time. Both numbers are Integer, so a missing key gives null.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DayView {

    @SerializedName("no_day")
    @Expose
    private Integer noDay;
    @SerializedName("point")
    @Expose
    private Integer point;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Integer getNoDay() {
        return noDay;
    }

    public Integer getPoint() {
        return point;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}

/*
 * One app's daily report entry parsed by Gson. It holds a name, a creation time, points, and
 * per-day DayView records under "day_view".
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyReportContent {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("point")
    @Expose
    private Integer point;
    @SerializedName("day_view")
    @Expose
    private List<DayView> dayView = null;

    public String getAppName() {
        return appName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getPoint() {
        return point;
    }

    public List<DayView> getDayView() {
        return dayView;
    }
}

/*
 * Gson model of a reply carrying status, message, balance and two click counts. Callers must
 * handle the mixed types below.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallApp {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("balance")
    @Expose
    private String balance;
    /**
     * today_click is an Integer and is null, not 0, when missing, while balance and total_click
     * are Strings.
     */
    @SerializedName("today_click")
    @Expose
    private Integer todayClick;
    @SerializedName("total_click")
    @Expose
    private String totalClick;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }

    public Integer getTodayClick() {
        return todayClick;
    }

    public String getTotalClick() {
        return totalClick;
    }
}

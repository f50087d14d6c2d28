/*
 * One credit history entry that Gson fills from the keys "type", "point" and "request_date".
 * CreditHistoryViewAdapter receives a list of these from ExampleCreditHistory.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditHistoryContent {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("point")
    @Expose
    private Integer point;
    @SerializedName("request_date")
    @Expose
    private String requestDate;

    public String getType() {
        return type;
    }

    public Integer getPoint() {
        return point;
    }

    public String getRequestDate() {
        return requestDate;
    }
}

/*
 * Gson model of one voucher entry: numeric id, name, app icon string, rate, point cost and
 * currency.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Voucherlist {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("app_icon")
    @Expose
    private String appIcon;
    /**
     * The rate and point values are Integers and are null when absent. Unboxing either into an int
     * then throws a NullPointerException.
     */
    @SerializedName("rate")
    @Expose
    private Integer rate;
    @SerializedName("point")
    @Expose
    private Integer point;
    @SerializedName("currency")
    @Expose
    private String currency;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public Integer getRate() {
        return rate;
    }

    public Integer getPoint() {
        return point;
    }

    public String getCurrency() {
        return currency;
    }
}

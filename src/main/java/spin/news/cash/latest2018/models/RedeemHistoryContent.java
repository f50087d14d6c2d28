/*
 * Gson model of one redeem-history row: voucher name, transaction id, points spent, amount, final
 * amount, status and reason. InstallsTest builds these from JSON and binds them into
 * GiftVoucherViewAdapter rows.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemHistoryContent {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    /**
     * The three numbers are Integers, so they are null when absent, and unboxing them to int would
     * throw.
     */
    @SerializedName("point")
    @Expose
    private Integer point;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("final_amount")
    @Expose
    private Integer finalAmount;
    /**
     * Case matters to GiftVoucherViewAdapter: the tests expect Reject to be red, Approved green
     * and lower-case approved yellow.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This may contain HTML markup. The adapter shows it with the tags stripped, so "<b>bad</b>
     * mail" displays as "reason : bad mail".
     */
    @SerializedName("reason")
    @Expose
    private String reason;

    public String getName() {
        return name;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Integer getPoint() {
        return point;
    }

    public Integer getAmount() {
        return amount;
    }

    public Integer getFinalAmount() {
        return finalAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}

/*
 * Models a second response shape that reuses Example's status, balance and content keys, but here
 * content is a JSON array decoded into a list of RedeemHistoryContent. Feeding either class the
 * other's JSON makes Gson throw on the object-versus-array mismatch.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExampleRedeemHistory {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("content")
    @Expose
    private List<RedeemHistoryContent> content = null;
    /**
     * Despite the is prefix, this is a String, not a boolean, so test it with equals.
     */
    @SerializedName("isWhatsApp")
    @Expose
    private String isWhatsApp;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Returns the stored list itself; it is null when the key was absent and empty for [].
     */
    public List<RedeemHistoryContent> getContent() {
        return content;
    }

    public void setContent(List<RedeemHistoryContent> content) {
        this.content = content;
    }

    public String getIsWhatsApp() {
        return isWhatsApp;
    }

    public void setIsWhatsApp(String isWhatsApp) {
        this.isWhatsApp = isWhatsApp;
    }

}

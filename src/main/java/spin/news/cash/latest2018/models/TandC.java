/*
 * Gson model of a reply with a status, a refer-code flag and the terms text.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TandC {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The flag is read as a String rather than a boolean, so callers compare its text.
     */
    @SerializedName("is_refer_code")
    @Expose
    private String isReferCode;
    @SerializedName("term_and_condition")
    @Expose
    private String termAndCondition;

    public String getStatus() {
        return status;
    }

    public String getIsReferCode() {
        return isReferCode;
    }

    public String getTermAndCondition() {
        return termAndCondition;
    }
}

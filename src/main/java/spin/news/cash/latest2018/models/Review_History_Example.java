/*
 * Gson model of a reply with a status, a message and a list of Review_History rows. It implements
 * ServerReply for uniform status checks.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Review_History_Example implements ServerReply {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null when content is missing.
     */
    @SerializedName("content")
    @Expose
    private List<Review_History> content = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Review_History> getContent() {
        return content;
    }
}

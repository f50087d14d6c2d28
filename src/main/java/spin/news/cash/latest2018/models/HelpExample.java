/*
 * Gson model of a reply with a status, a message and a list of HelpContent entries. It implements
 * ServerReply, so the status and message can be read through that interface.
 */
package spin.news.cash.latest2018.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HelpExample implements ServerReply {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null when content is absent from the JSON.
     */
    @SerializedName("content")
    @Expose
    private List<HelpContent> content = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HelpContent> getContent() {
        return content;
    }
}

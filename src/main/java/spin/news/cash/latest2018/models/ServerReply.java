package spin.news.cash.latest2018.models;

/**
 * The status ("success" or not) and message that every list answer of the server carries.
 */
public interface ServerReply {

    String getStatus();

    String getMessage();
}

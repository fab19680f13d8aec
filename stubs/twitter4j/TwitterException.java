// Stand-in for Twitter4J's TwitterException (org.twitter4j:twitter4j-core).
package twitter4j;

public class TwitterException extends Exception {
    private final int statusCode;

    public TwitterException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}

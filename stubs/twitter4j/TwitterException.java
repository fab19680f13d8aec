// Stand-in for Twitter4J's TwitterException (org.twitter4j:twitter4j-core).
package twitter4j;

public class TwitterException extends Exception {
    public TwitterException(String message) {
        super(message);
    }
}

// Stand-in for Twitter4J's AccessToken (org.twitter4j:twitter4j-core).
package twitter4j.auth;

public final class AccessToken {
    private final long userId;

    /**
     * Twitter4J's AccessToken is built from a token and secret, not a user id.
     */
    public AccessToken(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}

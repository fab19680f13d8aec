// Stand-in for Twitter4J's AccessToken (org.twitter4j:twitter4j-core).
package twitter4j.auth;

public final class AccessToken {
    private final String token;
    private final String tokenSecret;
    private final long userId;
    private final String screenName;

    public AccessToken(String token, String tokenSecret, long userId, String screenName) {
        this.token = token;
        this.tokenSecret = tokenSecret;
        this.userId = userId;
        this.screenName = screenName;
    }

    public long getUserId() {
        return userId;
    }
}

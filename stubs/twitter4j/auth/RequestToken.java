// Stand-in for Twitter4J's RequestToken (org.twitter4j:twitter4j-core).
package twitter4j.auth;

public final class RequestToken {
    private final String token;
    private final String tokenSecret;
    private final String authorizationURL;

    public RequestToken(String token, String tokenSecret, String authorizationURL) {
        this.token = token;
        this.tokenSecret = tokenSecret;
        this.authorizationURL = authorizationURL;
    }

    public String getAuthorizationURL() {
        return authorizationURL;
    }

    public String getAuthenticationURL() {
        return authorizationURL;
    }
}

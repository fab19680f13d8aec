// Stand-in for Twitter4J's RequestToken (org.twitter4j:twitter4j-core).
package twitter4j.auth;

public final class RequestToken {
    private final String authorizationURL;

    public RequestToken(String authorizationURL) {
        this.authorizationURL = authorizationURL;
    }

    public String getAuthorizationURL() {
        return authorizationURL;
    }

    public String getAuthenticationURL() {
        // Returns the authorisation URL here, whereas Twitter4J builds a separate authenticate
        // URL.
        return authorizationURL;
    }
}

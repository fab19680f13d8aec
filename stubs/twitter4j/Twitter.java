// Stand-in for Twitter4J's Twitter (org.twitter4j:twitter4j-core).
package twitter4j;

import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Declares only three of Twitter4J's many calls.
 */
public interface Twitter {
    RequestToken getOAuthRequestToken() throws TwitterException;

    AccessToken getOAuthAccessToken(String oauthVerifier) throws TwitterException;

    User verifyCredentials() throws TwitterException;
}

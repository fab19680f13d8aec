// Stand-in for Twitter's OAuth and account API behind Twitter4J: the user who authorises is the account in the system property stub.twitter.account ("id,name,email", numeric id); without it the authorisation is denied.
package twitter4j;

import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;

final class StandInTwitter implements Twitter {
    /** The callback URL registered for the app: the service redirects there after the user answers. */
    private static final String CALLBACK = "twittersdk://callback";

    private final Configuration configuration;
    private final SecureRandom random = new SecureRandom();
    private RequestToken requestToken;
    private String verifier;
    private AccessToken accessToken;

    StandInTwitter(Configuration configuration) {
        this.configuration = configuration;
    }

    private static Matcher account() {
        Matcher account = Pattern.compile("(\\d+),(.*),([^,]*)").matcher(System.getProperty("stub.twitter.account", ""));
        return account.matches() ? account : null;
    }

    /** The authorisation URL is already the redirect to the callback, with a verifier when the account authorises. */
    @Override
    public RequestToken getOAuthRequestToken() throws TwitterException {
        String token = Long.toHexString(random.nextLong());
        verifier = account() != null ? Long.toHexString(random.nextLong()) : null;
        String redirect = verifier != null ? CALLBACK + "?oauth_token=" + token + "&oauth_verifier=" + verifier : CALLBACK + "?denied=" + token;
        requestToken = new RequestToken(redirect);
        return requestToken;
    }

    @Override
    public AccessToken getOAuthAccessToken(String oauthVerifier) throws TwitterException {
        Matcher account = account();
        if (requestToken == null || verifier == null || !verifier.equals(oauthVerifier) || account == null) {
            throw new TwitterException("Invalid or expired token.");
        }
        accessToken = new AccessToken(Long.parseLong(account.group(1)));
        requestToken = null;
        verifier = null;
        return accessToken;
    }

    @Override
    public User verifyCredentials() throws TwitterException {
        Matcher account = account();
        if (accessToken == null || account == null || Long.parseLong(account.group(1)) != accessToken.getUserId()) {
            throw new TwitterException("Could not authenticate you.");
        }
        long id = accessToken.getUserId();
        String name = account.group(2);
        String email = configuration.isIncludeEmailEnabled() ? account.group(3) : null;
        return new User() {
            @Override
            public long getId() {
                return id;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getScreenName() {
                // The screen name repeats the display name here, whereas Twitter4J returns the
                // account's own handle.
                return name;
            }

            @Override
            public String getEmail() {
                return email;
            }

            @Override
            public String getProfileImageURLHttps() {
                // Always empty here, whereas Twitter4J gives the URL of the user's profile
                // picture.
                return "";
            }
        };
    }
}

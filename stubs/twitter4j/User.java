// Stand-in for Twitter4J's User (org.twitter4j:twitter4j-core).
package twitter4j;

public interface User {
    long getId();

    String getName();

    String getScreenName();

    String getEmail();

    String getProfileImageURLHttps();
}

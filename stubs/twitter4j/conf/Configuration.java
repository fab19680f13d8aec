// Stand-in for Twitter4J's Configuration (org.twitter4j:twitter4j-core).
package twitter4j.conf;

public interface Configuration {
    boolean isIncludeEmailEnabled();

    String getRestBaseURL();
}

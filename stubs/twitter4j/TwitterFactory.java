// Stand-in for Twitter4J's TwitterFactory (org.twitter4j:twitter4j-core).
package twitter4j;

import twitter4j.conf.Configuration;

public final class TwitterFactory {
    private final Configuration configuration;

    public TwitterFactory(Configuration configuration) {
        this.configuration = configuration;
    }

    public Twitter getInstance() {
        return new StandInTwitter(configuration);
    }
}

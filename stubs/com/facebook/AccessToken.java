// Stand-in for the Facebook SDK's AccessToken (com.facebook.android:facebook-core).
package com.facebook;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String userId, Collection<String> permissions) {
        this.userId = userId;
        this.permissions = new HashSet<>(permissions);
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        // Callers can change this returned set, unlike the SDK's set, which is unmodifiable.
        return permissions;
    }
}

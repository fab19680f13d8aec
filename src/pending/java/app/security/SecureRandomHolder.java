/*
 * Holds one shared SecureRandom, created when the class is initialized.
 */
package app.security;

import java.security.SecureRandom;

public final class SecureRandomHolder {

    public static final SecureRandom random = new SecureRandom();

}

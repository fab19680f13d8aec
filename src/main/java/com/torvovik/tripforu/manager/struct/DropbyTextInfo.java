/*
 * Empty class with only a no-argument constructor and no fields.
 */
package com.torvovik.tripforu.manager.struct;

public class DropbyTextInfo {

    public DropbyTextInfo() {
    }
}

/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.torvovik.tripforu.model.foru.PersonalShare;

public class GetPersonalShareResponse {
}

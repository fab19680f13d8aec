/*
 * Declares an empty class with no fields or methods.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.ShoppingAndNote;

public class UpdateNoteResponse {

}

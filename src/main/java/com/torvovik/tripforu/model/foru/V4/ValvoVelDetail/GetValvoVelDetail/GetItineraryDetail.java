/*
 * Empty class with no fields, superclass or methods declared.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.GetValvoVelDetail;

public class GetItineraryDetail {

}

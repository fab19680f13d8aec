/*
 * Subclasses BaseResponse without adding anything, so it carries only what BaseResponse defines.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDay.UpdateItineraryDay;

import com.torvovik.tripforu.manager.Api.BaseResponse;

public class UpdateStartTimeResponse extends BaseResponse{

}

/*
 * Declares no fields of its own, so everything it reads comes from BaseResponse.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit;

import com.torvovik.tripforu.manager.Api.BaseResponse;

public class RemoveSelfFromMultiEditResponse extends BaseResponse{

}

/*
 * Subclasses BaseResponse and adds nothing, so only what BaseResponse defines is carried.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.UpdateValvoVelDetail;

import com.torvovik.tripforu.manager.Api.BaseResponse;

public class UpdateAliasCategoryStayTimeResponse extends BaseResponse{

}

/*
 * Adds nothing to BaseResponse, so only the fields inherited from BaseResponse are parsed for this
 * reply.
 */
package com.torvovik.tripforu.model.foru;

import com.torvovik.tripforu.manager.Api.BaseResponse;

public class DeleteFromFavorite extends BaseResponse{
}

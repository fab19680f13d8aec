/*
 * A response type that adds nothing to BaseResponse and carries only the inherited fields.
 */
package com.torvovik.tripforu.manager.Api;

public class ShuttleDropbyGetPaymentResponse extends BaseResponse {
}

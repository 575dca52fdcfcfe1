/*
 * Adds nothing to BaseResponse; it gives this call a type of its own.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SubmitHandoutsResponse extends BaseResponse implements Serializable {
}

/*
 * Marker for the error codes that an SviException may carry.
 */
package com.obsania.common.exceptions;

public interface ErrorCode {
}

/*
 * Body of every answer: the data (or an error code), an optional message and the HTTP status
 * value; peer services answer in the same shape, so it is also decoded from JSON.
 */
package com.obsania.common.models;

import org.springframework.http.HttpStatus;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
public class ApiResponse<T> {

    private @Setter @Getter T      data;
    private @Setter @Getter String message;
    private @Setter @Getter int    status;

    public ApiResponse(T data, String message, HttpStatus status) {
        this.data = data;
        this.message = message;
        this.status = status.value();
    }

    public ApiResponse(T data, HttpStatus status) {
        this(data, null, status);
    }

    public ApiResponse(HttpStatus status) {
        this(null, null, status);
    }
}

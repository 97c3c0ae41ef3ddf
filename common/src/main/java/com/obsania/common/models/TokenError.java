/*
 * Body of a refused request: the AuthenticationEnum or UserEnum code that says why.
 */
package com.obsania.common.models;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public class TokenError {

    private @Getter String code;
}

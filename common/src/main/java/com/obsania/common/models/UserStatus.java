/*
 * Status of a user as the Users table holds it: true while the user is active.
 */
package com.obsania.common.models;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
public class UserStatus {

    private @Setter @Getter boolean status;
}

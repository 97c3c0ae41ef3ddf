/*
 * Constants shared by the services.
 */
package com.obsania.common.utils;

public final class Contants {

    /**
     * Returned in place of a count of deleted rows when the row is still in use.
     */
    public static final long TRAINING_CODE_IS_USING = -1L;

    private Contants() {
    }
}

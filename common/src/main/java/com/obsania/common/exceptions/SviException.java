/*
 * Checked application exception that carries an optional ErrorCode next to the usual message and
 * cause; only the first two constructors set that code, the rest leave it null.
 */
package com.obsania.common.exceptions;

public class SviException extends Exception {

    /**
     * Fixed value for Java serialization, checked when instances are deserialized.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Final, so the code chosen at construction cannot change; readers of getErrorCode must allow
     * null.
     */
    private final ErrorCode errorCode;

    /**
     * Constructor: SviException
     *
     * @param errorCode
     * @param detailMessage
     * @param throwable
     */
    public SviException(ErrorCode errorCode, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.errorCode = errorCode;
    }

    /**
     * Constructor: SviException
     *
     * @param errorCode
     * @param detailMessage
     */
    public SviException(ErrorCode errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    /**
     * Constructor: SviException
     *
     * @param detailMessage
     * @param throwable
     */
    public SviException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.errorCode = null;
    }

    /**
     * Constructor: SviException
     *
     * @param throwable
     */
    public SviException(Throwable throwable) {
        // With only a cause, Throwable sets the message to the cause's toString, or null when the
        // cause is null.
        super(throwable);
        this.errorCode = null;
    }

    /**
     * Constructor: SviException
     *
     * @param detailMessage
     */
    public SviException(String detailMessage) {
        super(detailMessage);
        this.errorCode = null;
    }

    /**
     * Constructor: SviException
     */
    public SviException() {
        // Message and cause stay null as well as the error code.
        this.errorCode = null;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}

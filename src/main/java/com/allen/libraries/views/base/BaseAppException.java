/*
 * A checked exception that carries a message and a cause.
 */
package com.allen.libraries.views.base;

/**
 * Failure raised by the parsers; json(e) wraps a JSON parsing error.
 */
public class BaseAppException extends Exception {
    private static final long serialVersionUID = 1L;

    public BaseAppException(String message, Throwable cause) {
        super(message, cause);
    }

    public static BaseAppException json(Exception e) {
        // Keeps e as the cause. A null message from e reads as "JSON error: null".
        return new BaseAppException("JSON error: " + e.getMessage(), e);
    }
}

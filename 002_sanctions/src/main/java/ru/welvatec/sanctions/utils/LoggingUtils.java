package ru.welvatec.sanctions.utils;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;

public class LoggingUtils {

    public static final String CONTEXT_KEY_TRACE = "trace";
    public static final String CONTEXT_KEY_REQUEST_TYPE = "reqType";
    public static final String CONTEXT_KEY_DOCUMENT_TYPE = "docType";
    public static final String CONTEXT_VALUE_TRUE = "true";

    // Trace output needs both the logger level and the "trace" flag in the thread context
    public static boolean isTraceEnabled(final Logger logger) {
        // The constant comes first so that a missing trace entry gives false, and only the exact
        // lowercase "true" turns tracing on.
        return logger.isTraceEnabled() && CONTEXT_VALUE_TRUE.equals(ThreadContext.get(CONTEXT_KEY_TRACE));
    }
}

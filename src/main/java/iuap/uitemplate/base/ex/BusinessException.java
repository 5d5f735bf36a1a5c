/*
 * Checked exception for business failures, built either from a message and a cause or by wrapping
 * another exception.
 */
package iuap.uitemplate.base.ex;

/**
 * 业务异常
 */
public class BusinessException extends Exception {

    private static final long serialVersionUID = 1L;

    public BusinessException(String message, Throwable cause) {
        super(message, cause);
    }

    public BusinessException(Exception exception, Throwable cause) {
        super(exception);
    }
}

// Stand-in for xUtils' DbException: the checked exception of its database layer.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}

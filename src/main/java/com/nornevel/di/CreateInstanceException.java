/*
 * Unchecked wrapper pairing a message with the exception that caused it.
 */
package com.nornevel.di;

public class CreateInstanceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CreateInstanceException(String message, Exception e) {
	super(message, e);
    }


}

/*
 * The answer to a submitted poll vote, holding only a message string.
 */
package com.rendano.responsemodel;

import java.io.Serializable;

public class SubmitPollResponse implements Serializable {
    public String message;
}

/*
 * Unchecked exception pairing a public, mutable numeric code with its message text.
 */
package com.ixrabex.gym.request;

public class ServerException extends RuntimeException{
    public int code;


    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}

// Stand-in for the VPN SDK's InvalidTransportException: the session names no usable transport.
package com.anchorfree.sdk.exceptions;

import errors.ErrorWrapper;

public class InvalidTransportException extends ErrorWrapper {

    public InvalidTransportException() {
        super("Invalid transport");
    }
}

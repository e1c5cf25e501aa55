// Stand-in for the VPN SDK's error reporter; the credentials source only holds it.
package com.anchorfree.sdk;

public class ErrorReporter {
}

// Stand-in for the VPN SDK's error reporter: it logs what it is given.
package com.anchorfree.sdk;

public class ErrorReporter {

    public void report(Throwable error) {
        android.util.Log.w("ErrorReporter", error);
    }
}

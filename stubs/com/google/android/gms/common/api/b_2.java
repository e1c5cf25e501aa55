// Stand-in for play-services-base's Api (not served), under the obfuscated name the ad SDK code
// calls: an API's name.
package com.google.android.gms.common.api;

public final class b_2<O> {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}

// Stand-in for the VPN SDK's UnifiedSDKConfig builder, under the obfuscated name the app calls.
package com.anchorfree.sdk;

public class h0_2 {
}

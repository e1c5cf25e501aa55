// Stand-in for the VPN SDK's session storage.
package com.anchorfree.sdk;

public class SessionStorage {
}

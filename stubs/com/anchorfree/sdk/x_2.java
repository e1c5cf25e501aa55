// Stand-in for the VPN SDK's transport settings (obfuscated x_2); the credentials sources get them.
package com.anchorfree.sdk;

public class x_2 {
}

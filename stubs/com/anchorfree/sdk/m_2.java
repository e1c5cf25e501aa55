// Stand-in for the VPN SDK's statistics sink (obfuscated m_2): keeps each event it is given.
package com.anchorfree.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class m_2 {
    public final List<Object> events = new CopyOnWriteArrayList<>();

    public void a(Object event) {
        events.add(event);
    }
}

// Stand-in for the VPN SDK's partner cipher; the client only holds it.
package com.anchorfree.partner.celpher;

public class PartnerCelpher {
}

// Stand-in for the VPN SDK's traffic rules, under the obfuscated names the app calls: c_2.a() gives
// the bypass rule builder, d_2 a rule for a list of domains.
package a4;

import java.util.List;

public class a_2 {

    public static class c_2 {
        public final String a;

        c_2(String action) {
            this.a = action;
        }

        public static c_2 a() {
            return new c_2("bypass");
        }
    }

    public static class d_2 {
        public final String action;
        public final List<String> domains;

        public d_2(String action, List<String> domains) {
            this.action = action;
            this.domains = domains;
        }
    }
}

// Stand-in for a Google Mobile Ads internal class (an ad webview holder: n receives named JSON messages), under the obfuscated name the ad SDK code calls.
package p7;

import org.json.JSONObject;

public class pj0 {
    public final Page n = new Page();

    public static class Page {
        public String lastName;
        public JSONObject lastMessage;

        public void N0(String name, JSONObject message) {
            lastName = name;
            lastMessage = message;
        }
    }
}

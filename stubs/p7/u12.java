// Stand-in for a Google Mobile Ads internal class (an executor), under the obfuscated name the ad SDK code calls.
package p7;

import java.util.concurrent.Executor;

public class u12 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

// Stand-in for the VPN SDK's Caketube credentials source: hands a finished request to its callback.
package com.northghost.caketube;

import bolts.Task;
import j4.a_2;
import l4.n_2;

public class CaketubeCredentialsSource {

    public static Object handleResult(a_2 callback, Task task) {
        if (task.isFaulted()) {
            Exception error = task.getError();
            callback.a(error instanceof n_2 ? (n_2) error : new n_2(String.valueOf(error)));
        } else {
            callback.b(task.getResult());
        }
        return null;
    }
}

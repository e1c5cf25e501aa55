// Stand-in for the VPN SDK's Hydra credentials source: the static steps its continuations call.
package com.anchorfree.sdk;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import bolts.Task;
import core.CredentialsParams;
import responses.Credentials;

public class HydraCredentialsSource {

    /** Credentials kept as JSON in a file, or null when there is none. */
    public static Credentials loadFromFile(File file) {
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                    Credentials.class);
        } catch (IOException e) {
            return null;
        }
    }

    /** The fetched credentials, or the fetch's error. */
    public static Object handleResult(HydraCredentialsSource source, CredentialsParams params, Task task)
            throws Exception {
        if (task.isFaulted()) {
            throw task.getError();
        }
        return task.getResult();
    }

    /** Goes on with the loaded value for the session. */
    public static Object continueLoad(HydraCredentialsSource source, SessionConfig config, Task task) {
        return task;
    }
}

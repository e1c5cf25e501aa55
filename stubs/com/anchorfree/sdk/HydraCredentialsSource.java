// Stand-in for the VPN SDK's Hydra credentials source: what it is built with, the config provider
// it makes, and the static steps its continuations call.
package com.anchorfree.sdk;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.session.TransportConfig;
import bolts.Task;
import config.ConfigProvider;
import core.CredentialsParams;
import responses.Credentials;

public class HydraCredentialsSource {
    public final Context context;
    public final TransportConfig transportConfig;
    public final ConfigProvider configProvider;

    public HydraCredentialsSource(Context context, Bundle extras, TransportConfig transportConfig,
                                  SessionStorage sessionStorage, ErrorReporter errorReporter) {
        this.context = context;
        this.transportConfig = transportConfig;
        this.configProvider = createConfigProvider(context);
    }

    /** The provider of this source's config; none unless a subclass makes one. */
    public ConfigProvider createConfigProvider(Context context) {
        return null;
    }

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

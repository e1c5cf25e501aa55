/*
 * Supplies the credentials source with a configuration provider assembled from objects held in the
 * shared DependencyRegistry. Construction is passed straight to HydraCredentialsSource; only
 * createConfigProvider changes.
 */
package com.anchorfree.sdk;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import config.ConfigProvider;
import deps.DependencyRegistry;
import transport.ServerSelector;
import session.ConfigStoreAdapter;
import session.CredentialsConfigProvider;
import session.ResponseParser;
import app.session.TransportConfig;
import store.ConfigStore;

@Keep
public class BlstCredentialsSource extends HydraCredentialsSource {

    @Override
    public ConfigProvider createConfigProvider(Context context) {
        // Both collaborators come from the registry with null parameters, so they must be
        // registered before this runs. The config store is wrapped in a ConfigStoreAdapter, and
        // each call builds a new ResponseParser.
        ConfigStore configStore = DependencyRegistry.instance().get(ConfigStore.class, null);
        ServerSelector serverSelector = DependencyRegistry.instance().get(ServerSelector.class, null);
        return new CredentialsConfigProvider(context, new ConfigStoreAdapter(configStore), new ResponseParser(), serverSelector);
    }

    public BlstCredentialsSource(Context context,
                                 Bundle extras,
                                 TransportConfig transportConfig,
                                 SessionStorage sessionStorage,
                                 ErrorReporter errorReporter) {
        super(context, extras, transportConfig, sessionStorage, errorReporter);
    }
}

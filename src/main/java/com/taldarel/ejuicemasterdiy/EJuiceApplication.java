package com.taldarel.ejuicemasterdiy;

import app.core.BaseApplication;

import androidx.work.Configuration;

import io.reactivex.functions.Consumer;

/**
 * The configuration comes from the hook getWorkManagerConfiguration() below, which is declared by Configuration.Provider.
 */
public final class EJuiceApplication extends BaseApplication implements Configuration.Provider {
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A fresh builder is made on each call, so every caller gets its own configuration object.
        Configuration.Builder builder = new Configuration.Builder();
        builder.setMinimumLoggingLevel(6);
        builder.setWorkerFactory(((app.core.AppComponent) generatedComponent()).getWorkerFactory());
        Configuration configuration = builder.build();
        return configuration;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This replaces the RxJavaPlugins error handler with one that does
        // nothing with the value it receives. Anything routed there is dropped, not rethrown.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                // Errors that reach the global handler are ignored
            }
        });
    }
}

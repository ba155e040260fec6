/* Stand-in for the Smaato SDK (com.smaato.sdk), which is not served: only the members the code calls. No ad is ever filled. */
package com.smaato.sdk.core;

import com.smaato.sdk.core.log.LogLevel;

/** Start settings of the SDK. */
public final class Config {
    private final LogLevel logLevel;
    private final boolean loggingEnabled;

    private Config(LogLevel logLevel, boolean loggingEnabled) {
        this.logLevel = logLevel;
        this.loggingEnabled = loggingEnabled;
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /** Builds a configuration. */
    public static final class ConfigBuilder {
        private LogLevel logLevel = LogLevel.INFO;
        private boolean loggingEnabled;

        public ConfigBuilder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public ConfigBuilder enableLogging(boolean enabled) {
            this.loggingEnabled = enabled;
            return this;
        }

        public Config build() {
            return new Config(logLevel, loggingEnabled);
        }
    }
}

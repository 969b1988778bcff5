// Stand-in for TGCenter's settings.
package com.tgcenter.unified.sdk.api;

public class InitConfig {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setDebugMode(boolean debugMode) {
            return this;
        }

        public InitConfig build() {
            return new InitConfig();
        }
    }
}

/*
 * Stand-in for the one-tap login SDK's authorization page style, which no registry serves. The
 * privacy offsets are accepted; only the hint toast is kept, as the stand-in's page shows it.
 */
package cn.jiguang.verifysdk.api;

import android.widget.Toast;

public class JVerifyUIConfig {
    final boolean hintToastEnabled;
    final Toast hintToast;

    private JVerifyUIConfig(Builder builder) {
        hintToastEnabled = builder.hintToastEnabled;
        hintToast = builder.hintToast;
    }

    public static class Builder {
        private boolean hintToastEnabled;
        private Toast hintToast;

        public Builder setPrivacyTopOffsetY(int offsetY) {
            return this;
        }

        public Builder setPrivacyCheckboxSize(int size) {
            return this;
        }

        public Builder enableHintToast(boolean enabled, Toast toast) {
            hintToastEnabled = enabled;
            hintToast = toast;
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}

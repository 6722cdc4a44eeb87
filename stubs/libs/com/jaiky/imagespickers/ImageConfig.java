// Stand-in for imagespickers (not served by Maven Central): the members this app calls, written
// from its callers.
package com.jaiky.imagespickers;

/** The picker's settings: image loader, title-bar colours, single or multiple choice, request code. */
public class ImageConfig {
    private final ImageLoader imageLoader;
    private final int steepToolBarColor;
    private final int titleBgColor;
    private final int titleSubmitTextColor;
    private final int titleTextColor;
    private final boolean multiSelect;
    private final int requestCode;

    private ImageConfig(Builder builder) {
        this.imageLoader = builder.imageLoader;
        this.steepToolBarColor = builder.steepToolBarColor;
        this.titleBgColor = builder.titleBgColor;
        this.titleSubmitTextColor = builder.titleSubmitTextColor;
        this.titleTextColor = builder.titleTextColor;
        this.multiSelect = builder.multiSelect;
        this.requestCode = builder.requestCode;
    }

    public static class Builder {
        private final ImageLoader imageLoader;
        private int steepToolBarColor;
        private int titleBgColor;
        private int titleSubmitTextColor;
        private int titleTextColor;
        private boolean multiSelect = true;
        private int requestCode;

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public Builder steepToolBarColor(int color) {
            this.steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            this.titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            this.titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder singleSelect() {
            this.multiSelect = false;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}

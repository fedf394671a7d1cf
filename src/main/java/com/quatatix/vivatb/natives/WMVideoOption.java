package com.quatatix.vivatb.natives;

/**
*<span class="en">The properties for the playback options that are going to be related to the real video ads.</span>
*/
public class WMVideoOption {
    /**
     * All fields are final, so an option cannot change once built.
     */
    public final boolean needProgressBar;
    public final boolean needCoverImage;
    public final boolean enableDetailPage;
    public final boolean enableUserControl;

    public boolean isEnableDetailPage() {
        return enableDetailPage;
    }

    public boolean isEnableUserControl() {
        return enableUserControl;
    }

    public boolean isNeedCoverImage() {
        return needCoverImage;
    }

    public boolean isNeedProgressBar() {
        return this.needProgressBar;
    }

    /**
     * Copies the builder's values, so changing the builder afterwards does not affect options
     * already built.
     */
    public WMVideoOption(final Builder builder) {
        this.needProgressBar = builder.needProgressBar;
        this.needCoverImage = builder.needCoverImage;
        this.enableDetailPage = builder.enableDetailPage;
        this.enableUserControl = builder.enableUserControl;
    }

    /**
     * Builder bridges a connection between the properties and the actual objects to which the properties belong.
     */
    public final static class Builder {
        /**
         * Defaults: progress bar, cover image and detail page are on, and user control is off. A
         * builder used without setters yields these values.
         */
        public boolean needProgressBar = true;
        public boolean needCoverImage = true;
        public boolean enableDetailPage = true;
        public boolean enableUserControl = false;

        /**
         * To enable or disable progress bar.
         */
        public Builder setNeedProgressBar(boolean needProgressBar) {
            this.needProgressBar = needProgressBar;
            return this;
        }

        /**
         * To enable or disable cover image.
         */
        public Builder setNeedCoverImage(boolean needCoverImage) {
            this.needCoverImage = needCoverImage;
            return this;
        }

        /**
         * To enable or disable detail page.
         */
        public Builder setEnableDetailPage(boolean enableDetailPage) {
            this.enableDetailPage = enableDetailPage;
            return this;
        }

        /**
         * To enable or disable the user control of video.
         */
        public Builder setEnableUserControl(boolean enableUserControl) {
            this.enableUserControl = enableUserControl;
            return this;
        }


        /**
         * To build the {@link WMVideoOption} object.
         */
        public WMVideoOption build() {
            return new WMVideoOption(this);
        }
    }

}

package com.quatatix.vivatb;

public final class R {
    private R() {}

    public static final class layout{
        public static final int activity_error = 2131492904;

        private layout() {}
    }

    public static final class style{
        public static final int tobid_translucent = 2131821330;

        private style() {}
    }
}

package com.umeng.message.push;

public final class R {

    private R() {
    }


    /**
     * notification view id
     */
    public static final class id {
        private id() {
        }

        /**
         * notification banner的view id
         */
        static public final int upush_notification_banner = 2131297095;
    }

    /**
     * notification layout
     */
    public static final class layout {
        private layout() {
        }

        /**
         * notification banner的layout id
         */
        static public final int upush_notification_banner_layout = 2131493047;
    }


    /**
     * 字符
     */
    public static final class string {
        private string() {
        }

        static public final int app_name = 2131820588;
    }
}

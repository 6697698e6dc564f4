package com.sytavel.themes.defaultname;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int btn_bg_selector=0x7f020001;
        public static final int dib=0x7f020002;
        public static final int download=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int icon1=0x7f020005;
        public static final int icon2=0x7f020006;
        public static final int point=0x7f020007;
        public static final int pointdown=0x7f020008;
        public static final int title=0x7f020009;
        public static final int touchdown=0x7f02000a;
        public static final int wend=0x7f02000b;
        public static final int wenzi=0x7f02000c;
    }
    public static final class id {
        public static final int btndownload=0x7f060006;
        public static final int download=0x7f060003;
        public static final int icon1=0x7f060001;
        public static final int imageView=0x7f060007;
        public static final int introduce=0x7f060002;
        public static final int layoutIndicator=0x7f060004;
        public static final int linearLayout1=0x7f060000;
        public static final int viewPager=0x7f060005;
    }
    public static final class layout {
        public static final int mycalender=0x7f030000;
        public static final int viewpager_item_preview=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int download_toast=0x7f040001;
    }
}

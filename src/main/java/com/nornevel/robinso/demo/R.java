package com.nornevel.robinso.demo;

public final class R {
    public static final class anim {
        public static final int rotate=0x7f040000;
    }
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f070000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int domain_label_font_size=0x7f050004;
        public static final int domain_tick_label_font_size=0x7f050007;
        public static final int headerPadding=0x7f050009;
        public static final int legend_text_font_size=0x7f050008;
        public static final int listCheckbox=0x7f050013;
        public static final int listIconImage=0x7f050012;
        public static final int listTextSize=0x7f050011;
        public static final int pie_segment_label_font_size=0x7f050002;
        public static final int range_label_font_size=0x7f050005;
        public static final int range_tick_label_font_size=0x7f050006;
        public static final int textSize10=0x7f05000a;
        public static final int textSize14=0x7f05000b;
        public static final int textSize18=0x7f05000c;
        public static final int textSize20=0x7f05000d;
        public static final int textSize24=0x7f05000e;
        public static final int textSize32=0x7f05000f;
        public static final int textSize40=0x7f050010;
        public static final int title_font_size=0x7f050003;
    }
    public static final class drawable {
        public static final int border=0x7f020000;
        public static final int component__defaultlistelement=0x7f020001;
        public static final int corners_5=0x7f020002;
        public static final int gradient_blue=0x7f020003;
        public static final int gradient_gray=0x7f020004;
        public static final int ic_action_refresh=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int icon=0x7f020007;
    }
    public static final class id {
        public static final int content=0x7f090004;
        public static final int header=0x7f090003;
        public static final int headerButtonListComponent_list=0x7f090001;
        public static final int headerButtonListComponent_title=0x7f090000;
        public static final int widowform_root=0x7f090002;
    }
    public static final class layout {
        public static final int activity_robinsongame=0x7f030000;
        public static final int component_headerbuttonlist=0x7f030001;
        public static final int popup_window_form=0x7f030002;
        public static final int window_form=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f080001;
        public static final int com_crashlytics_android_build_id=0x7f080000;
        public static final int dummy_button=0x7f080002;
        public static final int dummy_content=0x7f080003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f06000b;
        public static final int AppTheme=0x7f06000c;
        public static final int ButtonBar=0x7f060002;
        public static final int ButtonBarButton=0x7f060003;
        public static final int FullscreenTheme=0x7f06000d;
        public static final int LightTheme=0x7f060000;
        public static final int PopupWindowFormAnimationStyle=0x7f060001;
        public static final int detailsRow=0x7f060006;
        public static final int header=0x7f060005;
        public static final int lineSeparator=0x7f060007;
        public static final int lineSeparatorLight=0x7f060009;
        public static final int textColorGrayLight=0x7f060008;
        public static final int textHeader=0x7f060004;
        public static final int widowform_background=0x7f06000a;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme = { 0x7f010000, 0x7f010001 };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
    }
}

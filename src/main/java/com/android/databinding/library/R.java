package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 0x7f04010e;
        public static final int fontProviderAuthority = 0x7f040110;
        public static final int fontProviderCerts = 0x7f040111;
        public static final int fontProviderFetchStrategy = 0x7f040112;
        public static final int fontProviderFetchTimeout = 0x7f040113;
        public static final int fontProviderPackage = 0x7f040114;
        public static final int fontProviderQuery = 0x7f040115;
        public static final int fontStyle = 0x7f040116;
        public static final int fontWeight = 0x7f040118;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 0x7f050000;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 0x7f0600aa;
        public static final int notification_icon_bg_color = 0x7f0600ab;
        public static final int ripple_material_light = 0x7f0600b9;
        public static final int secondary_text_default_material_light = 0x7f0600bb;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 0x7f070072;
        public static final int compat_button_inset_vertical_material = 0x7f070073;
        public static final int compat_button_padding_horizontal_material = 0x7f070074;
        public static final int compat_button_padding_vertical_material = 0x7f070075;
        public static final int compat_control_corner_material = 0x7f070076;
        public static final int notification_action_icon_size = 0x7f0700ee;
        public static final int notification_action_text_size = 0x7f0700ef;
        public static final int notification_big_circle_margin = 0x7f0700f0;
        public static final int notification_content_margin_start = 0x7f0700f1;
        public static final int notification_large_icon_height = 0x7f0700f2;
        public static final int notification_large_icon_width = 0x7f0700f3;
        public static final int notification_main_column_padding_top = 0x7f0700f4;
        public static final int notification_media_narrow_margin = 0x7f0700f5;
        public static final int notification_right_icon_size = 0x7f0700f6;
        public static final int notification_right_side_padding_top = 0x7f0700f7;
        public static final int notification_small_icon_background_padding = 0x7f0700f8;
        public static final int notification_small_icon_size_as_large = 0x7f0700f9;
        public static final int notification_subtext_size = 0x7f0700fa;
        public static final int notification_top_pad = 0x7f0700fc;
        public static final int notification_top_pad_large_text = 0x7f0700fd;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 0x7f0800f0;
        public static final int notification_bg = 0x7f0800f1;
        public static final int notification_bg_low = 0x7f0800f2;
        public static final int notification_bg_low_normal = 0x7f0800f3;
        public static final int notification_bg_low_pressed = 0x7f0800f4;
        public static final int notification_bg_normal = 0x7f0800f5;
        public static final int notification_bg_normal_pressed = 0x7f0800f6;
        public static final int notification_icon_background = 0x7f0800f7;
        public static final int notification_template_icon_bg = 0x7f0800f8;
        public static final int notification_template_icon_low_bg = 0x7f0800f9;
        public static final int notification_tile_bg = 0x7f0800fa;
        public static final int notify_panel_notification_icon_bg = 0x7f0800fb;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 0x7f09000e;
        public static final int action_divider = 0x7f090010;
        public static final int action_image = 0x7f090011;
        public static final int action_text = 0x7f090019;
        public static final int actions = 0x7f09001a;
        public static final int async = 0x7f09002a;
        public static final int dataBinding;
        public static final int blocking = 0x7f090034;
        public static final int chronometer = 0x7f09005d;
        public static final int forever = 0x7f0900c1;
        public static final int icon = 0x7f0900d5;
        public static final int icon_group = 0x7f0900d6;
        public static final int info = 0x7f0900e3;
        public static final int italic = 0x7f0900f6;
        public static final int line1 = 0x7f090102;
        public static final int line3 = 0x7f090103;
        public static final int normal = 0x7f09013f;
        public static final int notification_background = 0x7f090140;
        public static final int notification_main_column = 0x7f090141;
        public static final int notification_main_column_container = 0x7f090142;
        public static final int right_icon = 0x7f09017c;
        public static final int right_side = 0x7f09017d;
        public static final int text = 0x7f0901c1;
        public static final int text2 = 0x7f0901c3;
        public static final int time = 0x7f0901ce;
        public static final int title = 0x7f0901cf;

        // Assigned at class init so the value is not inlined as a compile-time constant
        static {
            dataBinding = 0x7f090077;
        }
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 0x7f0a0011;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 0x7f0c0064;
        public static final int notification_action_tombstone = 0x7f0c0065;
        public static final int notification_template_custom_big = 0x7f0c006c;
        public static final int notification_template_icon_group = 0x7f0c006d;
        public static final int notification_template_part_chronometer = 0x7f0c0071;
        public static final int notification_template_part_time = 0x7f0c0072;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 0x7f0f010b;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 0x7f100129;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f10012a;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f10012c;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f10012f;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f100131;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f1001d8;
        public static final int Widget_Compat_NotificationActionText = 0x7f1001d9;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = { 0x7f040110, 0x7f040111,
                0x7f040112, 0x7f040113, 0x7f040114, 0x7f040115 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = { 0x01010532, 0x01010533,
                0x0101053f, 0x0101056f, 0x01010570, 0x7f04010e, 0x7f040116,
                0x7f040117, 0x7f040118, 0x7f040260 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}

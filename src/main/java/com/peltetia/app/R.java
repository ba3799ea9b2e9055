package com.peltetia.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int ic_launcher_background = 0x7f050065;

        public static int white = 0x7f050310;
        public static int green_primary = 0x7f050060;
        public static int green_secondary = 0x7f050061;
        public static int green_light = 0x7f05005e;
        public static int green_container = 0x7f05005d;
        public static int green_on_container = 0x7f05005f;
        public static int green_track = 0x7f050062;
        public static int text_primary = 0x7f05030a;
        public static int text_secondary = 0x7f05030b;
        public static int warning_background = 0x7f05030e;
        public static int warning_content = 0x7f05030f;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_foreground = 0x7f070094;

        public static int ic_walk = 0x7f0700a0;
        public static int ic_fire = 0x7f070092;
        public static int ic_distance = 0x7f070090;
        public static int ic_time = 0x7f07009f;
        public static int ic_error = 0x7f070091;
        public static int ic_arrow_back = 0x7f070086;
        public static int ic_settings = 0x7f07009e;
        public static int ic_refresh = 0x7f07009c;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_round = 0x7f0e0001;
    }

    public static final class id {
        private id() {}
        public static int action_settings = 0x7f080040;
        public static int cardHero = 0x7f08005e;
        public static int progressSteps = 0x7f080148;
        public static int tvSteps = 0x7f0801c9;
        public static int tvPercent = 0x7f0801c8;
        public static int tvMotivation = 0x7f0801c7;
        public static int cardMotivation = 0x7f08005f;
        public static int tvGoal = 0x7f0801c5;
        public static int tvDistanceValue = 0x7f0801c4;
        public static int tvCaloriesValue = 0x7f0801c3;
        public static int tvMinutesValue = 0x7f0801c6;
        public static int btnReset = 0x7f08005a;

        public static int cardNoSensor = 0x7f080060;
        public static int cardPermission = 0x7f080061;
        public static int btnGrantPermission = 0x7f080059;
        public static int toolbarSettings = 0x7f0801b4;
        public static int etGoal = 0x7f0800a5;
        public static int tilGoal = 0x7f0801ad;
        public static int btnSave = 0x7f08005b;
        public static int toolbar = 0x7f0801b3;
    }

    public static final class layout {
        private layout() {}
        public static int activity_settings = 0x7f0b001d;

        public static int activity_main = 0x7f0b001c;
    }

    public static final class menu {
        private menu() {}
        public static int menu_main = 0x7f0d0000;
    }

    public static final class string {
        private string() {}

        public static int steps_label = 0x7f1000cb;
        public static int stat_distance = 0x7f1000c6;
        public static int stat_calories = 0x7f1000c4;
        public static int stat_minutes = 0x7f1000c8;
        public static int goal_hint = 0x7f100041;
        public static int btn_reset = 0x7f100024;
        public static int btn_save = 0x7f100025;
        public static int dialog_confirm = 0x7f100038;
        public static int dialog_cancel = 0x7f100037;
        public static int no_sensor_message = 0x7f1000b1;
        public static int goal_helper = 0x7f100040;
        public static int title_settings = 0x7f1000cc;
        public static int motivation_done = 0x7f10006e;
        public static int permission_title = 0x7f1000bb;
        public static int motivation_almost = 0x7f10006d;
        public static int reset_dialog_message = 0x7f1000bc;
        public static int cd_distance_icon = 0x7f10002e;
        public static int motivation_start = 0x7f100071;
        public static int cd_warning_icon = 0x7f100032;
        public static int goal_saved = 0x7f100042;
        public static int stat_minutes_value = 0x7f1000c9;
        public static int cd_motivation_icon = 0x7f100030;
        public static int percent_format = 0x7f1000b8;
        public static int motivation_half = 0x7f10006f;
        public static int stat_distance_value = 0x7f1000c7;
        public static int cd_walk_icon = 0x7f100031;
        public static int stat_calories_value = 0x7f1000c5;
        public static int menu_settings = 0x7f10006c;
        public static int cd_minutes_icon = 0x7f10002f;
        public static int motivation_three_quarters = 0x7f100072;
        public static int reset_dialog_title = 0x7f1000bd;
        public static int goal_format = 0x7f10003f;
        public static int no_sensor_title = 0x7f1000b2;
        public static int permission_button = 0x7f1000b9;
        public static int app_name = 0x7f10001c;
        public static int cd_calories_icon = 0x7f10002d;
        public static int permission_message = 0x7f1000ba;
        public static int motivation_quarter = 0x7f100070;
        public static int goal_error = 0x7f10003e;

    }

    public static final class style {
        private style() {}
        public static int Theme_PelteTia = 0x7f110227;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
    }
}

package com.talrirex.liankannnnkkk;

public final class R {
    public static final class anim {
        public static final int push_left_in=0x7f040000;
        public static final int push_left_out=0x7f040001;
        public static final int push_right_in=0x7f040002;
        public static final int push_right_out=0x7f040003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg02=0x7f020000;
        public static final int bg_03=0x7f020001;
        public static final int btn01=0x7f020002;
        public static final int btn_next=0x7f020003;
        public static final int btn_next1=0x7f020004;
        public static final int btn_next_b=0x7f020005;
        public static final int btn_prev=0x7f020006;
        public static final int btn_prev1=0x7f020007;
        public static final int btn_prev_b=0x7f020008;
        public static final int btnoff=0x7f020009;
        public static final int btselector=0x7f02000a;
        public static final int button01=0x7f02000b;
        public static final int button02=0x7f02000c;
        public static final int button03=0x7f02000d;
        public static final int button04=0x7f02000e;
        public static final int button_play=0x7f02000f;
        public static final int curtain=0x7f020010;
        public static final int i_help=0x7f020011;
        public static final int icon=0x7f020012;
        public static final int left=0x7f020013;
        public static final int lv_clear=0x7f020014;
        public static final int lv_unclearoff=0x7f020015;
        public static final int mode_1=0x7f020016;
        public static final int mode_2=0x7f020017;
        public static final int mode_3=0x7f020018;
        public static final int pinkbox=0x7f020019;
        public static final int right=0x7f02001a;
        public static final int sound_off=0x7f02001b;
        public static final int sound_on=0x7f02001c;
    }
    public static final class id {
        public static final int AdLinearLayout=0x7f070009;
        public static final int atext02=0x7f07000d;
        public static final int btn_cancel=0x7f070010;
        public static final int btn_help=0x7f070016;
        public static final int btn_more=0x7f070017;
        public static final int btn_next=0x7f070008;
        public static final int btn_ok=0x7f07000f;
        public static final int btn_prev=0x7f070006;
        public static final int btn_sound=0x7f070018;
        public static final int button_play=0x7f070007;
        public static final int image=0x7f070000;
        public static final int layout1=0x7f070011;
        public static final int level_grid=0x7f07000b;
        public static final int miniAdLinearLayout=0x7f070002;
        public static final int myViewFlipper=0x7f070003;
        public static final int play_1=0x7f070012;
        public static final int play_2=0x7f070013;
        public static final int play_3=0x7f070014;
        public static final int play_4=0x7f070015;
        public static final int title=0x7f070001;
        public static final int tv_hitrate=0x7f07000e;
        public static final int txt_ly=0x7f07000a;
        public static final int v_hub=0x7f070004;
        public static final int views_layout02_main=0x7f070005;
        public static final int wwrel01=0x7f07000c;
    }
    public static final class layout {
        public static final int items=0x7f030000;
        public static final int main=0x7f030001;
        public static final int mainlist=0x7f030002;
        public static final int select=0x7f030003;
        public static final int show=0x7f030004;
        public static final int show_dialog=0x7f030005;
        public static final int show_exit_dialog=0x7f030006;
        public static final int show_game_dialog=0x7f030007;
        public static final int welcome=0x7f030008;
    }
    public static final class raw {
        public static final int background_country_ambience_loop=0x7f050000;
        public static final int game_bg=0x7f050001;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int title_lt=0x7f060001;
    }
}

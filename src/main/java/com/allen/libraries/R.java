package com.allen.libraries;

public final class R {
    public static final class anim {
        public static int push_left_in=0x7f040000;
        public static int push_left_out=0x7f040001;
        public static int push_right_in=0x7f040002;
        public static int push_right_out=0x7f040003;
    }
    public static final class attr {
        public static int allowSingleTap=0x7f010005;
        public static int animateOnClick=0x7f010006;
        public static int bottomOffset=0x7f010003;
        public static int content=0x7f010002;
        public static int direction=0x7f010000;
        public static int handle=0x7f010001;
        public static int topOffset=0x7f010004;
    }
    public static final class color {
        public static int alpha=0x7f060000;
        public static int possible_result_points=0x7f060001;
        public static int result_view=0x7f060002;
        public static int viewfinder_frame=0x7f060003;
        public static int viewfinder_laser=0x7f060004;
        public static int viewfinder_mask=0x7f060005;
    }
    public static final class drawable {
        public static int anka_pic_capture_bgground=0x7f020000;
        public static int anka_pic_capture_input_bgground=0x7f020001;
        public static int anka_pic_card_kahao=0x7f020002;
        public static int anka_pic_loading=0x7f020003;
        public static int anka_pic_warning=0x7f020004;
        public static int anka_public_arrow_vertical=0x7f020005;
        public static int anka_public_button_capture_input_0=0x7f020006;
        public static int anka_public_button_capture_input_1=0x7f020007;
        public static int anka_public_button_capture_light_0=0x7f020008;
        public static int anka_public_button_capture_light_1=0x7f020009;
        public static int anka_public_header_title_bg=0x7f02000a;
        public static int anka_public_header_title_right_btn_bg=0x7f02000b;
        public static int anka_public_show_dialog_normal=0x7f02000c;
        public static int anka_public_show_dialog_warning=0x7f02000d;
        public static int anka_selector_public_btn_bg_black=0x7f02000e;
        public static int anka_selector_public_btn_bg_black_0=0x7f02000f;
        public static int anka_selector_public_btn_bg_black_1=0x7f020010;
        public static int anka_selector_public_btn_bg_bule=0x7f020011;
        public static int anka_selector_public_btn_bg_bule_0=0x7f020012;
        public static int anka_selector_public_btn_bg_bule_1=0x7f020013;
        public static int anka_selector_public_btn_capture_input=0x7f020014;
        public static int anka_selector_public_btn_capture_light=0x7f020015;
        public static int anka_selector_public_form_border_single=0x7f020016;
        public static int anka_selector_public_form_border_single_0=0x7f020017;
        public static int anka_selector_public_form_border_single_1=0x7f020018;
        public static int anka_selector_public_header_btn_back=0x7f020019;
        public static int anka_selector_public_header_btn_back_0=0x7f02001a;
        public static int anka_selector_public_header_btn_back_1=0x7f02001b;
        public static int anka_selector_public_progress_dialog=0x7f02001c;
        public static int dialog_bg=0x7f02001d;
        public static int dialog_button_0=0x7f02001e;
        public static int dialog_button_1=0x7f02001f;
        public static int ic_launcher=0x7f020020;
        public static int selector_dialog_btn=0x7f020021;
    }
    public static final class id {
        public static int auto_focus=0x7f070000;
        public static int bottomToTop=0x7f07000c;
        public static int btnOk=0x7f070016;
        public static int content=0x7f070025;
        public static int decode=0x7f070001;
        public static int decode_failed=0x7f070002;
        public static int decode_succeeded=0x7f070003;
        public static int e1=0x7f070015;
        public static int encode_failed=0x7f070004;
        public static int encode_succeeded=0x7f070005;
        public static int flashLight=0x7f070013;
        public static int forcedialog__title=0x7f070027;
        public static int forcedialog_iv=0x7f070026;
        public static int forcedialog_left=0x7f070029;
        public static int forcedialog_note=0x7f070028;
        public static int forcedialog_right=0x7f07002a;
        public static int head_arrowImageView=0x7f070018;
        public static int head_contentLayout=0x7f070017;
        public static int head_lastUpdatedTextView=0x7f07001b;
        public static int head_progressBar=0x7f070019;
        public static int head_tipsTextView=0x7f07001a;
        public static int input=0x7f070014;
        public static int launch_product_query=0x7f070006;
        public static int quit=0x7f070007;
        public static int restart_preview=0x7f070008;
        public static int return_scan_result=0x7f070009;
        public static int search_book_contents_failed=0x7f07000a;
        public static int search_book_contents_succeeded=0x7f07000b;
        public static int leftToRight=0x7f07000d;
        public static int left_btn=0x7f070022;
        public static int preview_view=0x7f070010;
        public static int progressBar1=0x7f07001d;
        public static int rightToLeft=0x7f07000e;
        public static int right_btn=0x7f070024;
        public static int show_dialog=0x7f07001c;
        public static int show_dialog_button1=0x7f07001f;
        public static int show_dialog_button2=0x7f070020;
        public static int textView1=0x7f07001e;
        public static int title_bar=0x7f070021;
        public static int title_text=0x7f070023;
        public static int topToBottom=0x7f07000f;
        public static int txtResult=0x7f070012;
        public static int viewfinder_view=0x7f070011;
    }
    public static final class layout {
        public static int anka_public_capture=0x7f030000;
        public static int anka_public_card=0x7f030001;
        public static int anka_public_lisview_loading_head=0x7f030002;
        public static int anka_public_show_dialog_loading=0x7f030003;
        public static int anka_public_show_dialog_warning=0x7f030004;
        public static int anka_public_title_bar=0x7f030005;
        public static int anka_public_title_content=0x7f030006;
        public static int forcedialogs=0x7f030007;
    }
    public static final class raw {
        public static int zxing=0x7f050000;
    }
    public static final class string {
        public static int app_data_code_error=0x7f080008;
        public static int app_menu_surelogout=0x7f080009;
        public static int app_run_code_error=0x7f080007;
        public static int cancle=0x7f08000b;
        public static int http_exception_error=0x7f080001;
        public static int http_status_code_error=0x7f080002;
        public static int io_exception_error=0x7f080005;
        public static int json_parser_failed=0x7f080004;
        public static int network_not_connected=0x7f080000;
        public static int request_param_error=0x7f080006;
        public static int socket_exception_error=0x7f080003;
        public static int sure=0x7f08000a;
    }
    public static final class style {
        public static int dialog=0x7f090001;
        public static int progress=0x7f090000;
        public static int title_bar_button=0x7f090002;
    }
    public static final class styleable {
        public static final int[] MultiDirectionSlidingDrawer={ 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };
        public static int MultiDirectionSlidingDrawer_allowSingleTap=5;
        public static int MultiDirectionSlidingDrawer_animateOnClick=6;
        public static int MultiDirectionSlidingDrawer_bottomOffset=3;
        public static int MultiDirectionSlidingDrawer_content=2;
        public static int MultiDirectionSlidingDrawer_direction=0;
        public static int MultiDirectionSlidingDrawer_handle=1;
        public static int MultiDirectionSlidingDrawer_topOffset=4;
    };
}

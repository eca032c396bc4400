package com.sylarel.sylarel848e52be478d;

public final class R {
    public static final class anim {
        //transition animations
        public static final int animation_enter=0x7f040000;
        public static final int animation_leave=0x7f040001;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int backwards=0x7f020001;
        public static final int bookmark=0x7f020002;
        public static final int branding=0x7f020003;
        public static final int camera=0x7f020004;
        public static final int cancel=0x7f020005;
        public static final int close=0x7f020006;
        public static final int facebook_icon=0x7f020007;
        public static final int fail=0x7f020008;
        public static final int forwards=0x7f020009;
        public static final int greenprogress=0x7f02000a;
        public static final int header_background=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int icon=0x7f02000d;
        public static final int launcher_icon=0x7f02000e;
        public static final int list=0x7f02000f;
        public static final int mail=0x7f020010;
        public static final int menu_item_background=0x7f020011;
        public static final int notification=0x7f020012;
        public static final int reload=0x7f020013;
        public static final int share_facebook=0x7f020014;
        public static final int share_via_barcode=0x7f020015;
        public static final int shopper_icon=0x7f020016;
        public static final int social_facebook_button_blue=0x7f020017;
        public static final int soundrecorder=0x7f020018;
        public static final int splash=0x7f020019;
        public static final int success=0x7f02001a;
        public static final int twitter=0x7f02001b;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f0a0036;
        public static final int adView1=0x7f0a0049;
        public static final int appname=0x7f0a001a;
        public static final int audio_listitem_remove=0x7f0a0037;
        public static final int back_button=0x7f0a002f;
        public static final int backward=0x7f0a0045;
        public static final int barcode_image_view=0x7f0a000e;
        public static final int bookmark=0x7f0a001d;
        public static final int bookmark_title=0x7f0a0009;
        public static final int bookmark_url=0x7f0a000a;
        public static final int btnStart=0x7f0a0050;
        public static final int btnStop=0x7f0a0051;
        public static final int button1=0x7f0a001f;
        public static final int buttonCamera=0x7f0a0025;
        public static final int camera_image=0x7f0a0024;
        public static final int certificate_listitem_remove=0x7f0a0039;
        public static final int close=0x7f0a0019;
        public static final int contents_supplement_text_view=0x7f0a0015;
        public static final int contents_text_view=0x7f0a0014;
        public static final int decode=0x7f0a0000;
        public static final int decode_failed=0x7f0a0001;
        public static final int decode_succeeded=0x7f0a0002;
        public static final int done_button=0x7f0a0030;
        public static final int format_text_view=0x7f0a000f;
        public static final int forward=0x7f0a0046;
        public static final int gallery1=0x7f0a002c;
        public static final int galleryHeaderRelativeLayout=0x7f0a0027;
        public static final int galleryHeaderTextView=0x7f0a0028;
        public static final int gridview=0x7f0a0008;
        public static final int header_left_btn=0x7f0a001b;
        public static final int header_right_btn=0x7f0a001c;
        public static final int help_contents=0x7f0a002e;
        public static final int history_detail=0x7f0a0032;
        public static final int history_title=0x7f0a0031;
        public static final int image=0x7f0a0033;
        public static final int imageBackToHome=0x7f0a0029;
        public static final int imageBackToHomeFromLoadURL=0x7f0a0041;
        public static final int image_view=0x7f0a0020;
        public static final int label=0x7f0a0038;
        public static final int launch_product_query=0x7f0a0003;
        public static final int loadURLHeaderTextView=0x7f0a0040;
        public static final int loadURLWebView=0x7f0a0042;
        public static final int loadUrlHeaderRelativeLayout=0x7f0a003f;
        public static final int loading=0x7f0a0034;
        public static final int mBtnTwitter=0x7f0a005c;
        public static final int mButtonPostStatus=0x7f0a0026;
        public static final int mail=0x7f0a005d;
        public static final int mainLayoutId=0x7f0a0047;
        public static final int mainLinearLayout=0x7f0a0043;
        public static final int menuBodyLinearLayout=0x7f0a004d;
        public static final int menuItemDetailTextView=0x7f0a004b;
        public static final int menuItemPriceTextView=0x7f0a004c;
        public static final int menuItemTitleTextView=0x7f0a004a;
        public static final int menuScreenBackToHome=0x7f0a0023;
        public static final int menuScreenHeaderRelativeLayout=0x7f0a0021;
        public static final int menuScreenHeaderTextView=0x7f0a0022;
        public static final int menu_encode=0x7f0a0064;
        public static final int menu_help=0x7f0a0063;
        public static final int menu_history=0x7f0a0061;
        public static final int menu_history_clear_text=0x7f0a0066;
        public static final int menu_history_send=0x7f0a0065;
        public static final int menu_settings=0x7f0a0062;
        public static final int menu_share=0x7f0a0060;
        public static final int meta_text_view=0x7f0a0013;
        public static final int meta_text_view_label=0x7f0a0012;
        public static final int next=0x7f0a003e;
        public static final int page_number_view=0x7f0a0055;
        public static final int pager=0x7f0a0007;
        public static final int pdfview=0x7f0a004e;
        public static final int play=0x7f0a003d;
        public static final int prev=0x7f0a003c;
        public static final int preview_view=0x7f0a000b;
        public static final int query_button=0x7f0a0053;
        public static final int query_text_view=0x7f0a0052;
        public static final int quit=0x7f0a0004;
        public static final int recordingList=0x7f0a001e;
        public static final int restart_preview=0x7f0a0005;
        public static final int result_button_view=0x7f0a0016;
        public static final int result_list_view=0x7f0a0054;
        public static final int result_view=0x7f0a000d;
        public static final int return_scan_result=0x7f0a0006;
        public static final int scrollView1=0x7f0a002a;
        public static final int seekbar=0x7f0a003b;
        public static final int selectedfile=0x7f0a003a;
        public static final int share_app_button=0x7f0a0057;
        public static final int share_bookmark_button=0x7f0a0058;
        public static final int share_clipboard_button=0x7f0a005a;
        public static final int share_contact_button=0x7f0a0059;
        public static final int share_text_view=0x7f0a005b;
        public static final int shopper_button=0x7f0a0017;
        public static final int snippet_view=0x7f0a0056;
        public static final int status_view=0x7f0a0018;
        public static final int switcher=0x7f0a002b;
        public static final int time_text_view=0x7f0a0011;
        public static final int timer=0x7f0a004f;
        public static final int title=0x7f0a0035;
        public static final int tutorialView=0x7f0a0044;
        public static final int tutorialView1=0x7f0a0048;
        public static final int type_text_view=0x7f0a0010;
        public static final int videoInfo=0x7f0a005f;
        public static final int viewFlipper1=0x7f0a002d;
        public static final int viewfinder_view=0x7f0a000c;
        public static final int youtube_view=0x7f0a005e;
    }
    public static final class layout {
        public static final int ac_image_gallery=0x7f030000;
        public static final int ac_image_grid=0x7f030001;
        public static final int activity_splash_screen=0x7f030002;
        public static final int bookmark_picker_list_item=0x7f030003;
        public static final int capture=0x7f030004;
        public static final int custom=0x7f030005;
        public static final int demo=0x7f030006;
        public static final int encode=0x7f030007;
        public static final int facebook_share=0x7f030008;
        public static final int gallery=0x7f030009;
        public static final int help=0x7f03000a;
        public static final int history_list_item=0x7f03000b;
        public static final int item_gallery_image=0x7f03000c;
        public static final int item_grid_image=0x7f03000d;
        public static final int list=0x7f03000e;
        public static final int listitem=0x7f03000f;
        public static final int listmusicfiles=0x7f030010;
        public static final int loadweburl=0x7f030011;
        public static final int main=0x7f030012;
        public static final int menu_item=0x7f030013;
        public static final int menu_screen=0x7f030014;
        public static final int openpdf=0x7f030015;
        public static final int recorder=0x7f030016;
        public static final int search_book_contents=0x7f030017;
        public static final int search_book_contents_header=0x7f030018;
        public static final int search_book_contents_list_item=0x7f030019;
        public static final int share=0x7f03001a;
        public static final int social_share=0x7f03001b;
        public static final int videodemo=0x7f03001c;
    }
    public static final class menu {
        public static final int capture=0x7f0e0000;
        public static final int encode=0x7f0e0001;
        public static final int history=0x7f0e0002;
    }
    public static final class raw {
        /** The sound of the barcode being beeped. */
        public static final int beep=0x7f060000;
    }
    public static final class string {
        public static final int already_registered=0x7f0b007d;
        public static final int app_name=0x7f0b0000;
        /** Title of the activity which allows a user to pick an HTTP-capable app. */
        public static final int app_picker_name=0x7f0b0001;
        /** Title of the activity which allows a user to pick a bookmark. */
        public static final int bookmark_picker_name=0x7f0b0002;
        public static final int button_add_calendar=0x7f0b0003;
        public static final int button_add_contact=0x7f0b0004;
        public static final int button_back=0x7f0b0005;
        public static final int button_book_search=0x7f0b0006;
        public static final int button_cancel=0x7f0b0007;
        public static final int button_custom_product_search=0x7f0b0008;
        public static final int button_dial=0x7f0b0009;
        public static final int button_done=0x7f0b000a;
        public static final int button_email=0x7f0b000b;
        public static final int button_get_directions=0x7f0b000c;
        public static final int button_google_shopper=0x7f0b000d;
        public static final int button_mms=0x7f0b000e;
        public static final int button_ok=0x7f0b000f;
        public static final int button_open_browser=0x7f0b0010;
        public static final int button_product_search=0x7f0b0011;
        public static final int button_search_book_contents=0x7f0b0012;
        public static final int button_share_app=0x7f0b0013;
        public static final int button_share_bookmark=0x7f0b0014;
        public static final int button_share_by_email=0x7f0b0015;
        public static final int button_share_by_sms=0x7f0b0016;
        public static final int button_share_clipboard=0x7f0b0017;
        public static final int button_share_contact=0x7f0b0018;
        public static final int button_show_map=0x7f0b0019;
        public static final int button_sms=0x7f0b001a;
        public static final int button_web_search=0x7f0b001b;
        public static final int button_wifi=0x7f0b001c;
        public static final int contents_contact=0x7f0b001d;
        public static final int contents_email=0x7f0b001e;
        public static final int contents_location=0x7f0b001f;
        public static final int contents_phone=0x7f0b0020;
        public static final int contents_sms=0x7f0b0021;
        public static final int contents_text=0x7f0b0022;
        public static final int error_config=0x7f0b007c;
        public static final int ga_trackingId=0x7f0b0079;
        public static final int gcm_deleted=0x7f0b0083;
        public static final int gcm_error=0x7f0b0081;
        public static final int gcm_message=0x7f0b0080;
        public static final int gcm_recoverable_error=0x7f0b0082;
        public static final int gcm_registered=0x7f0b007e;
        public static final int gcm_unregistered=0x7f0b007f;
        public static final int hello=0x7f0b007a;
        public static final int history_clear_one_history_text=0x7f0b0024;
        public static final int history_clear_text=0x7f0b0023;
        public static final int history_email_title=0x7f0b0025;
        public static final int history_empty=0x7f0b0026;
        public static final int history_empty_detail=0x7f0b0027;
        public static final int history_send=0x7f0b0028;
        public static final int history_title=0x7f0b0029;
        public static final int menu_encode_mecard=0x7f0b002a;
        public static final int menu_encode_vcard=0x7f0b002b;
        public static final int menu_help=0x7f0b002c;
        public static final int menu_history=0x7f0b002d;
        public static final int menu_settings=0x7f0b002e;
        public static final int menu_share=0x7f0b002f;
        public static final int msg_bulk_mode_scanned=0x7f0b0030;
        public static final int msg_camera_framework_bug=0x7f0b0031;
        public static final int msg_default_format=0x7f0b0032;
        public static final int msg_default_meta=0x7f0b0033;
        public static final int msg_default_mms_subject=0x7f0b0034;
        public static final int msg_default_status=0x7f0b0035;
        public static final int msg_default_time=0x7f0b0036;
        public static final int msg_default_type=0x7f0b0037;
        public static final int msg_encode_contents_failed=0x7f0b0038;
        public static final int msg_google_books=0x7f0b0039;
        public static final int msg_google_product=0x7f0b003a;
        public static final int msg_google_shopper_missing=0x7f0b003b;
        public static final int msg_install_google_shopper=0x7f0b003c;
        public static final int msg_intent_failed=0x7f0b003d;
        public static final int msg_redirect=0x7f0b003e;
        public static final int msg_sbc_book_not_searchable=0x7f0b003f;
        public static final int msg_sbc_failed=0x7f0b0040;
        public static final int msg_sbc_no_page_returned=0x7f0b0041;
        public static final int msg_sbc_page=0x7f0b0042;
        public static final int msg_sbc_results=0x7f0b0043;
        public static final int msg_sbc_searching_book=0x7f0b0044;
        public static final int msg_sbc_snippet_unavailable=0x7f0b0045;
        public static final int msg_sbc_unknown_page=0x7f0b0046;
        public static final int msg_share_explanation=0x7f0b0047;
        public static final int msg_share_subject_line=0x7f0b0048;
        public static final int msg_share_text=0x7f0b0049;
        public static final int msg_sure=0x7f0b004a;
        public static final int msg_unmount_usb=0x7f0b004b;
        public static final int options_clear=0x7f0b008b;
        public static final int options_exit=0x7f0b008c;
        public static final int options_register=0x7f0b0089;
        public static final int options_unregister=0x7f0b008a;
        public static final int preferences_actions_title=0x7f0b004c;
        public static final int preferences_auto_focus_title=0x7f0b004d;
        public static final int preferences_bulk_mode_summary=0x7f0b004e;
        public static final int preferences_bulk_mode_title=0x7f0b004f;
        public static final int preferences_copy_to_clipboard_title=0x7f0b0050;
        public static final int preferences_custom_product_search_summary=0x7f0b0051;
        public static final int preferences_custom_product_search_title=0x7f0b0052;
        public static final int preferences_decode_1D_title=0x7f0b0053;
        public static final int preferences_decode_Data_Matrix_title=0x7f0b0054;
        public static final int preferences_decode_QR_title=0x7f0b0055;
        public static final int preferences_device_bug_workarounds_title=0x7f0b0056;
        public static final int preferences_disable_continuous_focus_summary=0x7f0b0057;
        public static final int preferences_disable_continuous_focus_title=0x7f0b0058;
        public static final int preferences_disable_exposure_title=0x7f0b0059;
        public static final int preferences_front_light_summary=0x7f0b005a;
        public static final int preferences_front_light_title=0x7f0b005b;
        public static final int preferences_general_title=0x7f0b005c;
        public static final int preferences_name=0x7f0b005d;
        public static final int preferences_play_beep_title=0x7f0b005e;
        public static final int preferences_remember_duplicates_summary=0x7f0b005f;
        public static final int preferences_remember_duplicates_title=0x7f0b0060;
        public static final int preferences_result_title=0x7f0b0061;
        public static final int preferences_scanning_title=0x7f0b0062;
        public static final int preferences_search_country=0x7f0b0063;
        public static final int preferences_try_bsplus=0x7f0b0064;
        public static final int preferences_try_bsplus_summary=0x7f0b0065;
        public static final int preferences_supplemental_summary=0x7f0b0066;
        public static final int preferences_supplemental_title=0x7f0b0067;
        public static final int preferences_vibrate_title=0x7f0b0068;
        public static final int result_address_book=0x7f0b0069;
        public static final int result_calendar=0x7f0b006a;
        public static final int result_email_address=0x7f0b006b;
        /** Label for a geographic location, in decimal lat/long format */
        public static final int result_geo=0x7f0b006c;
        /** Label for ISBN of a book. */
        public static final int result_isbn=0x7f0b006d;
        public static final int result_product=0x7f0b006e;
        /** Label for a phone number or e-mail address to which to send a text message. */
        public static final int result_sms=0x7f0b006f;
        public static final int result_tel=0x7f0b0070;
        public static final int result_text=0x7f0b0071;
        public static final int result_uri=0x7f0b0072;
        /** Label for a Wi-Fi network configuration. */
        public static final int result_wifi=0x7f0b0073;
        public static final int sbc_name=0x7f0b0074;
        /** Title of the activity that allows the user to share text from the barcode. */
        public static final int share_name=0x7f0b0075;
        public static final int title_activity_main=0x7f0b007b;
        /** Wifi result: dialog that indicates we are changing the Wifi network settings. */
        public static final int wifi_changing_network=0x7f0b0076;
        public static final int wifi_ssid_label=0x7f0b0077;
        public static final int wifi_type_label=0x7f0b0078;
        public static final int server_registered=0x7f0b0085;
        public static final int server_unregistered=0x7f0b0086;
        public static final int server_registering=0x7f0b0084;
        public static final int server_register_error=0x7f0b0087;
        public static final int server_unregister_error=0x7f0b0088;
    }
    public static final class style {
        public static final int MyTheme=0x7f0d0002;
        public static final int Theme_Transparent=0x7f0d0000;
        public static final int WindowTitleBackground=0x7f0d0001;
    }
    public static final class xml {
        public static final int config=0x7f050000;
        public static final int preferences=0x7f050001;
    }
    public static final class color {
        /** Color of the text which indicates what was processed in a barcode. */
        public static final int contents_text=0x7f080000;
        /** Color which fills the ShareApp screen while a barcode is being encoded. */
        public static final int encode_view=0x7f080001;
        /** Color of a dot that might be a key point of a possibly barcode-shaped thing. */
        public static final int possible_result_points=0x7f080002;
        /** Color where the contents of a barcode are displayed in dark grey text. */
        public static final int result_minor_text=0x7f080003;
        /** Color of the small squares that mark where important points of a barcode are. */
        public static final int result_points=0x7f080004;
        /** Color where the contents of a barcode are usually displayed in black text. */
        public static final int result_text=0x7f080005;
        public static final int result_view=0x7f080006;
        /**  Color of the small text in the viewfinder rectangle. */
        public static final int status_text=0x7f080007;
        public static final int pagebackgroundcolor=0x7f08000b;
        public static final int titletextcolor=0x7f08000c;
        public static final int transparent=0x7f080008;
        public static final int viewfinder_laser=0x7f080009;
        /** Color the part of the screen outside a barcode being scanned. */
        public static final int viewfinder_mask=0x7f08000a;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f0c0000;
        public static final int ga_reportUncaughtExceptions=0x7f0c0001;
    }
    public static final class attr {
    }
    public static final class array {
        /** Internet country-code TLDs. */
        public static final int country_codes=0x7f070000;
    }
    public static final class dimen {
        public static final int half_padding=0x7f090001;
        /** Default padding around views. */
        public static final int standard_padding=0x7f090000;
    }
}

package n.cota.backlogger;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int listOptions=0x7f050000;
        public static final int listValues=0x7f050001;
        public static final int pref_example_list_titles=0x7f050002;
        public static final int pref_example_list_values=0x7f050003;
        public static final int pref_sync_frequency_titles=0x7f050004;
        public static final int pref_sync_frequency_values=0x7f050005;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int action_about=0x7f020000;
        public static final int action_barcode_scan=0x7f020001;
        public static final int action_game_list=0x7f020002;
        public static final int action_search=0x7f020003;
        public static final int action_settings=0x7f020004;
        public static final int action_tools=0x7f020005;
        public static final int add_game=0x7f020006;
        public static final int add_game2=0x7f020007;
        public static final int addgametype=0x7f020008;
        public static final int backuptype=0x7f020009;
        public static final int bg=0x7f02000a;
        public static final int bg1=0x7f02000b;
        public static final int bg2=0x7f02000c;
        public static final int bg3=0x7f02000d;
        public static final int bg4=0x7f02000e;
        public static final int bg5=0x7f02000f;
        public static final int bg6=0x7f020010;
        public static final int collection=0x7f020011;
        public static final int conquered=0x7f020012;
        public static final int down=0x7f020013;
        public static final int fade_right_arrow=0x7f020014;
        public static final int finishied=0x7f020015;
        public static final int glicon1=0x7f020016;
        public static final int glicon10=0x7f020017;
        public static final int glicon2=0x7f020018;
        public static final int glicon3=0x7f020019;
        public static final int glicon6=0x7f02001a;
        public static final int glicon7=0x7f02001b;
        public static final int glicon8=0x7f02001c;
        public static final int glicon9=0x7f02001d;
        public static final int gliconf=0x7f02001e;
        public static final int high_icon=0x7f02001f;
        public static final int ic_launcher=0x7f020020;
        public static final int mycollectiontype=0x7f020021;
        public static final int nullrect=0x7f020022;
        public static final int place_holder1=0x7f020023;
        public static final int playing=0x7f020024;
        public static final int ps3=0x7f020025;
        public static final int rect=0x7f020026;
        public static final int restoretype=0x7f020027;
        public static final int right_arrow=0x7f020028;
        public static final int settings=0x7f020029;
        public static final int settingstype=0x7f02002a;
        public static final int stats=0x7f02002b;
        public static final int statstype=0x7f02002c;
        public static final int tools=0x7f02002d;
        public static final int toolstype=0x7f02002e;
        public static final int unfinishied=0x7f02002f;
        public static final int unplayed=0x7f020030;
        public static final int up=0x7f020031;
    }
    public static final class id {
        public static final int Borrowed=0x7f0a005a;
        public static final int Bought=0x7f0a0059;
        public static final int FilterByCategory=0x7f0a0057;
        public static final int FilterByConsole=0x7f0a0054;
        public static final int FilterByOwnership=0x7f0a0056;
        public static final int FilterByStatus=0x7f0a0055;
        public static final int FilterMenu=0x7f0a0053;
        public static final int ImageToolSettings=0x7f0a0029;
        public static final int Pirated=0x7f0a005c;
        public static final int SearchMenu=0x7f0a0052;
        public static final int Traded=0x7f0a005b;
        public static final int ViewMenu=0x7f0a0051;
        public static final int button1=0x7f0a0040;
        public static final int buttonCategoryRegistration=0x7f0a0015;
        public static final int buttonConsoleRegistraton=0x7f0a0011;
        public static final int buttonDateObtainedRegistration=0x7f0a000d;
        public static final int buttonDeleteEdit=0x7f0a0034;
        public static final int buttonLastTimePlayedRegistration=0x7f0a0018;
        public static final int buttonOwnershipRegistration=0x7f0a000f;
        public static final int buttonRegistrationUpdate=0x7f0a001c;
        public static final int buttonStatusRegistration=0x7f0a0016;
        public static final int console_entry=0x7f0a0048;
        public static final int container=0x7f0a0002;
        public static final int csv_export=0x7f0a004f;
        public static final int csv_import=0x7f0a0050;
        public static final int detailFragment=0x7f0a0001;
        public static final int editTextDescriptionRegistration=0x7f0a001b;
        public static final int editTextProgressRegistration=0x7f0a001a;
        public static final int editTextTitleRegistration=0x7f0a000c;
        public static final int imageToolDownload=0x7f0a002a;
        public static final int imageToolStats=0x7f0a0028;
        public static final int imageToolUpload=0x7f0a0027;
        public static final int imageView1=0x7f0a0009;
        public static final int imageView2=0x7f0a0008;
        public static final int imageView3=0x7f0a002c;
        public static final int imageView4=0x7f0a002b;
        public static final int imageViewMainAddGame=0x7f0a0006;
        public static final int imageViewMainMyCollection=0x7f0a0007;
        public static final int imageViewMainTools=0x7f0a000a;
        public static final int label=0x7f0a0043;
        public static final int listFragment=0x7f0a0000;
        public static final int listItemLayout=0x7f0a0044;
        public static final int list_image=0x7f0a0046;
        public static final int menu_barcode_scan=0x7f0a004d;
        public static final int menu_game_list=0x7f0a004e;
        public static final int menu_info=0x7f0a004c;
        public static final int menu_settings=0x7f0a004a;
        public static final int menu_tools=0x7f0a004b;
        public static final int name_entry=0x7f0a0047;
        public static final int ownership_list=0x7f0a0058;
        public static final int progressBar1=0x7f0a0033;
        public static final int right_arrow=0x7f0a0049;
        public static final int textStatsLabelConsoleWithMostGames=0x7f0a001f;
        public static final int textStatsLabelHowManyGames=0x7f0a0023;
        public static final int textStatsLabelLastGameAdded=0x7f0a0025;
        public static final int textStatsLabelLastGameBought=0x7f0a0021;
        public static final int textStatsLabelLastGamePlayed=0x7f0a001d;
        public static final int textStatsTextConsoleWithMostGames=0x7f0a0020;
        public static final int textStatsTextHowManyGames=0x7f0a0024;
        public static final int textStatsTextLastGameAdded=0x7f0a0026;
        public static final int textStatsTextLastGameBought=0x7f0a0022;
        public static final int textStatsTextLastGamePlayed=0x7f0a001e;
        public static final int textView1=0x7f0a0003;
        public static final int textView2=0x7f0a0012;
        public static final int textViewCategory=0x7f0a0035;
        public static final int textViewCategoryDetail=0x7f0a002f;
        public static final int textViewCategoryRegistration=0x7f0a0014;
        public static final int textViewConsole=0x7f0a0038;
        public static final int textViewConsoleDetail=0x7f0a0030;
        public static final int textViewConsoleRegistration=0x7f0a0013;
        public static final int textViewDateObtainedDetail=0x7f0a0039;
        public static final int textViewDateObtainedRegistration=0x7f0a000e;
        public static final int textViewDateS=0x7f0a003e;
        public static final int textViewDescription=0x7f0a0041;
        public static final int textViewDescriptionDetail=0x7f0a003a;
        public static final int textViewHeader=0x7f0a0042;
        public static final int textViewLastTimePlayed=0x7f0a003f;
        public static final int textViewLastTimePlayedDetail=0x7f0a003d;
        public static final int textViewMainLastGamePlayed=0x7f0a0004;
        public static final int textViewMainLastGamePlayedText=0x7f0a0005;
        public static final int textViewOwnership=0x7f0a0036;
        public static final int textViewOwnershipDetail=0x7f0a0031;
        public static final int textViewOwnershipRegistration=0x7f0a0010;
        public static final int textViewProgress=0x7f0a003c;
        public static final int textViewProgressDetail=0x7f0a003b;
        public static final int textViewProgressRegistration=0x7f0a0019;
        public static final int textViewStatus=0x7f0a0037;
        public static final int textViewStatusDetail=0x7f0a0032;
        public static final int textViewStatusRegistration=0x7f0a0017;
        public static final int textViewTitle=0x7f0a002d;
        public static final int textViewTitleDetail=0x7f0a002e;
        public static final int textViewTitleRegistration=0x7f0a000b;
        public static final int thumbnail=0x7f0a0045;
    }
    public static final class integer {
        public static final int MAX_LINES_PROGRESS=0x7f060000;
        public static final int MAX_LINES_VIDEOGAME_LOGGER=0x7f060001;
    }
    public static final class layout {
        public static final int activity_display_message=0x7f030000;
        public static final int activity_info=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_registration=0x7f030003;
        public static final int activity_stats=0x7f030004;
        public static final int activity_tool=0x7f030005;
        public static final int fragment_detail=0x7f030006;
        public static final int fragment_list=0x7f030007;
        public static final int game_list=0x7f030008;
        public static final int header=0x7f030009;
        public static final int preference_headers=0x7f03000a;
        public static final int progress_clip=0x7f03000b;
        public static final int text_on_game_list=0x7f03000c;
        public static final int text_on_list=0x7f03000d;
    }
    public static final class menu {
        public static final int activity_display_message=0x7f090000;
        public static final int activity_main=0x7f090001;
        public static final int activity_registration_menu=0x7f090002;
        public static final int activity_tools=0x7f090003;
        public static final int menu_settings_list=0x7f090004;
        public static final int ownership_menu=0x7f090005;
    }
    public static final class string {
        public static final int add_game_button=0x7f070028;
        public static final int app_name=0x7f070000;
        public static final int button_barcode_text=0x7f07002e;
        public static final int button_delete_edit=0x7f07002c;
        public static final int button_game_list=0x7f07002f;
        public static final int button_reg=0x7f07002a;
        public static final int button_register=0x7f07002b;
        public static final int button_send=0x7f070029;
        public static final int button_update_edit=0x7f07002d;
        public static final int category_text_detail=0x7f07003f;
        public static final int category_text_registration=0x7f070036;
        public static final int console_text_detail=0x7f07003a;
        public static final int console_text_registration=0x7f070031;
        public static final int date_text_detail=0x7f07003c;
        public static final int date_text_registration=0x7f070033;
        public static final int description_text_detail=0x7f07003e;
        public static final int description_text_registration=0x7f070035;
        public static final int edit_message=0x7f070002;
        public static final int filter_option=0x7f070022;
        public static final int info_text=0x7f07001a;
        public static final int intro=0x7f070001;
        public static final int last_time_played_text_detail=0x7f07003d;
        public static final int last_time_played_text_registration=0x7f070034;
        public static final int menu_barcode_scan=0x7f070011;
        public static final int menu_filter_category=0x7f070027;
        public static final int menu_filter_console=0x7f070024;
        public static final int menu_filter_ownership=0x7f070026;
        public static final int menu_filter_status=0x7f070025;
        public static final int menu_game_list=0x7f070010;
        public static final int menu_info=0x7f07000e;
        public static final int menu_main_add_game=0x7f07001b;
        public static final int menu_main_view_download_from_backup=0x7f07001e;
        public static final int menu_main_view_last_game_played=0x7f070042;
        public static final int menu_main_view_last_game_played_text=0x7f070043;
        public static final int menu_main_view_list=0x7f07001c;
        public static final int menu_main_view_send_to_backup=0x7f07001d;
        public static final int menu_settings=0x7f07000d;
        public static final int menu_tools=0x7f07000f;
        public static final int ownership_text_detail=0x7f07003b;
        public static final int ownership_text_registration=0x7f070032;
        public static final int pref_default_display_name=0x7f070049;
        public static final int pref_description_social_recommendations=0x7f070047;
        public static final int pref_header_data_sync=0x7f07004b;
        public static final int pref_header_general=0x7f070045;
        public static final int pref_header_notifications=0x7f07004e;
        public static final int pref_ringtone_silent=0x7f070051;
        public static final int pref_title_add_friends_to_messages=0x7f07004a;
        public static final int pref_title_display_name=0x7f070048;
        public static final int pref_title_new_message_notifications=0x7f07004f;
        public static final int pref_title_ringtone=0x7f070050;
        public static final int pref_title_social_recommendations=0x7f070046;
        public static final int pref_title_sync_frequency=0x7f07004c;
        public static final int pref_title_system_sync_settings=0x7f07004d;
        public static final int pref_title_vibrate=0x7f070052;
        public static final int progress_text_detail=0x7f070041;
        public static final int progress_text_registration=0x7f070038;
        public static final int search_by_option=0x7f070023;
        public static final int search_hint=0x7f07001f;
        public static final int search_label=0x7f070020;
        public static final int status_text_detail=0x7f070040;
        public static final int status_text_registration=0x7f070037;
        public static final int text_label_console_with_most_games=0x7f070016;
        public static final int text_label_how_many_games=0x7f070019;
        public static final int text_label_last_game_added=0x7f070017;
        public static final int text_label_last_game_bought=0x7f070018;
        public static final int text_no_data=0x7f07000c;
        public static final int text_tool_download=0x7f070013;
        public static final int text_tool_settings=0x7f070015;
        public static final int text_tool_stats=0x7f070014;
        public static final int text_tool_upload=0x7f070012;
        public static final int title_activity_detail=0x7f070008;
        public static final int title_activity_display_message=0x7f070003;
        public static final int title_activity_game_list=0x7f070009;
        public static final int title_activity_info=0x7f070005;
        public static final int title_activity_registration=0x7f070004;
        public static final int title_activity_settings=0x7f070044;
        public static final int title_activity_stats=0x7f070007;
        public static final int title_activity_tools=0x7f070006;
        public static final int title_csv_export=0x7f07000b;
        public static final int title_csv_import=0x7f07000a;
        public static final int title_text_detail=0x7f070039;
        public static final int title_text_registration=0x7f070030;
        public static final int view_by_option=0x7f070021;
    }
    public static final class style {
        /** 
        Base application theme, dependent on API level. This theme is replaced
        by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
    
         Theme customizations available in newer API levels can go in
        res/values-vXX/styles.xml, while customizations related to
            backward-compatibility can go here.
    
            Base application theme for API 11+. This theme completely replaces
            AppBaseTheme from res/values/styles.xml on API 11+ devices.
    
         API 14 theme customizations can go here.
    
        <style name="AppBaseTheme"/> 
     Extend  AppBaseTheme from res/values-v11/styles.xml
        on tablet devices running API 13 and above.
    
     Theme customizations available in newer API levels can go in
        res/values-vXX/styles.xml, while customizations related to
            backward-compatibility can go here.
         */
        public static final int AppBaseTheme=0x7f080000;
        /** 
     Application theme.
         All customizations that are NOT specific to a particular API-level can go here.
     */
        public static final int AppTheme=0x7f080001;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
        public static final int search=0x7f040001;
    }
}

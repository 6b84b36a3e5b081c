/*
 * Lists 81 int drawable identifiers in the 0x7f02 block. Names are in sorted order and values rise
 * by one per line from 0x7f020000 to 0x7f020050, so a name's place in the list equals its low
 * byte. For example, the first name, arrow_back, is 0, and the last, wxtlist_btn_add, is 0x50,
 * which is 80. As compile-time constants, these values are copied into every class that reads them
 * when that class is compiled.
 */
package net.miralor.bcssmgr;

/**
 * Holds only static constants; no instance state or methods are involved.
 */
public final class R$drawable {
    public static final int arrow_back=0x7f020000;
    public static final int arrow_right=0x7f020001;
    public static final int bar=0x7f020002;
    /**
     * bar1 sorts straight after bar, so the pair holds the neighbouring values 0x7f020002 and
     * 0x7f020003.
     */
    public static final int bar1=0x7f020003;
    public static final int bg=0x7f020004;
    public static final int bg_menu=0x7f020005;
    public static final int bg_pop_item=0x7f020006;
    public static final int bg_pop_pressed=0x7f020007;
    public static final int bg_repeat=0x7f020008;
    public static final int btn_cancel=0x7f020009;
    public static final int btn_icon1=0x7f02000a;
    /**
     * Each _s name sorts right after its base name, so btn_icon1 and btn_icon1_s differ by exactly
     * one, 0x7f02000a and 0x7f02000b; the same step of one holds for icons 2, 3 and 4.
     */
    public static final int btn_icon1_s=0x7f02000b;
    public static final int btn_icon2=0x7f02000c;
    public static final int btn_icon2_s=0x7f02000d;
    public static final int btn_icon3=0x7f02000e;
    public static final int btn_icon3_s=0x7f02000f;
    public static final int btn_icon4=0x7f020010;
    public static final int btn_icon4_s=0x7f020011;
    public static final int btn_ok=0x7f020012;
    public static final int btn_scan=0x7f020013;
    public static final int copy=0x7f020014;
    public static final int edit=0x7f020015;
    /**
     * ic_launcher comes before icon_exit because the underscore sorts below the letter o, and
     * their values, 0x7f020016 and 0x7f020017, follow that order.
     */
    public static final int ic_launcher=0x7f020016;
    public static final int icon_exit=0x7f020017;
    public static final int icon_finance=0x7f020018;
    public static final int icon_finance1=0x7f020019;
    public static final int icon_more=0x7f02001a;
    public static final int icon_passwd=0x7f02001b;
    public static final int icon_recruit=0x7f02001c;
    public static final int icon_recruit1=0x7f02001d;
    public static final int icon_username=0x7f02001e;
    public static final int icon_wxt=0x7f02001f;
    public static final int icon_wyx=0x7f020020;
    public static final int linkadd_add=0x7f020021;
    public static final int linkadd_btn_scan=0x7f020022;
    public static final int linklist_add=0x7f020023;
    public static final int linklist_copy=0x7f020024;
    public static final int linklist_delete=0x7f020025;
    public static final int linklist_edit=0x7f020026;
    public static final int linklist_refresh=0x7f020027;
    public static final int list_refresh_arrow=0x7f020028;
    public static final int list_separator=0x7f020029;
    public static final int login_btnlogin=0x7f02002a;
    public static final int login_logo=0x7f02002b;
    public static final int login_setting=0x7f02002c;
    public static final int login_share=0x7f02002d;
    /**
     * The main_ names sort ahead of maintab_toolbar_bg for the same underscore reason, which
     * places maintab_toolbar_bg at 0x7f020031, just after main_tabtoolbar_btn_bg_s at 0x7f020030.
     */
    public static final int main_tabitem_bg=0x7f02002e;
    public static final int main_tabtoolbar_btn_bg=0x7f02002f;
    public static final int main_tabtoolbar_btn_bg_s=0x7f020030;
    public static final int maintab_toolbar_bg=0x7f020031;
    public static final int mmadd_btn_add=0x7f020032;
    public static final int mmadd_btn_cancel=0x7f020033;
    public static final int mmadd_btn_update=0x7f020034;
    public static final int mmclist_btn_add=0x7f020035;
    public static final int mmclist_btn_add1=0x7f020036;
    public static final int mmclist_btn_custom=0x7f020037;
    /**
     * mmclist_btn_custom_s sits one above mmclist_btn_custom, at 0x7f020038 against 0x7f020037,
     * and the default pair follows the same pattern at 0x39 and 0x3a.
     */
    public static final int mmclist_btn_custom_s=0x7f020038;
    public static final int mmclist_btn_default=0x7f020039;
    public static final int mmclist_btn_default_s=0x7f02003a;
    public static final int mmclist_btn_refresh=0x7f02003b;
    public static final int popmenu_bg=0x7f02003c;
    public static final int popmenu_btn_icon=0x7f02003d;
    public static final int qrcode_scan_line=0x7f02003e;
    public static final int rectangle_edittext=0x7f02003f;
    public static final int refresh=0x7f020040;
    public static final int setbar_bg=0x7f020041;
    public static final int tab_divider=0x7f020042;
    public static final int tab_icon1=0x7f020043;
    public static final int tab_icon2=0x7f020044;
    public static final int tab_icon3=0x7f020045;
    public static final int tab_icon4=0x7f020046;
    public static final int tab_icon5=0x7f020047;
    public static final int tab_top_bar=0x7f020048;
    public static final int tab_top_left=0x7f020049;
    public static final int tab_top_right=0x7f02004a;
    public static final int wxtadd_btn_add=0x7f02004b;
    public static final int wxtadd_btn_addimg=0x7f02004c;
    public static final int wxtadd_btn_cancel=0x7f02004d;
    public static final int wxtadd_btn_update=0x7f02004e;
    public static final int wxtlist_bg=0x7f02004f;
    public static final int wxtlist_btn_add=0x7f020050;
}

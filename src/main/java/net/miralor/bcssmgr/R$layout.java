/*
 * Holds 41 int layout identifiers in the 0x7f03 block, sorted by name, with values counting up by
 * one per line from 0x7f030000 to 0x7f030028. So activity_searchbt is 0 and wyx_main is 0x28,
 * which is 40.
 */
package net.miralor.bcssmgr;

public final class R$layout {
    public static final int activity_searchbt=0x7f030000;
    public static final int add_new_wxt=0x7f030001;
    public static final int example_activity=0x7f030002;
    public static final int exit=0x7f030003;
    public static final int layout_menu_item=0x7f030004;
    public static final int link_add=0x7f030005;
    public static final int link_list=0x7f030006;
    public static final int link_list_item=0x7f030007;
    public static final int list_head=0x7f030008;
    public static final int list_load=0x7f030009;
    public static final int loadmore=0x7f03000a;
    public static final int login=0x7f03000b;
    public static final int message=0x7f03000c;
    public static final int mm_add_update=0x7f03000d;
    public static final int mm_list=0x7f03000e;
    public static final int mm_list_item=0x7f03000f;
    /**
     * mm_list_item comes before mmc_list because the underscore sorts below c, which gives them
     * 0x7f03000f and 0x7f030010.
     */
    public static final int mmc_list=0x7f030010;
    public static final int mmc_list_item=0x7f030011;
    public static final int pay1=0x7f030012;
    public static final int pay2=0x7f030013;
    public static final int pay3=0x7f030014;
    /**
     * pomenu_item sorts before popmenu since m is below p, which gives the pair 0x7f030015 and
     * 0x7f030016.
     */
    public static final int pomenu_item=0x7f030015;
    public static final int popmenu=0x7f030016;
    public static final int qr_code_scan=0x7f030017;
    public static final int reg=0x7f030018;
    public static final int reg1=0x7f030019;
    public static final int reg2=0x7f03001a;
    public static final int reg3=0x7f03001b;
    public static final int scan=0x7f03001c;
    public static final int setting_scan=0x7f03001d;
    /**
     * tab_bar has the same name as the id tab_bar but a different number, 0x7f03001e against
     * 0x7f07004a; likewise, tab_layout and tool_bar here differ from their namesakes in R$id.
     */
    public static final int tab_bar=0x7f03001e;
    public static final int tab_host=0x7f03001f;
    public static final int tab_item=0x7f030020;
    public static final int tab_layout=0x7f030021;
    public static final int tab_show=0x7f030022;
    public static final int tab_top=0x7f030023;
    public static final int tool_bar=0x7f030024;
    public static final int wxt_add_update=0x7f030025;
    public static final int wxt_list=0x7f030026;
    public static final int wxt_list_item=0x7f030027;
    public static final int wyx_main=0x7f030028;
}

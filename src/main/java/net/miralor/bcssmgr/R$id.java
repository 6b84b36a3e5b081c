/*
 * Holds 183 int identifiers in the 0x7f07 block, from 0x7f070000 to 0x7f0700b6. The declarations
 * are sorted by name but the values are not, so neighbouring lines can hold far-apart numbers, and
 * a name's position says nothing about its value. Names that share a prefix often sit in a run of
 * adjacent values, such as the login entries from 0x7f070031 to 0x7f070046. As compile-time
 * constants, the values are copied into every class that reads them when that class is compiled.
 */
package net.miralor.bcssmgr;

public final class R$id {
    /**
     * An upper-case T sorts before every lower-case letter, which puts Test first, yet it holds
     * the highest value in the block, 0x7f0700b6.
     */
    public static final int Test=0x7f0700b6;
    public static final int addwxt_btn_addimage=0x7f070013;
    /**
     * auto_focus holds the lowest value, 0x7f070000. The seven lowest values, up to 0x7f070006, go
     * in turn to auto_focus, the three decode names, quit, restart_preview and return_scan_result.
     */
    public static final int auto_focus=0x7f070000;
    public static final int bg=0x7f07000f;
    /**
     * bottom, left, right and top form the run 0x7f070007 to 0x7f07000a, even though they are
     * declared far apart.
     */
    public static final int bottom=0x7f070007;
    public static final int btn_mmlist_back=0x7f070051;
    public static final int btn_mmlist_refresh=0x7f070052;
    /**
     * btn_msg_copy is declared before btn_msg_edit but holds the larger value, 0x7f070057 against
     * 0x7f070056, so comparing these ids tells nothing about name order.
     */
    public static final int btn_msg_copy=0x7f070057;
    public static final int btn_msg_edit=0x7f070056;
    /**
     * The tab-top buttons and texts interleave in value: btn_tab_top_left is 0x7f070096,
     * tv_tab_top_left 0x97, btn_tab_top_right 0x98 and tv_tab_top_right 0x99, with
     * btn_tab_top_back last at 0x9a.
     */
    public static final int btn_tab_top_back=0x7f07009a;
    public static final int btn_tab_top_left=0x7f070096;
    public static final int btn_tab_top_right=0x7f070098;
    public static final int btn_wyx_main_test=0x7f0700b4;
    /**
     * buttonSearch, at 0x7f07000c, falls between progressBarSearchStatus at 0x7f07000b and
     * scrollView1 at 0x7f07000d, though the three are declared in different places.
     */
    public static final int buttonSearch=0x7f07000c;
    public static final int decode=0x7f070001;
    public static final int decode_failed=0x7f070002;
    public static final int decode_succeeded=0x7f070003;
    public static final int et_balance=0x7f07006e;
    public static final int et_money=0x7f070061;
    public static final int et_paymoney=0x7f07006d;
    public static final int et_paypasswd=0x7f070062;
    public static final int et_phonenumber=0x7f070085;
    public static final int et_username=0x7f07005e;
    public static final int et_usernumber=0x7f070084;
    public static final int et_validtime=0x7f07006f;
    public static final int example_tv=0x7f070014;
    public static final int head_arrowImageView=0x7f07002a;
    public static final int head_contentLayout=0x7f070029;
    public static final int head_lastUpdatedTextView=0x7f07002d;
    public static final int head_progressBar=0x7f07002b;
    public static final int head_tipsTextView=0x7f07002c;
    /**
     * iv_img1 to iv_img3 take 0x7f070010 to 0x7f070012, so the digit in the name and the value
     * rise together: iv_img2 is iv_img1 plus one.
     */
    public static final int iv_img1=0x7f070010;
    public static final int iv_img2=0x7f070011;
    public static final int iv_img3=0x7f070012;
    public static final int iv_passwd=0x7f070037;
    public static final int iv_username=0x7f070034;
    public static final int layout_bottombar=0x7f07008d;
    public static final int layout_top=0x7f070050;
    public static final int left=0x7f070008;
    public static final int linearlayoutdevices=0x7f07000e;
    /**
     * The linkadd entries span 0x7f070018 to 0x7f07001d. In value order linkadd_tl comes first and
     * linkadd_btn_ok last, after linkadd_btn_scan at 0x7f07001c, which is the reverse of how the
     * two buttons sort by name.
     */
    public static final int linkadd_btn_ok=0x7f07001d;
    public static final int linkadd_btn_scan=0x7f07001c;
    public static final int linkadd_et_linkurl=0x7f07001b;
    public static final int linkadd_et_name=0x7f07001a;
    public static final int linkadd_tl=0x7f070018;
    public static final int linkadd_tr_name=0x7f070019;
    /**
     * The linklist entries continue straight on from the linkadd run, from linklist_layout_top at
     * 0x7f07001e to linklist_btn_copy at 0x7f070028.
     */
    public static final int linklist_btn_add=0x7f070020;
    public static final int linklist_btn_copy=0x7f070028;
    public static final int linklist_btn_delete=0x7f070026;
    public static final int linklist_btn_edit=0x7f070027;
    public static final int linklist_btn_refresh=0x7f070021;
    public static final int linklist_layout_top=0x7f07001e;
    public static final int linklist_lv_list=0x7f070022;
    public static final int linklist_rl1=0x7f070023;
    public static final int linklist_tv_linkurl=0x7f070025;
    public static final int linklist_tv_name=0x7f070024;
    public static final int linklist_tv_title=0x7f07001f;
    public static final int listView=0x7f070073;
    /**
     * more_id, load_id and loadmore_btn hold 0x7f07002e, 0x7f07002f and 0x7f070030, so load_id is
     * one above more_id even though the two names are declared far apart.
     */
    public static final int load_id=0x7f07002f;
    public static final int loadmore_btn=0x7f070030;
    public static final int login_bg=0x7f070015;
    public static final int login_btn_login=0x7f07003f;
    public static final int login_btn_reg=0x7f070043;
    public static final int login_btn_setting=0x7f070046;
    public static final int login_btn_share=0x7f070045;
    public static final int login_cb_offline=0x7f07003b;
    public static final int login_cb_remember=0x7f07003d;
    /**
     * login_layout_header, at 0x7f070031, opens a run that interleaves rl_, iv_ and login_ names
     * up to login_btn_setting at 0x7f070046.
     */
    public static final int login_layout_header=0x7f070031;
    public static final int login_layout_top=0x7f070016;
    public static final int login_passwd=0x7f070038;
    public static final int login_sp_code=0x7f070032;
    public static final int login_sp_logintype=0x7f07003a;
    public static final int login_tv_code=0x7f070041;
    public static final int login_tv_share=0x7f070044;
    public static final int login_username=0x7f070035;
    public static final int lv_mm_list=0x7f070053;
    public static final int lv_mmc_list=0x7f07005c;
    public static final int menu_forgot_password=0x7f0700b5;
    /**
     * The mmadd entries run from 0x7f07004b to 0x7f07004f, with mmadd_tv_title first, so
     * mmadd_btn_addupdate at 0x7f07004e sits just below mmadd_btn_cancel at 0x7f07004f.
     */
    public static final int mmadd_btn_addupdate=0x7f07004e;
    public static final int mmadd_btn_cancel=0x7f07004f;
    public static final int mmadd_et_mm=0x7f07004c;
    public static final int mmadd_sp_mmc=0x7f07004d;
    public static final int mmadd_tv_title=0x7f07004b;
    /**
     * In value the mmclist buttons go custom at 0x7f070058, default at 0x59, add at 0x5a and
     * refresh at 0x5b, so add does not keep its first place in name order.
     */
    public static final int mmclist_btn_add=0x7f07005a;
    public static final int mmclist_btn_custom=0x7f070058;
    public static final int mmclist_btn_default=0x7f070059;
    public static final int mmclist_btn_refresh=0x7f07005b;
    public static final int more_btn_exit=0x7f070017;
    public static final int more_id=0x7f07002e;
    public static final int myProgressBar=0x7f070048;
    /**
     * pay_btn_back, pay_btn_next and pay_btn_pre sort together by name but are spread out in
     * value: 0x7f070070, 0x7f070063 and 0x7f07006b.
     */
    public static final int pay_btn_back=0x7f070070;
    public static final int pay_btn_next=0x7f070063;
    public static final int pay_btn_pre=0x7f07006b;
    public static final int popup_view_cont=0x7f070072;
    public static final int preview_view=0x7f070074;
    public static final int progressBarSearchStatus=0x7f07000b;
    public static final int quit=0x7f070004;
    public static final int reg_bg=0x7f070077;
    public static final int reg_btn_back=0x7f070089;
    public static final int reg_btn_cancel=0x7f070083;
    public static final int reg_btn_next=0x7f070088;
    public static final int reg_btn_pre=0x7f070087;
    public static final int reg_btn_reg=0x7f070082;
    public static final int reg_companyname=0x7f07007d;
    public static final int reg_layout_header=0x7f070079;
    public static final int reg_layout_top=0x7f070078;
    public static final int reg_passwd=0x7f07007b;
    public static final int reg_passwd1=0x7f07007c;
    public static final int reg_realname=0x7f07007e;
    /**
     * reg_sp_city, at 0x7f070081, sits just above reg_sp_prov at 0x7f070080, the opposite of their
     * declaration order.
     */
    public static final int reg_sp_city=0x7f070081;
    public static final int reg_sp_prov=0x7f070080;
    public static final int reg_tel=0x7f07007f;
    public static final int reg_username=0x7f07007a;
    public static final int restart_preview=0x7f070005;
    public static final int return_scan_result=0x7f070006;
    public static final int right=0x7f070009;
    public static final int rl_login=0x7f07003e;
    public static final int rl_login_code=0x7f070040;
    public static final int rl_login_reg=0x7f070042;
    public static final int rl_login_remember=0x7f07003c;
    public static final int rl_login_type=0x7f070039;
    public static final int rl_passwd=0x7f070036;
    public static final int rl_username=0x7f070033;
    public static final int scrollView1=0x7f07000d;
    public static final int setting_btn_cancel=0x7f07008b;
    public static final int setting_btn_input_id=0x7f07008c;
    public static final int setting_tv_title=0x7f07008a;
    /**
     * sp_money at 0x7f07005f and tr_money at 0x7f070060 are adjacent in value, and et_money
     * follows at 0x7f070061.
     */
    public static final int sp_money=0x7f07005f;
    public static final int sp_validtime=0x7f070086;
    /**
     * R$layout also declares tab_bar, tab_layout and tool_bar, with other values. For example,
     * tab_bar is 0x7f07004a here but 0x7f03001e there, so the class qualifier decides which number
     * a caller gets.
     */
    public static final int tab_bar=0x7f07004a;
    public static final int tab_item1=0x7f07008e;
    public static final int tab_item2=0x7f07008f;
    public static final int tab_item3=0x7f070090;
    public static final int tab_item4=0x7f070091;
    /**
     * tab_item1 to tab_item5 take 0x7f07008e to 0x7f070092. tab_top follows at 0x93 and
     * tab_item_tv at 0x94, so tab_item_tv is not contiguous with the other tab_item names in
     * value.
     */
    public static final int tab_item5=0x7f070092;
    public static final int tab_item_tv=0x7f070094;
    public static final int tab_layout=0x7f070076;
    public static final int tab_top=0x7f070093;
    public static final int textView=0x7f070071;
    public static final int tl1=0x7f070064;
    public static final int tool_bar=0x7f070047;
    public static final int top=0x7f07000a;
    public static final int tr_money=0x7f070060;
    public static final int tv_balance=0x7f070068;
    public static final int tv_item=0x7f07005d;
    public static final int tv_payaccount=0x7f070065;
    public static final int tv_question=0x7f070054;
    public static final int tv_rate=0x7f07006a;
    public static final int tv_result=0x7f07006c;
    public static final int tv_tab_top_left=0x7f070097;
    public static final int tv_tab_top_right=0x7f070099;
    public static final int tv_title=0x7f070055;
    public static final int tv_useraccount=0x7f070066;
    public static final int tv_username=0x7f070067;
    public static final int tv_validtime=0x7f070069;
    public static final int tv_wxt_tel=0x7f0700b1;
    public static final int tv_wxt_time=0x7f0700b0;
    public static final int tv_wxt_title=0x7f0700af;
    public static final int view_pager=0x7f070095;
    public static final int viewfinder_view=0x7f070075;
    public static final int web_view=0x7f070049;
    /**
     * The wxtadd entries fill 0x7f07009b to 0x7f0700ab, starting with wxtadd_tv_title, and the
     * wxtlist entries continue at 0x7f0700ac.
     */
    public static final int wxtadd_btn_addupdate=0x7f0700aa;
    public static final int wxtadd_btn_cancel=0x7f0700ab;
    public static final int wxtadd_btn_img1=0x7f0700a7;
    public static final int wxtadd_btn_img2=0x7f0700a8;
    public static final int wxtadd_btn_img3=0x7f0700a9;
    public static final int wxtadd_btn_weddate=0x7f07009f;
    public static final int wxtadd_btn_wedtime=0x7f0700a1;
    public static final int wxtadd_et_address=0x7f0700a5;
    public static final int wxtadd_et_tel=0x7f0700a3;
    public static final int wxtadd_et_title=0x7f07009d;
    public static final int wxtadd_et_weddate=0x7f0700a0;
    public static final int wxtadd_et_wedtime=0x7f0700a2;
    public static final int wxtadd_et_wineshop=0x7f0700a4;
    public static final int wxtadd_layout_image=0x7f0700a6;
    public static final int wxtadd_sp_mid=0x7f07009e;
    public static final int wxtadd_tl=0x7f07009c;
    public static final int wxtadd_tv_title=0x7f07009b;
    public static final int wxtlist_btn_add=0x7f0700ac;
    public static final int wxtlist_lv_list=0x7f0700ae;
    public static final int wxtlist_tv_title=0x7f0700ad;
    /**
     * wyx_main_btn_add at 0x7f0700b2 and wyx_main_btn_list at 0x7f0700b3 are followed in value by
     * btn_wyx_main_test at 0x7f0700b4 and menu_forgot_password at 0x7f0700b5, which leaves Test at
     * the top.
     */
    public static final int wyx_main_btn_add=0x7f0700b2;
    public static final int wyx_main_btn_list=0x7f0700b3;
}

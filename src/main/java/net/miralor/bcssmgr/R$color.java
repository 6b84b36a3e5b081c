/*
 * Holds 33 int color identifiers that run from 0x7f050000 to 0x7f050020 with no gap or repeat. No
 * other resource class here uses the 0x7f05 high half, so a color id never equals a drawable or
 * layout id. These are compile-time constants, so each class that reads one has the number copied
 * in when it is compiled, and it sees an edit here only once it is recompiled.
 */
package net.miralor.bcssmgr;

public final class R$color {
    public static final int back_btn_press_color=0x7f050000;
    public static final int black=0x7f050001;
    public static final int common=0x7f050002;
    public static final int contents_text=0x7f050003;
    public static final int encode_view=0x7f050004;
    public static final int gold=0x7f050005;
    public static final int gray=0x7f050006;
    public static final int green=0x7f050007;
    public static final int help_button_view=0x7f050008;
    public static final int help_view=0x7f050009;
    public static final int lightgreen=0x7f05000a;
    public static final int possible_result_points=0x7f05000b;
    public static final int result_image_border=0x7f05000c;
    public static final int result_minor_text=0x7f05000d;
    public static final int result_points=0x7f05000e;
    public static final int result_text=0x7f05000f;
    public static final int result_view=0x7f050010;
    public static final int sbc_header_text=0x7f050011;
    public static final int sbc_header_view=0x7f050012;
    public static final int sbc_layout_view=0x7f050013;
    public static final int sbc_list_item=0x7f050014;
    public static final int sbc_page_number_text=0x7f050015;
    public static final int sbc_snippet_text=0x7f050016;
    public static final int share_text=0x7f050017;
    public static final int share_view=0x7f050018;
    public static final int status_text=0x7f050019;
    public static final int status_view=0x7f05001a;
    public static final int transparent=0x7f05001b;
    public static final int viewfinder_frame=0x7f05001c;
    public static final int viewfinder_laser=0x7f05001d;
    public static final int viewfinder_mask=0x7f05001e;
    public static final int white=0x7f05001f;
    /**
     * This entry breaks the name order but not the value order: white closes the sorted run at
     * 0x7f05001f and popup_menu_text takes the next value, 0x7f050020, which keeps the block free
     * of gaps.
     */
    public static final int popup_menu_text=0x7f050020;
}

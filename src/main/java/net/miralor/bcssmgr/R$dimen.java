/*
 * Fifteen int dimension identifiers in the 0x7f06 block, declared in name order, with values
 * rising by one per line from 0x7f060000 to 0x7f06000e.
 */
package net.miralor.bcssmgr;

public final class R$dimen {
    /**  use for net.miralor.bcssmgr.popmenu params 
     */
    public static final int bulge_size=0x7f060000;
    /**  代表1dip对应的像素值 
     */
    public static final int dip2pix=0x7f060001;
    /**
     * The value is a lookup id, not a size: dp10 holds 0x7f060002, which is over two billion as an
     * int, so using it directly as a pixel count gives a huge number.
     */
    public static final int dp10=0x7f060002;
    public static final int padding_large=0x7f060003;
    public static final int padding_medium=0x7f060004;
    public static final int padding_small=0x7f060005;
    /**  use for net.miralor.bcssmgr.popmenu params 
     */
    public static final int pop_radius=0x7f060006;
    /**  use for net.miralor.bcssmgr.popmenu params 
     */
    public static final int popmenu_width=0x7f060007;
    /**  use for net.miralor.bcssmgr.popmenu params 
     */
    public static final int popmenu_yoff=0x7f060008;
    /**
     * Like dp10, sp14 and sp20 hold the ids 0x7f060009 and 0x7f06000a, not the numbers in their
     * names.
     */
    public static final int sp14=0x7f060009;
    public static final int sp20=0x7f06000a;
    /**  titlebar按钮区域的高度 
     */
    public static final int title_button_height=0x7f06000b;
    public static final int title_height=0x7f06000c;
    /**  titlebar 右按钮的内补丁 
     */
    public static final int title_rightButton_padding=0x7f06000d;
    /**  titleBar 按钮文字的大小 
     */
    public static final int title_text_size=0x7f06000e;
}

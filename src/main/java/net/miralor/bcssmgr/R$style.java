/*
 * Six int style identifiers from 0x7f090000 to 0x7f090005 in sorted name order; AppBaseTheme sorts
 * before AppTheme because B precedes T.
 */
package net.miralor.bcssmgr;

public final class R$style {

    /** Base application theme. 
     */
    public static final int AppBaseTheme=0x7f090000;
    /** Application theme. 
     */
    public static final int AppTheme=0x7f090001;
    public static final int LoginFormContainer=0x7f090002;
    public static final int OptionMenuStyle=0x7f090003;
    public static final int Theme=0x7f090004;
    public static final int Theme_Tabhost=0x7f090005;
}

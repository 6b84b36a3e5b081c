/*
 * Eight int string identifiers, sorted by name and numbered consecutively from app_name at
 * 0x7f080000 to scan_title at 0x7f080007; each holds a lookup id, not text.
 */
package net.miralor.bcssmgr;

public final class R$string {
    public static final int app_name=0x7f080000;
    public static final int back=0x7f080001;
    public static final int hello_world=0x7f080002;
    public static final int load_message=0x7f080003;
    public static final int load_title=0x7f080004;
    public static final int scan_retry=0x7f080005;
    public static final int scan_tip=0x7f080006;
    public static final int scan_title=0x7f080007;
}

/*
 * Four int constants in the 0x7f01 block, declared in name order, so radiusSize, not bulgeSize,
 * holds the lowest value, 0x7f010000.
 */
package net.miralor.bcssmgr;

/**
 * Custom attribute for popmenu layout.
 *
 */
public final class R$attr {
    public static final int bulgeSize=0x7f010001;
    public static final int offsetSize=0x7f010002;
    public static final int radiusSize=0x7f010000;
    public static final int siteMode=0x7f010003;
}

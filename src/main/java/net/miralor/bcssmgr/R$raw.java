/*
 * Holds one int raw identifier, beep, at 0x7f040000, the start of the 0x7f04 block.
 */
package net.miralor.bcssmgr;

public final class R$raw {
    public static final int beep=0x7f040000;
}

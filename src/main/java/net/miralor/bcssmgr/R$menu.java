/*
 * Holds one int menu identifier, activity_login, at 0x7f0a0000, the first value in the 0x7f0a
 * block.
 */
package net.miralor.bcssmgr;

public final class R$menu {
    public static final int activity_login=0x7f0a0000;
}

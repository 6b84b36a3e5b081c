package net.miralor.bcssmgr;

public final class R {}

/*
 * Two raw-resource ID constants, 0x7f050000 and 0x7f050001, consecutive.
 */
package com.vallalia.lvtu;

public final class R$raw
{

    public R$raw()
    {
    }

    public static final int sorted = 0x7f050000;
    public static final int start = 0x7f050001;
}

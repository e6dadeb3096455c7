/*
 * Holds the menu resource IDs as compile-time constants from 0x7f0e0000 to 0x7f0e000f, one step
 * per field, so the 16 IDs are distinct and their 0x7f0e upper half keeps them apart from the
 * layout and raw constants.
 */
package com.vallalia.lvtu;

public final class R$menu
{

    public R$menu()
    {
    }

    public static final int activity_lvtudetail_menu_share = 0x7f0e0000;
    /**
     * Shares its name with a layout constant, which is 0x7f03003e; this one is 0x7f0e0001, so the
     * two must not be swapped.
     */
    public static final int fragment_destination_select = 0x7f0e0001;
    public static final int fragment_exptab = 0x7f0e0002;
    public static final int fragment_hotelpost = 0x7f0e0003;
    public static final int fragment_share_detail = 0x7f0e0004;
    public static final int fragment_share_edit = 0x7f0e0005;
    public static final int fragment_sharelist = 0x7f0e0006;
    public static final int fragment_space_fit = 0x7f0e0007;
    public static final int lvtu_camera_menu = 0x7f0e0008;
    public static final int main_tab = 0x7f0e0009;
    public static final int qunar_logon = 0x7f0e000a;
    public static final int search_bar = 0x7f0e000b;
    public static final int sharebar_popmenu = 0x7f0e000c;
    public static final int sub_create_travel = 0x7f0e000d;
    public static final int tencent_logon = 0x7f0e000e;
    public static final int web_browser = 0x7f0e000f;
}

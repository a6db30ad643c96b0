package com.selrivio.utilities;

/**
 * Integer identifiers for layout resources, passed to inflation calls. The layout_rate_app entry
 * is the single key registered in DataBinderMapperImpl's layout table.
 */
public final class R$layout {
    public static final int fragment_discount_dialog = 2131624075;

    public static final int fragment_update_available = 2131624080;

    public static final int layout_msg = 2131624215;

    public static final int layout_rate_app = 2131624218;

    public static final int v2_bottom_sheet_dialog_permission = 2131624558;

    public static final int v2_dialog_no_internet_connection = 2131624559;

    private R$layout() {
    }
}

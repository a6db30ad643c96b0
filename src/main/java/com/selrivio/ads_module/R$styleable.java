/*
 * Pairs an int array of fifteen attribute keys with fifteen index constants, 0 to 14, that name
 * positions in it. The array holds the R$attr values in the same order, so
 * StorageCircleProgressBar[StorageCircleProgressBar_line_count] is StorageCircleProgressBar[1],
 * which is 2130969519, equal to R$attr.line_count. Reordering the array without renumbering the
 * indices would make each index return a different attribute.
 */
package com.selrivio.ads_module;

public final class R$styleable {
    /**
     * The values ascend from 2130969087 to 2130969829, matching the listing order of the index
     * constants below.
     */
    public static final int[] StorageCircleProgressBar = {2130969087, 2130969519, 2130969520, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829};
    public static final int StorageCircleProgressBar_drawBackgroundOutsideProgress = 0;
    public static final int StorageCircleProgressBar_line_count = 1;
    public static final int StorageCircleProgressBar_line_width = 2;
    public static final int StorageCircleProgressBar_progress_background_color = 3;
    public static final int StorageCircleProgressBar_progress_blur_radius = 4;
    public static final int StorageCircleProgressBar_progress_blur_style_new = 5;
    public static final int StorageCircleProgressBar_progress_end_color = 6;
    public static final int StorageCircleProgressBar_progress_shader_new = 7;
    public static final int StorageCircleProgressBar_progress_start_color = 8;
    public static final int StorageCircleProgressBar_progress_start_degree = 9;
    public static final int StorageCircleProgressBar_progress_stroke_cap_new = 10;
    public static final int StorageCircleProgressBar_progress_stroke_width = 11;
    public static final int StorageCircleProgressBar_progress_style_new = 12;
    public static final int StorageCircleProgressBar_progress_text_color = 13;
    public static final int StorageCircleProgressBar_progress_text_size = 14;

    private R$styleable() {
    }
}

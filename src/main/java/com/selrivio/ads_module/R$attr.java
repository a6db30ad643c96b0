/*
 * Defines fifteen int attribute identifiers. R$styleable.StorageCircleProgressBar repeats these
 * same fifteen values in the same order, and its index constants pick entries from that array, so
 * this class and that array have to change together.
 */
package com.selrivio.ads_module;

public final class R$attr {
    /**
     * Element 0 of R$styleable.StorageCircleProgressBar holds this same value, 2130969087.
     */
    public static final int drawBackgroundOutsideProgress = 2130969087;
    public static final int line_count = 2130969519;
    public static final int line_width = 2130969520;
    public static final int progress_background_color = 2130969818;
    public static final int progress_blur_radius = 2130969819;
    public static final int progress_blur_style_new = 2130969820;
    public static final int progress_end_color = 2130969821;
    public static final int progress_shader_new = 2130969822;
    public static final int progress_start_color = 2130969823;
    public static final int progress_start_degree = 2130969824;
    public static final int progress_stroke_cap_new = 2130969825;
    public static final int progress_stroke_width = 2130969826;
    public static final int progress_style_new = 2130969827;
    public static final int progress_text_color = 2130969828;
    public static final int progress_text_size = 2130969829;

    private R$attr() {
    }
}

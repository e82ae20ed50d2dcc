package com.ixrabex.gym.ui.base;

/**
 * Keys of settings kept in SPUtils.
 */
public class Constant {
    /**
     * String: "1" starts the next class of a course by itself, "2" waits for the user.
     */
    public static final String COURSE_VIDEO_DETALIS_START = "course_video_detalis_start";
    /**
     * int: 1 plays the next class by itself off, 2 on.
     */
    public static final String COURSE_PAY_AUTO = "course_pay_auto";
}

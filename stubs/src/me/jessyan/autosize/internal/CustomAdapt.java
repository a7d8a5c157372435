package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CustomAdapt: an activity's own design size for screen
 * adaptation. Nothing in this build adapts densities, so the values are only declared.
 */
public interface CustomAdapt {
    /** true: the design size is a width, false: a height. */
    boolean isBaseOnWidth();

    /** The design width or height in dp. */
    float getSizeInDp();
}

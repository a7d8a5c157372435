// Small stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator): written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title sits in the navigator: its whole bounds and the bounds of its content. */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    /**
     * Only width is offered here, whereas the library's class also gives height and centres.
     */
    public int width() {
        return mRight - mLeft;
    }
}

// Small stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator): written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One title of the navigator, told when it is selected, left or entered. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}

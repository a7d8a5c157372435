// Small stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator): written from this app's callers.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: it is told the page scroll events and when it is attached. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}

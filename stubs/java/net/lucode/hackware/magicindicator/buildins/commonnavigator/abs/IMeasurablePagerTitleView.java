// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// a title view that tells where its content (the text) lies, for an indicator as wide as the text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}

// Stand-in for the MaterialShowcaseView library's ShowcaseConfig: holds the delay in ms before
// each item of a MaterialShowcaseSequence is shown.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {

    private long mDelay;

    public void setDelay(long delay) {
        mDelay = delay;
    }

    public long getDelay() {
        return mDelay;
    }
}

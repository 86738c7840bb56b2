package base.library.droidTool.model;

/**
 * An item of the swipe-card carousel (SwipeCard); its public fields are bound by LinkAdapter.
 */
public class SwipeItem {
}

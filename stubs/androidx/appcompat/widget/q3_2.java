package androidx.appcompat.widget;

/**
 * Stand-in for the item click listener of the view pager indicator (s3_2) of the maker's AndroidX
 * fork; the indicator hands its clicks to whoever sets itself here.
 */
public interface q3_2 {
}

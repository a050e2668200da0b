/*
 * Callbacks for scroll progress by offset and position, and for a page being selected.
 */
package unnamed;

public interface ScrollListener {
    public void onScroll(float offset, int position);

    public void onPageSelected(int position);
}

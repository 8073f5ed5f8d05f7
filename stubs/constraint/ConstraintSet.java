// Stand-in for androidx.constraintlayout.widget.ConstraintSet (c = clear(viewId, anchor))
package constraint;

public class ConstraintSet extends androidx.constraintlayout.widget.ConstraintSet {
    public void c(int viewId, int anchor) {
        clear(viewId, anchor);
    }
}

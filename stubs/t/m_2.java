// Stand-in for androidx.constraintlayout.widget.ConstraintSet (d = clone, c = clear, e = connect, a = applyTo)
package t;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class m_2 extends ConstraintSet {
    public void d(ConstraintLayout layout) {
        clone(layout);
    }

    public void c(int viewId, int anchor) {
        clear(viewId, anchor);
    }

    public void e(int startId, int startSide, int endId, int endSide, int margin) {
        connect(startId, startSide, endId, endSide, margin);
    }

    public void a(ConstraintLayout layout) {
        applyTo(layout);
    }
}

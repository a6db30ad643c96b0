// Stand-in for the sliding drawer library's transformation chain (library not served): applies each step in order.
package transitions;

import android.view.View;

import java.util.List;

public final class TransformationChain implements Transformation {
    public final List<Transformation> transformations;

    public TransformationChain(List<Transformation> transformations) {
        this.transformations = transformations;
    }

    @Override
    public void transform(float dragProgress, View rootView) {
        for (Transformation transformation : transformations) {
            transformation.transform(dragProgress, rootView);
        }
    }
}
